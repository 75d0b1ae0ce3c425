/*
 * Draws a tracking time line beside each visible row. getItemOffsets reserves the left margin, and
 * onDraw paints a grey vertical line and a dot, both centred in that margin, underneath the rows.
 */
package com.jalrero.megao.ui.mine.order.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;

/**
 * The time line of an express package's tracking rows: a dot per row joined by a vertical line in
 * a 24dp left margin; the latest (first) row's dot is red.
 */
public class OrderExpressItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int left;
    private final int radius;
    private final int lineColor;
    private final int firstColor;

    public OrderExpressItemDecoration(Context context) {
        // Sizes are converted from dp to pixels and truncated. On a 2.75 density screen the margin
        // is 66px and the radius 11px.
        float density = context.getResources().getDisplayMetrics().density;
        left = (int) (24 * density);
        radius = (int) (4 * density);
        lineColor = ContextCompat.getColor(context, R.color.color_999999);
        firstColor = ContextCompat.getColor(context, R.color.color_ff0000);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = left;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        float cx = left / 2f;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // The dot sits three radii below the row's top, which is 12dp down.
            float cy = child.getTop() + radius * 3;
            paint.setColor(lineColor);
            // The first adapter row starts its line at the dot, so nothing rises above the latest
            // entry. Other rows draw from top to bottom, so the lines of adjacent rows join.
            c.drawLine(cx, position == 0 ? cy : child.getTop(), cx, child.getBottom(), paint);
            paint.setColor(position == 0 ? firstColor : lineColor);
            c.drawCircle(cx, cy, radius, paint);
        }
    }
}
