// Stand-in for the sticker library com.xiaopo.flying.sticker (not served by any registry):
// what a sticker icon does while the finger that pressed it moves and when it lifts.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * Lacks the library's onActionDown; here both methods default to nothing.
 */
public interface StickerIconEvent {
    default void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    default void onActionUp(StickerView stickerView, MotionEvent event) {
    }
}
