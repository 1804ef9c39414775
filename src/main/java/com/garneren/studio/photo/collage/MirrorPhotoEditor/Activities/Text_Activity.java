/*
 * Shows a text field and, when the Done button is tapped, returns the typed text to the caller as
 * the extra "editTextValue" with RESULT_OK, then closes. StickerActionListener opens it for
 * request 1.
 */
package com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.R;

public class Text_Activity extends Activity implements View.OnClickListener {
    public EditText editText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        this.editText = (EditText) findViewById(R.id.editText);
        findViewById(R.id.btnDone).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The text is an empty string, not null, when nothing was typed. Leaving with Back instead
        // sets no result, so the caller gets RESULT_CANCELED.
        setResult(RESULT_OK, new Intent().putExtra("editTextValue", this.editText.getText().toString()));
        finish();
    }
}
