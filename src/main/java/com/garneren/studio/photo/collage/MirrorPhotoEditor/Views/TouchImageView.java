/*
 * The view keeps a zoom and a scroll point, which is the image point shown at the view centre as a
 * fraction of the fitted image. fitImage turns them into the image matrix whenever they change,
 * the view size changes or another view copies them in. Pinch steps multiply the zoom and
 * one-finger drags shift the scroll point, and both then call the listener, which other code uses
 * to copy the state onto a partner view. Until there is a drawable and a non-zero size, fitImage
 * does nothing, so values set earlier wait for onSizeChanged.
 */
package com.garneren.studio.photo.collage.MirrorPhotoEditor.Views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** An ImageView that fits its image and lets it be pinch-zoomed (1x to 3x) and dragged. */
public class TouchImageView extends ImageView {
    /**
     * Called after each pinch or drag step. It is not called when setZoom or setScrollPosition
     * sets the state, so two views that copy each other do not call back and forth.
     */
    public interface OnTouchImageViewListener {
        void onMove();
    }

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private OnTouchImageViewListener listener;
    // The zoom over the fitted size, and the view centre in image coordinates (0..1)
    private float zoom = 1.0f;
    private float scrollX = 0.5f;
    private float scrollY = 0.5f;
    /**
     * Size in view pixels of the scaled image, set by fitImage. A drag divides its finger travel
     * by these.
     */
    private float imageWidth;
    private float imageHeight;
    /**
     * Pointer position at the previous touch event, from which each ACTION_MOVE travel is
     * measured.
     */
    private float lastX;
    private float lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the last step, so zoom multiplies. For example 2.5 ×
                // 1.5 = 3.75 is held at 3.
                zoom = Math.max(1.0f, Math.min(3.0f, zoom * detector.getScaleFactor()));
                moved();
                return true;
            }
        });
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        this.listener = listener;
    }

    public PointF getScrollPosition() {
        return new PointF(scrollX, scrollY);
    }

    /**
     * fitImage clamps the values, so the position read back may differ from the one passed.
     */
    public void setScrollPosition(float x, float y) {
        scrollX = x;
        scrollY = y;
        fitImage();
    }

    /**
     * Zoom is copied first because setScrollPosition runs fitImage, which needs the new zoom to
     * clamp the scroll.
     */
    public void setZoom(TouchImageView other) {
        zoom = other.zoom;
        setScrollPosition(other.scrollX, other.scrollY);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Dragging is skipped during a pinch so both gestures don't move the image at once. A
        // finger moving right by a quarter of imageWidth lowers scrollX by 0.25.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
            scrollX -= (event.getX() - lastX) / imageWidth;
            scrollY -= (event.getY() - lastY) / imageHeight;
            moved();
        }
        // After a finger lifts, go on from the one that stays
        int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        // Without choosing the remaining pointer, the next move would be measured from the lifted
        // finger and the image would jump.
        lastX = event.getX(index);
        lastY = event.getY(index);
        return true;
    }

    private void moved() {
        fitImage();
        if (listener != null) {
            listener.onMove();
        }
    }

    // Applies zoom and scroll, keeping the image over the whole view where it is larger than the view
    private void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Fits the whole image, using the smaller ratio, then applies zoom. A 1000×500 image in a
        // 500×500 view gets 0.5 × zoom.
        float scale = zoom * Math.min(getWidth() / (float) drawable.getIntrinsicWidth(), getHeight() / (float) drawable.getIntrinsicHeight());
        imageWidth = drawable.getIntrinsicWidth() * scale;
        imageHeight = drawable.getIntrinsicHeight() * scale;
        // At zoom 2 that image is 1000 px wide, so 500/1000 = 0.5 of it is visible and scrollX
        // stays within 0.25..0.75.
        scrollX = clamp(scrollX, getWidth() / imageWidth);
        scrollY = clamp(scrollY, getHeight() / imageHeight);
        matrix.setScale(scale, scale);
        // Puts image point (scrollX, scrollY) at the view centre.
        matrix.postTranslate(getWidth() / 2.0f - scrollX * imageWidth, getHeight() / 2.0f - scrollY * imageHeight);
        setImageMatrix(matrix);
    }

    private static float clamp(float position, float visible) {
        // When the image fits entirely along an axis, it is centred there at 0.5.
        return visible >= 1.0f ? 0.5f : Math.max(visible / 2.0f, Math.min(1.0f - visible / 2.0f, position));
    }
}
