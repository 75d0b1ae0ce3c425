/*
 * Reuses one adapter view and refills it with the entry at position. The next runnable steps
 * position around the list and reposts itself every INTERVAL ms while autoPlay is true.
 * setAutoPlay and attaching to a window both clear any pending post before adding one, so repeated
 * calls do not stack timers, and detaching removes it.
 */
package com.jalrero.megao.weiget.verticalbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows one entry of its adapter at a time and, while auto-play is on, moves to the next one
 * every few seconds.
 */
public class VerticalBannerView extends FrameLayout {

    private static final long INTERVAL = 3000;

    private BaseBannerAdapter adapter;
    private View itemView;
    private int position;
    private boolean autoPlay;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getCount() > 0) {
                // Wraps to the start: with three entries, position goes 0, 1, 2, 0.
                position = (position + 1) % adapter.getCount();
                show();
            }
            // Reposting from inside run keeps the cycle going. Turning autoPlay off removes any
            // pending step, and a run already under way does not repost.
            if (autoPlay) postDelayed(this, INTERVAL);
        }
    };

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseBannerAdapter adapter) {
        this.adapter = adapter;
        // Attaching lets the adapter's setData call refresh on this banner.
        adapter.attach(this);
        removeAllViews();
        itemView = adapter.getView(this);
        addView(itemView);
        position = 0;
        show();
    }

    /** The index of the entry shown now. */
    public int getPosition() {
        return position;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        removeCallbacks(next);
        if (autoPlay) postDelayed(next, INTERVAL);
    }

    void refresh() {
        position = 0;
        show();
    }

    @SuppressWarnings("unchecked")
    private void show() {
        // Skips filling when position is past the list's end, including an empty list, so the view
        // keeps its last content.
        if (adapter != null && itemView != null && position < adapter.getCount()) {
            adapter.setItem(itemView, adapter.getData().get(position));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(next);
        if (autoPlay) postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
