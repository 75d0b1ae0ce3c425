/*
 * Replaces a text range with the same text drawn inside a rounded outline. getSize and draw
 * measure the text the same way and add the padding on both sides, so the width reserved on the
 * line matches the width of the outline.
 */
package com.jalrero.megao.widget.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * A promotion word (e.g. "满减") drawn in a rounded outline: text colour, outline colour and the
 * horizontal padding in pixels.
 */
public class PromotionSpan extends ReplacementSpan {

    private final int textColor;
    private final int boundaryColor;
    private final int padding;
    private final float radius;

    public PromotionSpan(int textColor, int boundaryColor, int padding, Context context) {
        this.textColor = textColor;
        this.boundaryColor = boundaryColor;
        this.padding = padding;
        // A 3 dp corner radius turned into pixels once; at density 2 it is 6 px.
        this.radius = 3 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Text width plus padding on each side: 40 px of text with padding 6 reserves 52 px. fm is
        // left as is, so the line height comes from the surrounding text.
        return (int) paint.measureText(text, start, end) + padding * 2;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The paint is shared with the rest of the line, so its colour and style are saved here
        // and put back at the end; otherwise text after the span would be drawn as an outline in
        // the span's colours.
        int color = paint.getColor();
        Paint.Style style = paint.getStyle();
        float width = paint.measureText(text, start, end) + padding * 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(boundaryColor);
        // The outline runs from ascent to descent around baseline y (ascent is negative, so y +
        // ascent is above it), i.e. the glyph height rather than the whole line's top to bottom.
        canvas.drawRoundRect(new RectF(x, y + paint.ascent(), x + width, y + paint.descent()), radius, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        // Text starts after the left padding, on the same baseline as the text around it.
        canvas.drawText(text, start, end, x + padding, y, paint);
        paint.setColor(color);
        paint.setStyle(style);
    }
}
