/*
 * Handles a tap in the font list by loading the tapped font, setting it on the text sticker and
 * re-measuring it. It then makes the tapped position the only entry in fontPositions, so
 * FontAdapter shades just that row.
 */
package unnamed;

import android.view.View;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Editor_Activity;

/** Sets the tapped font on the text sticker and marks it in the list. */
public class FontClickListener implements RecyclerClickCallback {
    public final Editor_Activity activity;

    public FontClickListener(Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        this.activity.textTypeface = FontAdapter.getFont(this.activity, this.activity.fontNames.get(position));
        Editor_Activity.getTextSticker(this.activity).setTypeface(this.activity.textTypeface);
        // Needed after setTypeface because a new typeface changes the text's size, and the
        // sticker's layout is only rebuilt here.
        Editor_Activity.getTextSticker(this.activity).resizeText();
        this.activity.fontPositions.clear();
        this.activity.fontPositions.add(position);
        this.activity.fontAdapter.notifyDataSetChanged();
        Editor_Activity.textStickerView.invalidate();
    }
}
