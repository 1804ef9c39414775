/*
 * Lists ratio strings as padded text rows from FontAdapter.createTextHolder. A tap passes the
 * tapped string to a RatioSelectListener, which parses and applies it.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Editor_Activity;

/** The aspect ratios "w:h"; a tap hands the ratio to the listener. */
public class RatioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Editor_Activity activity;
    public final String[] ratios;
    /**
     * Must be set through setListener before any row is tapped, because the click handler calls it
     * without a null check.
     */
    public RatioSelectListener listener;

    public RatioAdapter(Editor_Activity activity, String[] ratios) {
        this.activity = activity;
        this.ratios = ratios;
    }

    public void setListener(RatioSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return FontAdapter.createTextHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(this.ratios[position]);
        // The position is read at tap time, not bind time, so the right ratio is used after rows
        // move. It is -1 while the row is being removed.
        holder.itemView.setOnClickListener(v -> this.listener.onRatioSelected(this.ratios[holder.getAdapterPosition()]));
    }

    @Override
    public int getItemCount() {
        return this.ratios.length;
    }
}
