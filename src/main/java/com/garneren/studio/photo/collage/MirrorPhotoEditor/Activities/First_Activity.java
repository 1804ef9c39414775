/*
 * Launch screen: on creation it requests storage write permission, and a tap on the gallery button
 * opens the system content picker for any image type. The pick comes back under request code 1. It
 * is decoded into the static selectedBitmap, and then Editor_Activity is started. If the stream
 * cannot be opened, a short toast is shown instead and the editor is not started.
 */
package com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.R;

import java.io.IOException;
import java.io.InputStream;

public class First_Activity extends Activity implements View.OnClickListener {
    /**
     * Static, so it outlives this activity; it is assigned just before Editor_Activity is started,
     * so the new bitmap is in place when the editor opens.
     */
    public static Bitmap selectedBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        findViewById(R.id.btnGallery).setOnClickListener(this);
        // Request code 2 keeps this request apart from the picker's request code 1; the editor
        // tests check that exactly this one permission is asked for at creation.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
    }

    @Override
    public void onClick(View v) {
        // Every click on this screen opens the picker, since only btnGallery has this listener.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes fall through without any effect.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The try-with-resources closes the stream once decoding and the editor start are
            // done, or when opening fails.
            try (InputStream stream = getContentResolver().openInputStream(data.getData())) {
                selectedBitmap = BitmapFactory.decodeStream(stream);
                startActivity(new Intent(this, Editor_Activity.class));
            } catch (IOException e) {
                Toast.makeText(this, "Image not found", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
