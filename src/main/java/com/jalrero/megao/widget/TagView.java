/*
 * Lays out a horizontal row of a 14 dp square icon followed by the text, with 10 dp padding on
 * each side. setText and getText go straight to the text view. setImageResource takes a URL, not a
 * resource id: it hides the icon when the URL is null or empty and loads it otherwise.
 */
package com.jalrero.megao.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrero.megao.image.ImageLoader;

/**
 * A search tag: an optional small icon (by URL) before its text.
 */
public class TagView extends LinearLayout {

    private final ImageView iconIv;
    private final TextView textTv;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        iconIv = new ImageView(context);
        // The icon slot is always 14 dp square, whatever size the loaded picture has.
        addView(iconIv, new LayoutParams(size, size));
        textTv = new TextView(context);
        addView(textTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        textTv.setText(text);
    }

    public CharSequence getText() {
        return textTv.getText();
    }

    /** The icon's URL; none hides the icon. */
    public void setImageResource(String url) {
        // GONE also removes the icon's space, so the text then starts right at the padding.
        iconIv.setVisibility(TextUtils.isEmpty(url) ? GONE : VISIBLE);
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.create(getContext()).setUrl(url).loadInto(iconIv);
        }
    }
}
