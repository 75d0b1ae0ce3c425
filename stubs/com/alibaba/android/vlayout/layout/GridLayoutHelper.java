// Stand-in for vlayout (com.alibaba.android.vlayout): the served 1.2.40/1.3.0 are built on the pre-AndroidX
// support RecyclerView and cannot serve the AndroidX RecyclerView that both halves share. Written from the callers.
package com.alibaba.android.vlayout.layout;

import android.graphics.Rect;

/**
 * Rows in a grid of {@code spanCount} equal columns with gaps between them. With auto-expand (the default) the
 * cells of an incomplete last row share its whole width.
 */
public class GridLayoutHelper extends BaseLayoutHelper {
    private int mSpanCount;
    private int mHGap;
    private int mVGap;
    private boolean mIsAutoExpand = true;

    public GridLayoutHelper(int spanCount) {
        this(spanCount, -1);
    }

    public GridLayoutHelper(int spanCount, int itemCount) {
        this(spanCount, itemCount, 0);
    }

    public GridLayoutHelper(int spanCount, int itemCount, int gap) {
        setSpanCount(spanCount);
        setItemCount(Math.max(itemCount, 0));
        setGap(gap);
    }

    public void setSpanCount(int spanCount) {
        mSpanCount = Math.max(1, spanCount);
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setGap(int gap) {
        setHGap(gap);
        setVGap(gap);
    }

    public void setHGap(int hGap) {
        mHGap = Math.max(0, hGap);
    }

    public void setVGap(int vGap) {
        mVGap = Math.max(0, vGap);
    }

    public void setAutoExpand(boolean isAutoExpand) {
        mIsAutoExpand = isAutoExpand;
    }

    @Override
    public int getRequiredSpans() {
        int lcm = 1;
        for (int n = mIsAutoExpand ? 1 : mSpanCount; n <= mSpanCount; n++) {
            lcm = lcm / gcd(lcm, n) * n;
        }
        return lcm;
    }

    private static int gcd(int a, int b) {
        return b == 0 ? a : gcd(b, a % b);
    }

    /** Cells in the row of this offset. */
    private int columnsOf(int offset) {
        int rowStart = offset / mSpanCount * mSpanCount;
        return mIsAutoExpand ? Math.min(mSpanCount, getItemCount() - rowStart) : mSpanCount;
    }

    private boolean lastInShortRow(int offset) {
        int rowStart = offset / mSpanCount * mSpanCount;
        int inRow = Math.min(mSpanCount, getItemCount() - rowStart);
        return !mIsAutoExpand && inRow < mSpanCount && offset == rowStart + inRow - 1;
    }

    @Override
    public int getSpanSize(int offset, int totalSpans) {
        int cell = totalSpans / columnsOf(offset);
        if (lastInShortRow(offset)) {
            // the row's last cell takes the rest of the row, so no other block's row starts beside it
            int used = (offset % mSpanCount) * cell;
            return totalSpans - used;
        }
        return cell;
    }

    @Override
    public void getItemOffsets(Rect outRect, int offset, int width) {
        int cols = columnsOf(offset);
        int col = offset % mSpanCount;
        int start = startSpace();
        int end = endSpace();
        float each = (start + end + (cols - 1) * mHGap) / (float) cols;
        int left = Math.round(start + col * (mHGap - each));
        int right = Math.round(each) - left;
        if (lastInShortRow(offset)) {
            right += (mSpanCount - col - 1) * (width / mSpanCount);
        }
        int row = offset / mSpanCount;
        int lastRow = (getItemCount() - 1) / mSpanCount;
        outRect.set(left, row == 0 ? topSpace() : mVGap, right, row == lastRow ? bottomSpace() : 0);
    }
}
