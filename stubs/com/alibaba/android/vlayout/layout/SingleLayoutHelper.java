// Stand-in for vlayout (com.alibaba.android.vlayout): the served 1.2.40/1.3.0 are built on the pre-AndroidX
// support RecyclerView and cannot serve the AndroidX RecyclerView that both halves share. Written from the callers.
package com.alibaba.android.vlayout.layout;

import android.graphics.Rect;

/** One row, the full width (a header, a footer, a spacer). */
public class SingleLayoutHelper extends BaseLayoutHelper {
    @Override
    public void setItemCount(int itemCount) {
        super.setItemCount(itemCount > 0 ? 1 : 0);
    }

    @Override
    public int getSpanSize(int offset, int totalSpans) {
        return totalSpans;
    }

    @Override
    public void getItemOffsets(Rect outRect, int offset, int width) {
        outRect.set(startSpace(), topSpace(), endSpace(), bottomSpace());
    }
}
