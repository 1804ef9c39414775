package unnamed;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Editor_Activity;

/** Once the editor is on screen, lines img2 up with img1 as its mirror. */
public class UiThreadRunnable implements Runnable {
    public final Editor_Activity.LoadTask task;

    public UiThreadRunnable(Editor_Activity.LoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Editor_Activity.img2.setZoom(Editor_Activity.img1);
        Editor_Activity.img2.setScrollPosition(1.0f - Editor_Activity.img1.getScrollPosition().x, Editor_Activity.img1.getScrollPosition().y);
    }
}
