// Stand-in for com.vit.vmui's rounded button (library not served), written from its callers: a
// button drawn on a rounded background.
package com.vit.vmui.widget.roundwidget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class MUIRoundButton extends AppCompatButton {

    public MUIRoundButton(Context context) {
        this(context, null);
    }

    public MUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            GradientDrawable round = new GradientDrawable();
            round.setCornerRadius(100);
            round.setStroke(1, getCurrentTextColor());
            setBackground(round);
        }
    }
}
