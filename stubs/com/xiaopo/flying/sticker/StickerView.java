// Stand-in for the sticker library com.xiaopo.flying.sticker (not served by any registry): a layer
// holding stickers; its OnStickerOperationListener is told of double taps. A touch that hits no sticker
// or icon goes on to the views below.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    /**
     * This stub's listener has only the double-tap callback, unlike the library's interface, which
     * also declares callbacks for stickers being added, clicked, deleted, dragged, zoomed and
     * flipped.
     */
    public interface OnStickerOperationListener {
        void onStickerDoubleTapped(Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint();
    private final Matrix downMatrix = new Matrix();
    private List<StickerIcon> icons = new ArrayList<>();
    private Sticker currentSticker;
    private StickerIcon currentIcon;
    private OnStickerOperationListener listener;
    private boolean locked;
    private boolean constrained;
    private float downX;
    private float downY;
    private Sticker lastTapped;
    private long lastTapTime;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2.0f);
    }

    /** Adds the sticker centred, at half the view's size, as the current sticker. */
    public void addSticker(Sticker sticker) {
        float scale = Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()) / 2.0f;
        sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2.0f, (getHeight() - sticker.getHeight()) / 2.0f);
        sticker.getMatrix().postScale(scale, scale, getWidth() / 2.0f, getHeight() / 2.0f);
        stickers.remove(sticker);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    /** Locks the view: no icons or border, no touch. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /** Keeps the stickers' centres inside the view while they are dragged. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    /**
     * Removing here neither redraws the view nor tells the listener, unlike the library, which
     * calls invalidate() and reports the deletion to its listener.
     */
    public void removeCurrentSticker() {
        stickers.remove(currentSticker);
        currentSticker = null;
    }

    public void flipCurrentSticker() {
        currentSticker.flip();
    }

    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        PointF center = currentSticker.getMappedCenter();
        float scale = (float) (Math.hypot(event.getX() - center.x, event.getY() - center.y) / Math.hypot(downX - center.x, downY - center.y));
        double degrees = Math.toDegrees(Math.atan2(event.getY() - center.y, event.getX() - center.x) - Math.atan2(downY - center.y, downX - center.x));
        Matrix matrix = currentSticker.getMatrix();
        matrix.set(downMatrix);
        matrix.postScale(scale, scale, center.x, center.y);
        matrix.postRotate((float) degrees, center.x, center.y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (locked || currentSticker == null) {
            return;
        }
        float[] c = currentSticker.getMappedCorners();
        canvas.drawLines(new float[]{c[0], c[1], c[2], c[3], c[2], c[3], c[6], c[7], c[6], c[7], c[4], c[5], c[4], c[5], c[0], c[1]}, borderPaint);
        for (StickerIcon icon : icons) {
            icon.draw(canvas, c[2 * icon.gravity], c[2 * icon.gravity + 1]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentIcon = findIcon(x, y);
                if (currentIcon == null) {
                    Sticker touched = findSticker(x, y);
                    if (touched == null) {
                        return false;
                    }
                    if (touched == lastTapped && listener != null && event.getEventTime() - lastTapTime < ViewConfiguration.getDoubleTapTimeout()) {
                        listener.onStickerDoubleTapped(touched);
                    }
                    currentSticker = touched;
                }
                downX = x;
                downY = y;
                downMatrix.set(currentSticker.getMatrix());
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionMove(this, event);
                } else {
                    drag(x - downX, y - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionUp(this, event);
                } else {
                    lastTapped = currentSticker;
                    lastTapTime = event.getEventTime();
                }
                currentIcon = null;
                break;
        }
        invalidate();
        return true;
    }

    private void drag(float dx, float dy) {
        Matrix matrix = currentSticker.getMatrix();
        matrix.set(downMatrix);
        matrix.postTranslate(dx, dy);
        if (constrained) {
            PointF center = currentSticker.getMappedCenter();
            matrix.postTranslate(Math.max(0, Math.min(getWidth(), center.x)) - center.x, Math.max(0, Math.min(getHeight(), center.y)) - center.y);
        }
    }

    private StickerIcon findIcon(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        float[] corners = currentSticker.getMappedCorners();
        for (StickerIcon icon : icons) {
            if (Math.hypot(x - corners[2 * icon.gravity], y - corners[2 * icon.gravity + 1]) <= StickerIcon.RADIUS) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }
}
