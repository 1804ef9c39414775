/*
 * Base activity that gives subclasses a listing of an asset folder and a typeface built from the
 * font folder.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BaseActivity extends Activity {
    /** The app's title typeface: the first font in assets/font. */
    public Typeface getTypeface() {
        // assets/font must hold at least one file. With none, the list is empty and get(0) throws.
        return Typeface.createFromAsset(getAssets(), "font/" + listAssets("font").get(0));
    }

    public List<String> listAssets(String path) {
        try {
            return Arrays.asList(getAssets().list(path));
        } catch (IOException e) {
            return Collections.emptyList();
        }
    }
}
