package unnamed;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Editor_Activity;

/** Runs off the UI thread and hands the saving of the picture to the UI thread. */
public class SaveRunnable implements Runnable {
    public final Editor_Activity activity;

    public SaveRunnable(Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(() -> Editor_Activity.saveImage(this.activity));
    }
}
