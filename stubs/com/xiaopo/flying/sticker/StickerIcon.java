// Stand-in for the sticker library com.xiaopo.flying.sticker (not served by any registry):
// a round handle drawn at one corner of the current sticker (gravity 0 left-top, 1 right-top,
// 2 left-bottom, 3 right-bottom) that acts on it through its event.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class StickerIcon {
    public static final float RADIUS = 30.0f;
    private final Drawable drawable;
    final int gravity;
    StickerIconEvent iconEvent;

    public StickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    void draw(Canvas canvas, float x, float y) {
        drawable.setBounds((int) (x - RADIUS), (int) (y - RADIUS), (int) (x + RADIUS), (int) (y + RADIUS));
        drawable.draw(canvas);
    }
}
