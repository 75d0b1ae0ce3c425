// Stand-in for PinnedSectionItemDecoration (com.oushangfeng.pinnedsectionitemdecoration), which no registry serves.
// Written from the callers.
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the last section header (a row of one of the pinned view types) scrolled past drawn at the top of the
 * list; the next header coming up pushes it out.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final int[] mPinnedTypes;
    private int mDataPositionOffset;
    private RecyclerView.ViewHolder mPinnedHolder;
    private int mPinnedPosition = RecyclerView.NO_POSITION;

    private PinnedHeaderItemDecoration(Builder builder) {
        mPinnedTypes = builder.types;
    }

    public void setDataPositionOffset(int offset) {
        mDataPositionOffset = offset;
    }

    public int getPinnedHeaderPosition() {
        return mPinnedPosition;
    }

    private boolean isPinned(RecyclerView.Adapter adapter, int position) {
        int type = adapter.getItemViewType(position);
        for (int t : mPinnedTypes) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int pinned = RecyclerView.NO_POSITION;
        for (int p = Math.min(first, adapter.getItemCount() - 1); p >= mDataPositionOffset; p--) {
            if (isPinned(adapter, p)) {
                pinned = p;
                break;
            }
        }
        if (pinned == RecyclerView.NO_POSITION) {
            return;
        }
        if (mPinnedHolder == null || mPinnedPosition != pinned || mPinnedHolder.getItemViewType() != adapter.getItemViewType(pinned)) {
            mPinnedHolder = adapter.createViewHolder(parent, adapter.getItemViewType(pinned));
            adapter.bindViewHolder(mPinnedHolder, pinned);
            mPinnedPosition = pinned;
        }
        View header = mPinnedHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0 ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > pinned && position != RecyclerView.NO_POSITION && isPinned(adapter, position)) {
                int top = child.getTop();
                if (top < header.getMeasuredHeight()) {
                    offset = Math.min(0, top - header.getMeasuredHeight());
                }
                break;
            }
        }
        int save = c.save();
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        header.draw(c);
        c.restoreToCount(save);
    }

    /**
     * Only the pinned view types are kept here. The library's builder also sets dividers and a
     * listener for clicks on the pinned header, which here is only drawn and takes no touches.
     */
    public static class Builder {
        private final int[] types;

        public Builder(int... pinnedHeaderTypes) {
            types = pinnedHeaderTypes;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }
}
