package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Editor_Activity;

/** A list of the editor's images; a tap on one goes to onImageClick. */
public abstract class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Editor_Activity activity;
    public final int[] images;

    public ImageAdapter(Editor_Activity activity, int[] images) {
        this.activity = activity;
        this.images = images;
    }

    public abstract void onImageClick(int position);

    /** Shows the item's image, made visible, in a view over the photo. */
    public void show(ImageView view, int position) {
        view.setImageResource(this.images[position]);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSquareHolder(new ImageView(parent.getContext()), 64);
    }

    /** A holder for a list item that is a square of the given size in dp. */
    public static RecyclerView.ViewHolder createSquareHolder(View view, int sizeDp) {
        int size = (int) (sizeDp * view.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(this.images[position]);
        holder.itemView.setOnClickListener(v -> onImageClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return this.images.length;
    }
}
