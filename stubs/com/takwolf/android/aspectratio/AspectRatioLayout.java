// Stand-in for the AspectRatioLayout library (not served by any registry): a FrameLayout whose height
// is measured from its width and the aspect ratio set on it (1:1 until one is set).
package com.takwolf.android.aspectratio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AspectRatioLayout extends FrameLayout {
    private float widthRatio = 1.0f;
    private float heightRatio = 1.0f;

    public AspectRatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(float widthRatio, float heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.round(width * heightRatio / widthRatio), MeasureSpec.EXACTLY));
    }
}
