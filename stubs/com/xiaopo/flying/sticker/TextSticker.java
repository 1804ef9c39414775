// Stand-in for the sticker library com.xiaopo.flying.sticker (not served by any registry):
// a sticker that draws its text, laid out by resizeText() with a StaticLayout.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private StaticLayout layout;

    public TextSticker(Context context) {
        paint.setTextSize(32 * context.getResources().getDisplayMetrics().density);
        resizeText();
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    /**
     * In this stub the sticker is sized to the text at a fixed text size, unlike the library,
     * whose resizeText shrinks the text size to fit the sticker's bounds.
     */
    public void resizeText() {
        int width = Math.max(1, (int) Math.ceil(Layout.getDesiredWidth(text, paint)));
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).setAlignment(alignment).build();
    }

    @Override
    public int getWidth() {
        return layout.getWidth();
    }

    @Override
    public int getHeight() {
        return layout.getHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        layout.draw(canvas);
    }
}
