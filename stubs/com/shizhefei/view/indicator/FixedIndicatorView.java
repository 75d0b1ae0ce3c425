// Stand-in for the Indicator library (com.shizhefei.view), which no registry serves. Written from the callers.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** Tabs sharing the width equally; tapping one selects it. */
public class FixedIndicatorView extends LinearLayout implements Indicator {
    private IndicatorAdapter mAdapter;
    private OnItemSelectedListener mOnItemSelectedListener;
    private OnTransitionListener mOnTransitionListener;
    private int mSelectedIndex = -1;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildTabs();
        }
    };

    public FixedIndicatorView(Context context) {
        super(context);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        adapter.registerDataSetObserver(mObserver);
        buildTabs();
    }

    @Override
    public IndicatorAdapter getIndicatorAdapter() {
        return mAdapter;
    }

    private void buildTabs() {
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View convertView = i < getChildCount() ? getChildAt(i) : null;
            View tab = mAdapter.getView(i, convertView, this);
            if (tab != convertView) {
                if (convertView != null) {
                    removeViewAt(i);
                }
                addView(tab, i, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            final int index = i;
            tab.setOnClickListener(v -> setCurrentItem(index, true));
        }
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        int selected = mSelectedIndex < 0 ? 0 : Math.min(mSelectedIndex, count - 1);
        mSelectedIndex = -1;
        if (count > 0) {
            select(selected);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        if (item < 0 || item >= getChildCount() || item == mSelectedIndex) {
            return;
        }
        select(item);
    }

    private void select(int item) {
        int pre = mSelectedIndex;
        mSelectedIndex = item;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == item);
            if (mOnTransitionListener != null) {
                mOnTransitionListener.onTransition(tab, i, i == item ? 1 : 0);
            }
        }
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(getChildAt(item), item, pre);
        }
    }

    @Override
    public int getCurrentItem() {
        return mSelectedIndex;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        mOnTransitionListener = listener;
        if (mSelectedIndex >= 0) {
            for (int i = 0; i < getChildCount(); i++) {
                listener.onTransition(getChildAt(i), i, i == mSelectedIndex ? 1 : 0);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mOnTransitionListener == null || positionOffset <= 0 || position + 1 >= getChildCount()) {
            return;
        }
        mOnTransitionListener.onTransition(getChildAt(position), position, 1 - positionOffset);
        mOnTransitionListener.onTransition(getChildAt(position + 1), position + 1, positionOffset);
    }
}
