/*
 * Handles a tap in the colour list by marking the tapped item and storing its colour in textColor.
 * It then applies that colour to the text sticker and redraws both the list and the sticker view.
 */
package unnamed;

import android.view.View;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Editor_Activity;

/** Sets the tapped colour on the text sticker and marks it as the selected one. */
public class ColorItemClickListener implements RecyclerClickCallback {
    public final Editor_Activity activity;

    public ColorItemClickListener(Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clearing every flag first leaves only the tapped item selected.
        for (ColorItem colorItem : Editor_Activity.colorItems) {
            colorItem.setSelected(false);
        }
        Editor_Activity.colorItems.get(position).setSelected(true);
        this.activity.textColor = Editor_Activity.colorItems.get(position).getColor();
        Editor_Activity.getTextSticker(this.activity).setTextColor(this.activity.textColor);
        this.activity.colorAdapter.notifyDataSetChanged();
        Editor_Activity.textStickerView.invalidate();
    }
}
