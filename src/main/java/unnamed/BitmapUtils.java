/*
 * Makes flipped copies of a bitmap by drawing it through a scale matrix with -1 on the flipped
 * axis and 1 on the other.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtils {
    /** The bitmap flipped left to right. */
    public static Bitmap mirror(Bitmap bitmap) {
        return flip(bitmap, -1.0f, 1.0f);
    }

    /** The bitmap flipped upside down. */
    public static Bitmap flipVertical(Bitmap bitmap) {
        return flip(bitmap, 1.0f, -1.0f);
    }

    private static Bitmap flip(Bitmap bitmap, float scaleX, float scaleY) {
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        // createBitmap moves the transformed pixels back to the origin, so the negative scale
        // needs no extra translate. The result is a new bitmap of the same size.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
