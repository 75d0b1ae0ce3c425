// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves. Written from the callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles from its adapter with an indicator under them. In adjust mode the titles share the width by
 * their weights; otherwise they scroll, keeping the selected one at the scroll pivot.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private float mScrollPivotX = 0.5f;
    private int mCurrentIndex;
    private float mLastOffset;
    private final List<PositionData> mPositionDataList = new ArrayList<>();

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        init();
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        return mTitleContainer == null ? null : (IPagerTitleView) mTitleContainer.getChildAt(index);
    }

    private void init() {
        removeAllViews();
        mScrollView = null;
        mTitleContainer = new LinearLayout(getContext());
        mIndicatorContainer = new FrameLayout(getContext());
        if (mAdjustMode) {
            addView(mTitleContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(mIndicatorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            FrameLayout inner = new FrameLayout(getContext());
            inner.addView(mTitleContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            inner.addView(mIndicatorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mScrollView.addView(inner, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            if (!(title instanceof View)) {
                continue;
            }
            LinearLayout.LayoutParams lp;
            if (mAdjustMode) {
                lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, mAdapter.getTitleWeight(getContext(), i));
            } else {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            mTitleContainer.addView((View) title, lp);
        }
        IPagerIndicator indicator = mAdapter.getIndicator(getContext());
        if (indicator instanceof View) {
            mIndicator = indicator;
            mIndicatorContainer.addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mCurrentIndex >= count) {
            mCurrentIndex = Math.max(0, count - 1);
        }
        selectTitles(mCurrentIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        preparePositionData();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
            mIndicator.onPageScrolled(mCurrentIndex, mLastOffset, 0);
        }
        scrollToCurrent(mCurrentIndex, mLastOffset);
    }

    private void preparePositionData() {
        mPositionDataList.clear();
        Rect bounds = new Rect();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                String text = tv.getText().toString();
                tv.getPaint().getTextBounds(text, 0, text.length(), bounds);
                int contentWidth = bounds.width();
                data.mContentLeft = data.mLeft + (v.getWidth() - contentWidth) / 2;
                data.mContentRight = data.mContentLeft + contentWidth;
                data.mContentTop = data.mTop;
                data.mContentBottom = data.mBottom;
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            mPositionDataList.add(data);
        }
    }

    private void selectTitles(int index) {
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleContainer.getChildAt(i);
            if (i == index) {
                title.onEnter(i, count, 1f, false);
                title.onSelected(i, count);
            } else {
                title.onLeave(i, count, 1f, false);
                title.onDeselected(i, count);
            }
        }
    }

    private void scrollToCurrent(int position, float offset) {
        if (mScrollView == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        PositionData current = mPositionDataList.get(Math.min(position, last));
        PositionData next = mPositionDataList.get(Math.min(position + 1, last));
        float x = current.mLeft + current.width() * mScrollPivotX
                + (next.mLeft + next.width() * mScrollPivotX - current.mLeft - current.width() * mScrollPivotX) * offset;
        mScrollView.scrollTo((int) (x - mScrollView.getWidth() * mScrollPivotX), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTitleContainer == null) {
            return;
        }
        mCurrentIndex = position;
        mLastOffset = positionOffset;
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = mTitleContainer.getChildCount();
        // The left page of the pair always gets onLeave and the right one onEnter, both with the
        // raw offset, whichever way the swipe goes; the library's navigator works out from the
        // scroll direction which title is leaving and which is entering.
        if (positionOffset > 0 && position + 1 < count) {
            ((IPagerTitleView) mTitleContainer.getChildAt(position)).onLeave(position, count, positionOffset, true);
            ((IPagerTitleView) mTitleContainer.getChildAt(position + 1)).onEnter(position + 1, count, positionOffset, true);
        }
        scrollToCurrent(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        if (mTitleContainer == null) {
            return;
        }
        mCurrentIndex = position;
        mLastOffset = 0;
        selectTitles(position);
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
            mIndicator.onPageScrolled(position, 0, 0);
        }
        scrollToCurrent(position, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
