package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Editor_Activity;
import com.garneren.studio.photo.collage.MirrorPhotoEditor.Views.TouchImageView;

/** Item p lays the photo's mirrored copies out in arrangement p % 6 over the rows ll_img1 and ll_img2. */
public class MirrorAdapter extends ImageAdapter {
    public MirrorAdapter(Editor_Activity activity, int[] images) {
        super(activity, images);
    }

    @Override
    public void onImageClick(int position) {
        Bitmap photo = Editor_Activity.sourceBitmap;
        Bitmap mirror = BitmapUtils.mirror(photo);
        Bitmap flipped = BitmapUtils.flipVertical(photo);
        switch (position % 6) {
            case 0: // photo | mirror
                setRows(photo, mirror, null, null);
                break;
            case 1: // mirror | photo
                setRows(mirror, photo, null, null);
                break;
            case 2: // the photo over its vertical flip
                setRows(photo, null, flipped, null);
                break;
            case 3: // the vertical flip over the photo
                setRows(flipped, null, photo, null);
                break;
            case 4: // four-way
                setRows(photo, mirror, flipped, BitmapUtils.flipVertical(mirror));
                break;
            default: // four-way upside down
                setRows(flipped, BitmapUtils.flipVertical(mirror), photo, mirror);
                break;
        }
    }

    private static void setRows(Bitmap first, Bitmap second, Bitmap third, Bitmap fourth) {
        setRow(Editor_Activity.llImg1, Editor_Activity.img1, Editor_Activity.img2, first, second);
        setRow(Editor_Activity.llImg2, Editor_Activity.img3, Editor_Activity.img4, third, fourth);
    }

    // A row shows only when it has a first picture; its second view only when it has a second
    private static void setRow(LinearLayout row, TouchImageView left, TouchImageView right, Bitmap leftBitmap, Bitmap rightBitmap) {
        row.setVisibility(leftBitmap == null ? View.GONE : View.VISIBLE);
        left.setImageBitmap(leftBitmap);
        right.setVisibility(rightBitmap == null ? View.GONE : View.VISIBLE);
        right.setImageBitmap(rightBitmap);
    }
}
