// Stand-in for HorizontalRefreshLayout (com.freeze.horizontalrefreshlayout), which no registry serves. Written from the
// callers.
package com.freeze.horizontalrefreshlayout.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a sideways-scrolling content view; pulling it past its left (or right) end shows that edge's header,
 * and letting go past the header's width refreshes: the callback is told until {@link #onRefreshComplete()}.
 */
public class HorizontalRefreshLayout extends FrameLayout {
    public static final int START = 0;
    public static final int END = 1;
    private static final float DRAG_RATE = .5f;

    private RefreshHeader mLeftHeader;
    private RefreshHeader mRightHeader;
    private View mLeftView;
    private View mRightView;
    private View mContent;
    private RefreshCallBack mCallBack;
    private boolean mEnable = true;
    private int mRefreshMode;
    private boolean mRefreshing;
    private int mDragEdge = -1;
    private float mDownX;
    private float mDownY;
    private boolean mReady;
    private final int mTouchSlop;

    public HorizontalRefreshLayout(Context context) {
        this(context, null);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public void setRefreshMode(int refreshMode) {
        mRefreshMode = refreshMode;
    }

    public int getRefreshMode() {
        return mRefreshMode;
    }

    public void setRefreshCallback(RefreshCallBack callBack) {
        mCallBack = callBack;
    }

    public void setRefreshHeader(RefreshHeader header, int startOrEnd) {
        View view = header.getView(this);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                startOrEnd == START ? android.view.Gravity.START : android.view.Gravity.END);
        if (startOrEnd == START) {
            if (mLeftView != null) {
                removeView(mLeftView);
            }
            mLeftHeader = header;
            mLeftView = view;
        } else {
            if (mRightView != null) {
                removeView(mRightView);
            }
            mRightHeader = header;
            mRightView = view;
        }
        view.setVisibility(INVISIBLE);
        addView(view, 0, lp);
    }

    private View content() {
        if (mContent == null || mContent.getParent() != this) {
            mContent = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mLeftView && child != mRightView) {
                    mContent = child;
                    break;
                }
            }
        }
        return mContent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (!mEnable || mRefreshing || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragEdge = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (Math.abs(dx) < mTouchSlop || Math.abs(dx) < Math.abs(ev.getY() - mDownY)) {
                    break;
                }
                if (dx > 0 && mLeftHeader != null && !content.canScrollHorizontally(-1)) {
                    startDrag(START);
                } else if (dx < 0 && mRightHeader != null && !content.canScrollHorizontally(1)) {
                    startDrag(END);
                }
                break;
            default:
                break;
        }
        return mDragEdge != -1;
    }

    private void startDrag(int edge) {
        mDragEdge = edge;
        mReady = false;
        View head = edge == START ? mLeftView : mRightView;
        head.setVisibility(VISIBLE);
        (edge == START ? mLeftHeader : mRightHeader).onStart(edge, head);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragEdge == -1) {
            return super.onTouchEvent(ev);
        }
        RefreshHeader header = mDragEdge == START ? mLeftHeader : mRightHeader;
        View head = mDragEdge == START ? mLeftView : mRightView;
        int width = Math.max(1, head.getWidth());
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float distance = Math.abs(ev.getX() - mDownX) * DRAG_RATE;
                content().setTranslationX(mDragEdge == START ? distance : -distance);
                header.onDragging(distance, distance / width, head);
                if (!mReady && distance >= width) {
                    mReady = true;
                    header.onReadyToRelease(head);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mReady) {
                    mRefreshing = true;
                    content().setTranslationX(mDragEdge == START ? width : -width);
                    header.onRefreshing(head);
                    if (mCallBack != null) {
                        if (mDragEdge == START) {
                            mCallBack.onLeftRefreshing();
                        } else {
                            mCallBack.onRightRefreshing();
                        }
                    }
                } else {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    private void reset() {
        mDragEdge = -1;
        mReady = false;
        if (content() != null) {
            content().setTranslationX(0);
        }
        if (mLeftView != null) {
            mLeftView.setVisibility(INVISIBLE);
        }
        if (mRightView != null) {
            mRightView.setVisibility(INVISIBLE);
        }
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** The refresh has finished: the content goes back into place. */
    public void onRefreshComplete() {
        mRefreshing = false;
        reset();
    }
}
