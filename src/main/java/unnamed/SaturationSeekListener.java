/*
 * Slider handler for saturation. On every progress change it calls Editor_Activity.applySaturation
 * with the activity only, and progress is not passed on.
 */
package unnamed;

import android.widget.SeekBar;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Editor_Activity;

/** Saturation: progress / 256, grey at 0 (0..512). */
public class SaturationSeekListener extends AdjustSeekListener {
    public SaturationSeekListener(Editor_Activity activity) {
        super(activity);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Editor_Activity.applySaturation(this.activity);
    }
}
