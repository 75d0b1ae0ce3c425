// Stand-in for com.vit.vmui's top bar (library not served), written from its callers: a bar with a
// centred title, back buttons on the left and image or text buttons on the right.
package com.vit.vmui.widget.topbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MUITopBar extends RelativeLayout {

    private final TextView titleView;
    private final LinearLayout leftBox;
    private final LinearLayout rightBox;
    private View backButton;

    public MUITopBar(Context context) {
        this(context, null);
    }

    public MUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);
        leftBox = new LinearLayout(context);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_START);
        addView(leftBox, leftParams);
        rightBox = new LinearLayout(context);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_END);
        addView(rightBox, rightParams);
    }

    /** A bar whose layout leaves its height open is 48dp high; its rows fill that height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(48 * getResources().getDisplayMetrics().density), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public TextView setTitle(CharSequence title) {
        titleView.setText(title);
        return titleView;
    }

    public TextView setTitle(int resId) {
        return setTitle(getContext().getText(resId));
    }

    public TextView getTitleView() {
        return titleView;
    }

    /** A back arrow on the left; the screen sets what a click does. */
    public ImageButton addLeftBackImageButton() {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(android.R.drawable.ic_menu_revert);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setContentDescription("返回");
        leftBox.addView(button);
        backButton = button;
        return button;
    }

    public ImageButton addBackButton() {
        return addLeftBackImageButton();
    }

    public ImageButton addLeftBackButton() {
        return addLeftBackImageButton();
    }

    public ImageButton addLeftBackButton(int colorRes) {
        return addColoredBackButton(colorRes);
    }

    /** A back arrow tinted with the colour resource. */
    public ImageButton addColoredBackButton(int colorRes) {
        ImageButton button = addLeftBackImageButton();
        button.setColorFilter(getResources().getColor(colorRes));
        return button;
    }

    /** The back arrow, added when the screen has not added one (a screen that only sets its click has one). */
    public View getBackButton() {
        return backButton != null ? backButton : addLeftBackImageButton();
    }

    public ImageButton addRightImageButton(int drawableRes) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(drawableRes);
        button.setBackgroundColor(Color.TRANSPARENT);
        rightBox.addView(button);
        return button;
    }

    public Button addRightTextButton(CharSequence text) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setBackgroundColor(Color.TRANSPARENT);
        rightBox.addView(button);
        return button;
    }

    public Button addRightTextButton(int resId) {
        return addRightTextButton(getContext().getText(resId));
    }
}
