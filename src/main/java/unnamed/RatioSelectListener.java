/*
 * Splits a ratio string such as "16:9" into 16 and 9 and passes them to setAspectRatio on the
 * editor's frame layout.
 */
package unnamed;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Editor_Activity;

/** Sets the aspect ratio "w:h" on the editor's frame. */
public class RatioSelectListener {
    public final Editor_Activity activity;

    public RatioSelectListener(Editor_Activity activity) {
        this.activity = activity;
    }

    public void onRatioSelected(String ratio) {
        // The string needs a colon with a number on each side. Otherwise sides[1] or parseFloat
        // throws.
        String[] sides = ratio.split(":");
        Editor_Activity.frameLayout.setAspectRatio(Float.parseFloat(sides[0]), Float.parseFloat(sides[1]));
    }
}
