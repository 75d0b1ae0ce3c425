/*
 * Builds a menu label: a MUIAlphaTextView with dark grey 15sp text, vertically centred, wrapping
 * its width and filling the parent's height.
 */
package com.jalrero.megao.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vit.vmui.alpha.MUIAlphaTextView;
import com.vit.vmui.util.ScreenUtil;

public class TextFactory {

    /**
     * 创建菜单文本
     */
    public static TextView createTextView(Context context, String showTitle) {

        MUIAlphaTextView mTextView = new MUIAlphaTextView(context);
        mTextView.setTextColor(Color.parseColor("#333333"));
        mTextView.setTextSize(15.0F);
        mTextView.setText(showTitle);
        mTextView.setGravity(Gravity.CENTER_VERTICAL);

        int padding = ScreenUtil.dpToPx(context, 8);
        // These are LinearLayout params, so the view is meant to be added to a LinearLayout
        // parent.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mTextView.setLayoutParams(textParams);
        // The left padding is 10dp and the other sides 8dp, each converted to pixels for the
        // screen's density.
        mTextView.setPadding(ScreenUtil.dpToPx(context, 10), padding, padding, padding);
        return mTextView;
    }

}
