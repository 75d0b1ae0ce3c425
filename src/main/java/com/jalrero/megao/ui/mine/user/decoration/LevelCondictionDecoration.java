/*
 * Draws a 1dp separator under each list item, inset 15dp from both edges of the RecyclerView.
 * getItemOffsets reserves the 1dp gap below every item, and onDraw paints a rectangle into that
 * gap.
 */
package com.jalrero.megao.ui.mine.user.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.vit.vmui.util.ScreenUtil;

public class LevelCondictionDecoration extends RecyclerView.ItemDecoration {


    private Paint paint;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = ScreenUtil.dp2px(view.getContext(), 1);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // The paint is created again on every draw pass and filled with the separator colour.
        paint = new Paint();
        paint.setColor(parent.getResources().getColor(R.color.megou_config_separator));
        paint.setStyle(Paint.Style.FILL);
        int dev = ScreenUtil.dp2px(parent.getContext(), 1);
        int childCount = parent.getChildCount();
        // The loop stops one short of the child count, so the last child that is currently
        // attached gets its gap but no line is drawn in it.
        for (int i = 0; i < childCount - 1; i++) {
            View childAt = parent.getChildAt(i);

            float tY = childAt.getBottom();
            float sX = ScreenUtil.dp2px(parent.getContext(), 15);
            float eX = parent.getWidth() - sX;
            // The rectangle starts at the child's bottom edge and is dev pixels tall, so it
            // exactly fills the offset set in getItemOffsets.
            c.drawRect(sX, tY, eX, tY+dev, paint);
        }
    }
}
