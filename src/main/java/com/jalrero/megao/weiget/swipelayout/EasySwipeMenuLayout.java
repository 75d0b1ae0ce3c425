/*
 * Lays children side by side from x=0 and measures the first to the layout's full width, so the
 * rest sit off screen to the right. A horizontal drag is taken from the children and turned into a
 * scrollX between 0 and the menu's total width. On lift the row settles fully open or fully
 * closed. downX is kept in content coordinates, so a drag that starts with the menu open continues
 * from where it is.
 */
package com.jalrero.megao.weiget.swipelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row whose first child is its content and whose other children are a menu beyond its right
 * edge: dragging the row left shows the menu, closeMenu() hides it again.
 */
public class EasySwipeMenuLayout extends LinearLayout {

    private float downX;

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            // The content takes the whole width; the menu lies past it.
            View content = getChildAt(0);
            // Re-measuring after super replaces the LinearLayout size, so the content fills the
            // row exactly, whatever the menu's width.
            content.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is placed right after the previous one, at the top and at its own
            // measured height.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    private int menuWidth() {
        int w = 0;
        // Uses laid-out widths, so this is 0 before the first layout, and any drag is then clamped
        // to no movement.
        for (int i = 1; i < getChildCount(); i++) w += getChildAt(i).getWidth();
        return w;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Adding the current scroll makes downX a content position, so downX - ev.getX() later
        // gives the scroll the finger asks for.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) downX = ev.getX() + getScrollX();
        // Only a move more than 10 px from the down point is taken over, so taps still reach the
        // children. For example, with scroll 0, down at 300 and a move to 285, 15 > 10 is
        // intercepted.
        return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(downX - getScrollX() - ev.getX()) > 10;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Example with a 160 px menu, a down at 300 and scroll 0. The finger at 180 gives 120. At
        // 100 the wanted 200 is clamped to 160.
        int x = (int) Math.max(0, Math.min(menuWidth(), downX - ev.getX()));
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            scrollTo(x, 0);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Past half the menu the row opens fully, otherwise it closes. With the 160 px menu,
            // 120 opens and 70 closes.
            scrollTo(x > menuWidth() / 2 ? menuWidth() : 0, 0);
        }
        return true;
    }

    public void closeMenu() {
        scrollTo(0, 0);
    }
}
