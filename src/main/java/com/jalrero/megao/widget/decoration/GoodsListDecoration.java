package com.jalrero.megao.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between goods cards in a grid: a gap between columns and below each row; with edges, the
 * outer left and right sides get the same gap.
 */
public class GoodsListDecoration extends RecyclerView.ItemDecoration {

    private final int gap;
    private final boolean withEdges;

    public GoodsListDecoration(Context context, boolean withEdges) {
        this.gap = (int) (6 * context.getResources().getDisplayMetrics().density);
        this.withEdges = withEdges;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spans = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int column = parent.getChildAdapterPosition(view) % spans;
        // Each column gives up the same total width, so the cards stay equally wide.
        if (withEdges) {
            outRect.left = gap - column * gap / spans;
            outRect.right = (column + 1) * gap / spans;
        } else {
            outRect.left = column * gap / spans;
            outRect.right = gap - (column + 1) * gap / spans;
        }
        outRect.bottom = gap;
    }
}
