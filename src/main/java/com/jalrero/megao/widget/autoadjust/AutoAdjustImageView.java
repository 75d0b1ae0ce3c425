package com.jalrero.megao.widget.autoadjust;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose height follows its width by a width/height ratio (setScale); with no ratio
 * it measures as usual.
 */
public class AutoAdjustImageView extends AppCompatImageView {

    private float scale;

    public AutoAdjustImageView(Context context) {
        this(context, null);
    }

    public AutoAdjustImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScale(float scale) {
        this.scale = scale;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (scale > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width / scale + 0.5f));
        }
    }
}
