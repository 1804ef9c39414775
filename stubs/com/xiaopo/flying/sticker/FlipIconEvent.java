// Stand-in for the sticker library com.xiaopo.flying.sticker (not served by any registry):
// the icon event that mirrors the current sticker.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class FlipIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker();
    }
}
