/*
 * Runs Editor_Activity.setupIcons for its activity whenever this Runnable is run, such as after
 * being posted to a view or handler.
 */
package unnamed;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Editor_Activity;

public class DelayedLayoutRunnable implements Runnable {
    public final Editor_Activity activity;

    public DelayedLayoutRunnable(Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Editor_Activity.setupIcons(this.activity);
    }
}
