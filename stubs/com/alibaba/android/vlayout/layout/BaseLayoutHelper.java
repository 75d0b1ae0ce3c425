// Stand-in for vlayout (com.alibaba.android.vlayout): the served 1.2.40/1.3.0 are built on the pre-AndroidX
// support RecyclerView and cannot serve the AndroidX RecyclerView that both halves share. Written from the callers.
package com.alibaba.android.vlayout.layout;

/** A layout helper whose block can have a background colour. */
public abstract class BaseLayoutHelper extends MarginLayoutHelper {
    protected int mBgColor;

    public void setBgColor(int bgColor) {
        mBgColor = bgColor;
    }

    public int getBgColor() {
        return mBgColor;
    }
}
