// Stand-in for AndroidPicker's WheelView (cn.qqtheme.framework), which no registry serves. Written from the callers.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import cn.qqtheme.framework.entity.WheelItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A wheel of text items: the selected one in the middle between two lines, {@code offset} items above and below
 * it. Dragging turns the wheel; letting go settles on the nearest item and tells the listener.
 */
public class WheelView extends View {
    private final List<String> mItems = new ArrayList<>();
    private int mSelectedIndex;
    private int mOffset = 2;
    private int mNormalColor = Color.parseColor("#999999");
    private int mFocusColor = Color.parseColor("#333333");
    private boolean mCycleDisable = true;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mDragOffset;
    private float mLastY;
    private OnItemSelectListener mListener;

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
        mLinePaint.setColor(Color.parseColor("#DDDDDD"));
        mLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
    }

    public void setItems(List<?> items) {
        mItems.clear();
        if (items != null) {
            for (Object item : items) {
                mItems.add(item instanceof WheelItem ? ((WheelItem) item).getName() : String.valueOf(item));
            }
        }
        mSelectedIndex = Math.max(0, Math.min(mSelectedIndex, mItems.size() - 1));
        mDragOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setItems(List<?> items, int index) {
        setItems(items);
        setSelectedIndex(index);
    }

    public void setItems(String[] items) {
        setItems(Arrays.asList(items));
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < mItems.size()) {
            mSelectedIndex = index;
            mDragOffset = 0;
            invalidate();
        }
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public String getSelectedItem() {
        return mItems.isEmpty() ? null : mItems.get(mSelectedIndex);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mListener = listener;
    }

    public void setOffset(int offset) {
        mOffset = Math.max(1, offset);
        requestLayout();
    }

    public void setTextSize(float sp) {
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setTextColor(int color) {
        mFocusColor = color;
        invalidate();
    }

    public void setTextColor(int normalColor, int focusColor) {
        mNormalColor = normalColor;
        mFocusColor = focusColor;
        invalidate();
    }

    public void setDividerColor(int color) {
        mLinePaint.setColor(color);
        invalidate();
    }

    public void setCycleDisable(boolean cycleDisable) {
        mCycleDisable = cycleDisable;
    }

    private float itemHeight() {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        return (fm.descent - fm.ascent) * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * (mOffset * 2 + 1)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, mLinePaint);
        if (mItems.isEmpty()) {
            return;
        }
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = -mOffset - 1; i <= mOffset + 1; i++) {
            int index = mSelectedIndex + i;
            if (!mCycleDisable) {
                index = ((index % mItems.size()) + mItems.size()) % mItems.size();
            } else if (index < 0 || index >= mItems.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + mDragOffset;
            mPaint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? mFocusColor : mNormalColor);
            canvas.drawText(mItems.get(index), x, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragOffset += event.getY() - mLastY;
                mLastY = event.getY();
                settle(false);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Letting go snaps straight to the nearest item, with no fling or settling
                // animation, unlike the AndroidPicker wheel, which keeps turning after a fling
                // before it settles.
                settle(true);
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** Turns whole items out of the drag offset; at the end, drops the rest and reports the item. */
    private void settle(boolean finish) {
        float itemHeight = itemHeight();
        int steps = finish ? Math.round(mDragOffset / itemHeight) : (int) (mDragOffset / itemHeight);
        if (steps != 0) {
            int index = mSelectedIndex - steps;
            if (mCycleDisable) {
                index = Math.max(0, Math.min(index, mItems.size() - 1));
            } else {
                index = ((index % mItems.size()) + mItems.size()) % mItems.size();
            }
            mSelectedIndex = index;
            mDragOffset -= steps * itemHeight;
        }
        if (finish) {
            mDragOffset = 0;
            if (mListener != null) {
                mListener.onSelected(mSelectedIndex);
            }
        }
    }
}
