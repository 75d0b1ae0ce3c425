// Stand-in for vlayout (com.alibaba.android.vlayout): the served 1.2.40/1.3.0 are built on the pre-AndroidX
// support RecyclerView and cannot serve the AndroidX RecyclerView that both halves share. Written from the callers.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical layout manager that lays out each block of rows by its {@link LayoutHelper}: a grid whose span count
 * every helper divides, each row taking the spans its helper gives it, and the helper's margins, paddings and gaps
 * as item offsets.
 */
public class VirtualLayoutManager extends GridLayoutManager {
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private List<LayoutHelper> mHelpers = new ArrayList<>();
    private final RecyclerView.ItemDecoration mDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            LayoutHelper helper = findLayoutHelperByPosition(position);
            if (helper == null) {
                outRect.setEmpty();
                return;
            }
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            helper.getItemOffsets(outRect, position - helper.getRangeStart(), width);
        }
    };

    public VirtualLayoutManager(@NonNull Context context) {
        this(context, VERTICAL);
    }

    public VirtualLayoutManager(@NonNull Context context, int orientation) {
        this(context, orientation, false);
    }

    public VirtualLayoutManager(@NonNull Context context, int orientation, boolean reverseLayout) {
        super(context, 1, orientation, reverseLayout);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                LayoutHelper helper = findLayoutHelperByPosition(position);
                return helper == null ? getSpanCount() : helper.getSpanSize(position - helper.getRangeStart(), getSpanCount());
            }
        });
    }

    public void setLayoutHelpers(List<LayoutHelper> helpers) {
        mHelpers = helpers == null ? new ArrayList<LayoutHelper>() : new ArrayList<>(helpers);
        int spans = 1;
        for (LayoutHelper helper : mHelpers) {
            int n = helper.getRequiredSpans();
            spans = spans / gcd(spans, n) * n;
        }
        if (spans != getSpanCount()) {
            setSpanCount(spans);
        }
        getSpanSizeLookup().invalidateSpanIndexCache();
        requestLayout();
    }

    private static int gcd(int a, int b) {
        return b == 0 ? a : gcd(b, a % b);
    }

    @NonNull
    public List<LayoutHelper> getLayoutHelpers() {
        return mHelpers;
    }

    public LayoutHelper findLayoutHelperByPosition(int position) {
        for (LayoutHelper helper : mHelpers) {
            if (helper.isInRange(position)) {
                return helper;
            }
        }
        return null;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.removeItemDecoration(mDecoration);
        view.addItemDecoration(mDecoration);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeItemDecoration(mDecoration);
        super.onDetachedFromWindow(view, recycler);
    }
}
