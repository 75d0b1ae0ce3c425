package com.jalrero.megao.utils;

import android.widget.TextView;

import java.util.Locale;

/**
 * Shows prices as "¥ 12.50" in the lists' text views.
 */
public class PriceTextUtils {

    public static void setPrice(TextView textView, Double price) {
        textView.setText(format(price));
    }

    public static void setPriceWithSuffix(TextView textView, Double price, String suffix) {
        textView.setText(format(price) + suffix);
    }

    /** The price text as the server sent it. */
    public static void setPriceString(TextView textView, String price) {
        textView.setText("¥ " + price);
    }

    /** A price range "¥ start-end", or one price when both ends are equal. */
    public static void setRange(TextView textView, String start, String end) {
        textView.setText(start.equals(end) ? "¥ " + start : "¥ " + start + "-" + end);
    }

    private static String format(Double price) {
        return "¥ " + String.format(Locale.US, "%.2f", price == null ? 0d : price);
    }
}
