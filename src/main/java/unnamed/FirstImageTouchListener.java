/*
 * Listener on img1 that, after each pinch or drag step, gives img2 the same zoom and y and the
 * reflected x. For example, img1 centred at x 0.3 puts img2 at 0.7. These setters don't fire
 * img2's listener, so nothing comes back.
 */
package unnamed;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Editor_Activity;
import com.garneren.studio.photo.collage.MirrorPhotoEditor.Views.TouchImageView;

/** When img1 moves, img2 takes its zoom, scrolled as its horizontal mirror. */
public class FirstImageTouchListener implements TouchImageView.OnTouchImageViewListener {
    public final Editor_Activity activity;

    public FirstImageTouchListener(Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMove() {
        Editor_Activity.img2.setZoom(Editor_Activity.img1);
        Editor_Activity.img2.setScrollPosition(1.0f - Editor_Activity.img1.getScrollPosition().x, Editor_Activity.img1.getScrollPosition().y);
    }
}
