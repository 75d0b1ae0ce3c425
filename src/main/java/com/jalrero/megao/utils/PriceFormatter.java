package com.jalrero.megao.utils;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows prices on the goods, cart and order screens: "¥ 12.50", "- ¥ 3.00", a labelled total.
 */
public class PriceFormatter {

    public static void setPrice(TextView textView, Double price) {
        textView.setText(format(price));
    }

    /** A price the app computed as a decimal string, e.g. "179.7" shows "¥ 179.70". */
    public static void setPrice(TextView textView, String price) {
        setPrice(textView, Double.valueOf(price));
    }

    /** An amount taken off the order: "- ¥ 3.00". */
    public static void setDeductionPrice(TextView textView, Double price) {
        textView.setText("- " + format(price));
    }

    /** label, then the price in color: "合计：¥ 37.50". */
    public static void setPriceText(TextView textView, double price, String label, String color) {
        SpannableString text = new SpannableString(label + format(price));
        text.setSpan(new ForegroundColorSpan(Color.parseColor(color)), label.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }

    /** label, then the price as given: "已优惠：¥ 7.50". */
    public static void setPriceText(TextView textView, String price, String label) {
        textView.setText(label + price);
    }

    /** A struck-through price (the market price beside the shop's). */
    public static void strikeThrough(TextView textView) {
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /** The purchase terms' link: underlined. */
    public static void styleProtocol(TextView textView) {
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    private static String format(Double price) {
        return "¥ " + String.format(Locale.US, "%.2f", price == null ? 0d : price);
    }
}
