package unnamed;

import android.view.ViewTreeObserver;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Editor_Activity;

/** On the first layout after the Text tap: stops listening and lines the halves up for the new size. */
public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Editor_Activity activity;

    public GlobalLayoutListener(Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        Editor_Activity.frameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        new FirstImageTouchListener(this.activity).onMove();
    }
}
