package unnamed;

import android.graphics.ColorFilter;
import android.widget.SeekBar;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Editor_Activity;

/** A slider of the Adjust panel; what it does to the two halves is in onProgressChanged. */
public abstract class AdjustSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Editor_Activity activity;

    public AdjustSeekListener(Editor_Activity activity) {
        this.activity = activity;
    }

    public static void filterHalves(ColorFilter colorFilter) {
        Editor_Activity.img1.setColorFilter(colorFilter);
        Editor_Activity.img2.setColorFilter(colorFilter);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
