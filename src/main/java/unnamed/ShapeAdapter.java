/*
 * Image list whose tap puts the chosen item's image into Editor_Activity.shapeImageView and makes
 * that view visible, through ImageAdapter.show.
 */
package unnamed;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Editor_Activity;

/** Shows the shape over the photo. */
public class ShapeAdapter extends ImageAdapter {
    public ShapeAdapter(Editor_Activity activity, int[] images) {
        super(activity, images);
    }

    @Override
    public void onImageClick(int position) {
        show(Editor_Activity.shapeImageView, position);
    }
}
