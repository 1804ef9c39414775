/*
 * Slider handler for hue. Progress 0..360 becomes a turn of -180..180 degrees, set as one filter
 * on both halves, so progress 180 gives a turn of 0.
 */
package unnamed;

import android.widget.SeekBar;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Editor_Activity;

/** Colour: turns the hue by progress - 180 degrees (0..360). */
public class ColorSeekListener extends AdjustSeekListener {
    public ColorSeekListener(Editor_Activity activity) {
        super(activity);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        filterHalves(Editor_Activity.getHueFilter(progress - 180));
    }
}
