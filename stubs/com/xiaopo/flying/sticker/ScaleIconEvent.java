// Stand-in for the sticker library com.xiaopo.flying.sticker (not served by any registry):
// the icon event that scales and rotates the current sticker as the finger moves.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class ScaleIconEvent implements StickerIconEvent {
    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }
}
