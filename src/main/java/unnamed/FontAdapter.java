/*
 * Lists font file names, drawing each without its extension in its own typeface from assets/font,
 * and shades rows whose positions are in fontPositions. Both lists are kept by reference, so
 * changes made elsewhere show after notifyDataSetChanged. The adapter only reads them.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Editor_Activity;
import com.xiaopo.flying.sticker.StickerView;

import java.util.ArrayList;

/** The fonts in assets/font, each named in its own typeface; the chosen one is marked. */
public class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Editor_Activity activity;
    public final ArrayList<String> fontNames;
    public final ArrayList<Integer> fontPositions;

    public FontAdapter(Editor_Activity activity, ArrayList<String> fontNames, ArrayList<Integer> fontPositions, StickerView stickerView) {
        this.activity = activity;
        this.fontNames = fontNames;
        this.fontPositions = fontPositions;
    }

    /**
     * Builds a new Typeface from the asset on every call, and onBindViewHolder calls it for each
     * bound row.
     */
    public static Typeface getFont(Editor_Activity activity, String fontName) {
        return Typeface.createFromAsset(activity.getAssets(), "font/" + fontName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTextHolder(parent);
    }

    /** A holder for a list item that is a line of text. */
    public static RecyclerView.ViewHolder createTextHolder(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        // Padding is in pixels, not dp.
        view.setPadding(24, 24, 24, 24);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        String fontName = this.fontNames.get(position);
        // Cuts at the last dot, so "Roboto.Bold.ttf" shows as "Roboto.Bold". A name without a dot
        // gives -1 and substring throws.
        view.setText(fontName.substring(0, fontName.lastIndexOf('.')));
        view.setTypeface(getFont(this.activity, fontName));
        // The int is boxed and compared by value. Each position in the list is shaded, so more
        // than one entry marks more than one row.
        view.setBackgroundColor(this.fontPositions.contains(position) ? Color.LTGRAY : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return this.fontNames.size();
    }
}
