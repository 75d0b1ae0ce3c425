// Stand-in for vlayout (com.alibaba.android.vlayout): the served 1.2.40/1.3.0 are built on the pre-AndroidX
// support RecyclerView and cannot serve the AndroidX RecyclerView that both halves share. Written from the callers.
package com.alibaba.android.vlayout.layout;

import android.graphics.Rect;

/** Rows one below the other, the full width, with an optional divider height between them. */
public class LinearLayoutHelper extends BaseLayoutHelper {
    private int mDividerHeight;

    public LinearLayoutHelper() {
        this(0);
    }

    public LinearLayoutHelper(int dividerHeight) {
        mDividerHeight = dividerHeight;
    }

    public void setDividerHeight(int dividerHeight) {
        mDividerHeight = Math.max(0, dividerHeight);
    }

    @Override
    public int getSpanSize(int offset, int totalSpans) {
        return totalSpans;
    }

    @Override
    public void getItemOffsets(Rect outRect, int offset, int width) {
        outRect.set(startSpace(), offset == 0 ? topSpace() : mDividerHeight, endSpace(),
                offset == getItemCount() - 1 ? bottomSpace() : 0);
    }
}
