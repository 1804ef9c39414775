/*
 * Brightness slider listener: on each progress change, from the user or from code, it builds the
 * editor's brightness filter for that value and sets it on both halves, img1 and img2.
 */
package unnamed;

import android.widget.SeekBar;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Editor_Activity;

/** Brightness: darker below 100, lighter above (0..200). */
public class BrightnessSeekListener extends AdjustSeekListener {
    public BrightnessSeekListener(Editor_Activity activity) {
        super(activity);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        filterHalves(Editor_Activity.getBrightnessFilter(progress));
    }
}
