/*
 * Turns progress into a contrast factor c and an offset (1 - c) × 128, and stores c on the
 * activity. At progress 100, c is 1 and the offset 0. At progress 200, c is 2 and the offset -128.
 */
package unnamed;

import android.widget.SeekBar;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Editor_Activity;

/** Contrast: progress / 100 is the contrast, brightness balanced around mid-grey. */
public class ContrastSeekListener extends AdjustSeekListener {
    public ContrastSeekListener(Editor_Activity activity) {
        super(activity);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.contrastLevel = progress / 100.0f;
        filterHalves(this.activity.getContrastBrightnessFilter(this.activity.contrastLevel, (1.0f - this.activity.contrastLevel) * 128.0f));
    }
}
