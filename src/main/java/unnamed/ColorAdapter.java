/*
 * Recycler adapter for colour swatches. Each row is a bare 40 dp square view, and its background
 * is a GradientDrawable filled with the item's colour. The outline is grey, 6 px wide for the
 * selected item and 2 px for the others. A change of selection therefore only shows once the
 * affected rows are bound again.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Editor_Activity;
import com.xiaopo.flying.sticker.StickerView;

import java.util.ArrayList;

/** The colour swatches of colorNumberList, each outlined so that white shows; the selected one thickly. */
public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Editor_Activity activity;
    public final ArrayList<ColorItem> colorItems;

    /**
     * The StickerView argument is accepted but not kept.
     */
    public ColorAdapter(Editor_Activity activity, ArrayList<ColorItem> colorItems, StickerView stickerView) {
        this.activity = activity;
        this.colorItems = colorItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses ImageAdapter's square holder: 40 dp becomes 80 px at a density of 2.
        return ImageAdapter.createSquareHolder(new View(parent.getContext()), 40);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorItem colorItem = this.colorItems.get(position);
        // A fresh drawable on every bind, so a recycled row never keeps the previous item's colour
        // or outline.
        GradientDrawable swatch = new GradientDrawable();
        swatch.setColor(colorItem.getColor());
        // Stroke widths are raw pixels, not dp, so the outline gets relatively thinner on denser
        // screens.
        swatch.setStroke(colorItem.isSelected() ? 6 : 2, Color.GRAY);
        holder.itemView.setBackground(swatch);
    }

    @Override
    public int getItemCount() {
        return this.colorItems.size();
    }
}
