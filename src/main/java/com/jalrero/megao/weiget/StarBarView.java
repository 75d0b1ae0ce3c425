/*
 * Draws five circles as a score from 0 to 5 and lets a tap set it. On finger lift, onTouchEvent
 * maps the touch x to a star count and passes it to setStarRating, which clamps it and redraws.
 * The event then goes on to View's own handling, so the click listener fires after the score has
 * changed and can read getStarRating. onDraw fills circle i with the on paint while i is below the
 * score.
 */
package com.jalrero.megao.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars for a score from 0 to 5 in whole stars: touching a star sets the score to
 * it, and the click that follows lets the screen read the new score.
 */
public class StarBarView extends View {

    private static final int STARS = 5;
    private final Paint onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint offPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float starRating;

    public StarBarView(Context context) {
        this(context, null);
    }

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onPaint.setColor(0xFFEF4B4B);
        offPaint.setColor(0xFFDDDDDD);
        setClickable(true);
    }

    public float getStarRating() {
        return starRating;
    }

    public void setStarRating(float starRating) {
        // Clamps to [0, STARS] but keeps fractions. onDraw lights every circle whose index is
        // below the score, so 2.3 lights three (indices 0, 1 and 2).
        this.starRating = Math.max(0, Math.min(STARS, starRating));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift sets the score, and only once the view has a width, so the division
        // below never divides by zero.
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            // Turns x into stars, rounding up. On a 200 px bar, a lift at x=90 gives
            // ceil(90*5/200) = ceil(2.25) = 3. A lift at x=0 gives 0, and one past the right edge
            // is clamped back to 5.
            setStarRating((float) Math.ceil(event.getX() * STARS / getWidth()));
        }
        // Passing the event on keeps the normal press handling of a clickable view, which raises
        // the click after the update above.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each cell asks for 20 dp square. resolveSize lets the parent's spec override the wanted
        // five-by-one cell size.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STARS;
        // The radius is 40% of the smaller side of a cell, so neighbouring circles keep a gap at
        // any aspect.
        float r = Math.min(cell, getHeight()) * 0.4f;
        for (int i = 0; i < STARS; i++) {
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, r, i < starRating ? onPaint : offPaint);
        }
    }
}
