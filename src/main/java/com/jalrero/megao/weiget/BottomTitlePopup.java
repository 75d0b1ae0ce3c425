/*
 * Builds its own view tree in code: a white vertical panel with a height of heightRatio times the
 * screen height, holding a title row and a content frame below it. The title row stays hidden
 * until a title, subtitle or close icon is set. The screen's view goes into the frame through the
 * overridden setContentView.
 */
package com.jalrero.megao.weiget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import razerdp.basepopup.BasePopupWindow;

/**
 * A popup rising from the bottom over heightRatio of the screen: an optional title row (title,
 * subtitle, close icon) above the content the screen puts in.
 */
public class BottomTitlePopup extends BasePopupWindow {

    private final LinearLayout panel;
    private final LinearLayout titleRow;
    private final TextView titleText;
    private final TextView subTitleText;
    private final ImageView closeIcon;
    private final FrameLayout content;

    public BottomTitlePopup(Context context, float heightRatio) {
        super(context);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        titleRow = new LinearLayout(context);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        titleRow.setVisibility(View.GONE);
        // 12 dp converted to pixels, e.g. 36 px at density 3.0.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        titleRow.setPadding(pad, pad, pad, pad);
        titleText = new TextView(context);
        subTitleText = new TextView(context);
        subTitleText.setPadding(pad, 0, pad, 0);
        closeIcon = new ImageView(context);
        closeIcon.setOnClickListener(v -> dismiss());
        titleRow.addView(titleText);
        // Zero width with weight 1 lets the subtitle fill the space between the title and the
        // close icon, which keeps the icon at the right edge.
        titleRow.addView(subTitleText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleRow.addView(closeIcon);
        content = new FrameLayout(context);
        panel.addView(titleRow);
        // Zero height with weight 1 gives the frame all the height below the title row, whether
        // the row is shown or not.
        panel.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // E.g. heightRatio 0.6 on a screen 2000 px tall makes the panel 1200 px.
        panel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (context.getResources().getDisplayMetrics().heightPixels * heightRatio)));
        setPopupGravity(Gravity.BOTTOM);
        // Calls super directly, because this class's own setContentView only fills the content
        // frame.
        super.setContentView(panel);
    }

    /** Puts the screen's view below the title row. */
    @Override
    public void setContentView(View view) {
        // A view still attached to another parent cannot be added again, so it is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        content.removeAllViews();
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTitle(String title) {
        titleText.setText(title);
        titleRow.setVisibility(View.VISIBLE);
    }

    public void setSubTitle(String subTitle) {
        subTitleText.setText(subTitle);
        titleRow.setVisibility(View.VISIBLE);
    }

    public void setCloseIcon(int resId) {
        closeIcon.setImageResource(resId);
        titleRow.setVisibility(View.VISIBLE);
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        // Replaces the default dismiss action, so the new listener has to dismiss the popup itself
        // if it should close.
        closeIcon.setOnClickListener(listener);
    }
}
