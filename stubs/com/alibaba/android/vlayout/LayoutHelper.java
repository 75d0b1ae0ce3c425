// Stand-in for vlayout (com.alibaba.android.vlayout): the served 1.2.40/1.3.0 are built on the pre-AndroidX
// support RecyclerView and cannot serve the AndroidX RecyclerView that both halves share. Written from the callers.
package com.alibaba.android.vlayout;

import android.graphics.Rect;

/**
 * How the rows of one sub-adapter of a {@link DelegateAdapter} are laid out by the {@link VirtualLayoutManager}:
 * the span each row takes of the manager's grid, and the space around it.
 */
public abstract class LayoutHelper {
    private int mStart = -1;
    private int mEnd = -1;
    private int mItemCount;

    /** The first and last adapter positions (in the whole list) this helper lays out. */
    public void setRange(int start, int end) {
        mStart = start;
        mEnd = end;
    }

    public int getRangeStart() {
        return mStart;
    }

    public int getRangeEnd() {
        return mEnd;
    }

    public boolean isInRange(int position) {
        return position >= mStart && position <= mEnd;
    }

    public void setItemCount(int itemCount) {
        mItemCount = itemCount;
    }

    public int getItemCount() {
        return mItemCount;
    }

    /** The spans (out of {@code totalSpans}) the row at this position inside the helper takes. */
    public abstract int getSpanSize(int offset, int totalSpans);

    /** The spans the helper needs the grid to be divisible by. */
    public int getRequiredSpans() {
        return 1;
    }

    /** The space around the row at this position inside the helper; {@code width} is the list's inner width. */
    public abstract void getItemOffsets(Rect outRect, int offset, int width);
}
