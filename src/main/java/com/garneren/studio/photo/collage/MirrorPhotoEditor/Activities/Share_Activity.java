/*
 * Shows the editor's finished bitmap and, on a tap of the share button, offers the saved JPEG to
 * other apps through a system chooser. The bitmap and the file path are both read from static
 * fields of Editor_Activity, so a save there has to have happened before this screen opens.
 */
package com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.R;

import java.io.File;

public class Share_Activity extends Activity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.finalImage)).setImageBitmap(Editor_Activity.finalBitmap);
        findViewById(R.id.btnShare).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The read-grant flag lets whichever app the user chooses open the content URI added
        // below.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/jpeg").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The saved file is turned into a content URI through the FileProvider whose authority is
        // the package name plus ".fileprovider".
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(Editor_Activity.savedImagePath)));
        startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
