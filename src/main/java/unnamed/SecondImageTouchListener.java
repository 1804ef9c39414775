/*
 * Listener on img2 that, after each pinch or drag step, gives img1 the same zoom and y and the
 * reflected x, so 0.2 becomes 0.8. These setters don't fire img1's listener, so nothing comes
 * back.
 */
package unnamed;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Editor_Activity;
import com.garneren.studio.photo.collage.MirrorPhotoEditor.Views.TouchImageView;

/** When img2 moves, img1 takes its zoom, scrolled as its horizontal mirror. */
public class SecondImageTouchListener implements TouchImageView.OnTouchImageViewListener {
    public final Editor_Activity activity;

    public SecondImageTouchListener(Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMove() {
        Editor_Activity.img1.setZoom(Editor_Activity.img2);
        Editor_Activity.img1.setScrollPosition(1.0f - Editor_Activity.img2.getScrollPosition().x, Editor_Activity.img2.getScrollPosition().y);
    }
}
