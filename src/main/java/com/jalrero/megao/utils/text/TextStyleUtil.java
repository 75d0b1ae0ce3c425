package com.jalrero.megao.utils.text;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Marks part of a label: the form titles show their leading '*' (required) in red.
 */
public class TextStyleUtil {

    /** Shows text with the characters from start (inclusive) to end (exclusive) in red. */
    public static void setStyledText(TextView textView, String text, int start, int end) {
        SpannableString styled = new SpannableString(text);
        styled.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(styled);
    }
}
