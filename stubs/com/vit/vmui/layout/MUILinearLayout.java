// Stand-in for com.vit.vmui's linear layout (library not served), written from its callers: a
// LinearLayout that can draw a divider along its bottom and take a shadow.
package com.vit.vmui.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MUILinearLayout extends LinearLayout {

    private final Paint dividerPaint = new Paint();
    private int dividerLeft;
    private int dividerRight;
    private int dividerHeight;

    public MUILinearLayout(Context context) {
        this(context, null);
    }

    public MUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Draws a bottom divider inset by left and right; a height of 0 removes it. */
    public void showBottomDivider(int left, int right, int height, int color) {
        dividerLeft = left;
        dividerRight = right;
        dividerHeight = height;
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setShadowElevation(int elevation) {
        setElevation(elevation);
    }

    public void setShadowAlpha(float alpha) {
        setOutlineSpotShadowColor(android.graphics.Color.argb((int) (alpha * 255), 0, 0, 0));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dividerHeight > 0) {
            canvas.drawRect(dividerLeft, getHeight() - dividerHeight, getWidth() - dividerRight, getHeight(), dividerPaint);
        }
    }
}
