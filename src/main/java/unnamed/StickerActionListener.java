package unnamed;

import android.content.Intent;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Editor_Activity;
import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Text_Activity;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

/** A double tap on the text sticker opens the text screen; its result comes back as request 1. */
public class StickerActionListener implements StickerView.OnStickerOperationListener {
    public final Editor_Activity activity;

    public StickerActionListener(Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerDoubleTapped(Sticker sticker) {
        this.activity.startActivityForResult(new Intent(this.activity, Text_Activity.class), 1);
    }
}
