package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Editor_Activity;

/** Lets a RecyclerTouchListener count a single tap up as a click on the item under it. */
public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public TapGestureListener(Editor_Activity.RecyclerTouchListener touchListener, Editor_Activity activity, RecyclerView recyclerView, RecyclerClickCallback clickListener) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // GestureDetector passes this true back from onTouchEvent, which is how the caller tells a
        // tap from other gestures.
        return true;
    }
}
