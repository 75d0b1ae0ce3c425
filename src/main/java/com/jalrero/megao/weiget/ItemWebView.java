/*
 * A WebView that shares vertical drags with the container two levels above it. It claims the
 * gesture on touch down. It hands the gesture back only when the finger moves downward while the
 * page is scrolled to its top, so the outer container can handle a downward pull there.
 */
package com.jalrero.megao.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ItemWebView extends WebView {

    public ItemWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemWebView(Context context) {
        super(context);
    }

    /**
     * Last vertical scroll offset, updated in onScrollChanged; 0 means the page is at its top.
     */
    private int scrollY;//判断滚动距离
    private float touchDownX;
    public float touchDownY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the grandparent from intercepting this gesture until the move check below
                // releases it.
                getParent().getParent().requestDisallowInterceptTouchEvent(true);//这里要用两个getParent()，中间隔了一层
                touchDownY = event.getY();
                touchDownX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                getParent().getParent().requestDisallowInterceptTouchEvent(true);//这里要用两个getParent()，中间隔了一层
                break;

            case MotionEvent.ACTION_MOVE:
                float disY = event.getY() - touchDownY;
                float disX = event.getX();
                // Example: down at y=200 and move to y=230 gives disY=30; with scrollY at 0 the
                // grandparent may intercept again, while an upward move or a scrolled page keeps
                // the block.
                if (disY > 0 && scrollY == 0) {
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        scrollY = t;
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
