/*
 * Sticker list adapter: a tap loads the drawable resource of the tapped position and adds it to
 * the editor's shared StickerView as a new DrawableSticker. Rows and click routing come from
 * ImageAdapter.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Editor_Activity;
import com.xiaopo.flying.sticker.DrawableSticker;

/** Adds the tapped image as a sticker. */
public class StickerAdapter extends ImageAdapter {
    public StickerAdapter(Editor_Activity activity, int[] images) {
        super(activity, images);
    }

    @Override
    public void onImageClick(int position) {
        Editor_Activity.stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this.activity, this.images[position])));
    }
}
