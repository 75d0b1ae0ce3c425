/*
 * Builds a bottom-anchored picker dialog on each show: a fresh vertical root holding a bar of
 * cancel, title and confirm, with the subclass's content view under it. The Dialog object is made
 * once and reused, so a second show replaces its content instead of stacking a new dialog. Confirm
 * goes through onSubmit, which dismisses and lets subclasses report; cancel only dismisses.
 */
package com.jalrero.megao.widget.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.qqtheme.framework.widget.WheelView;

/**
 * A picker dialog at the bottom of the screen: a bar with cancel, the title and confirm over the
 * content view that the subclass builds from its wheels. Confirm closes the dialog and calls
 * onSubmit.
 */
public abstract class BaseBottomDialog {

    protected Activity activity;
    /**
     * Created on the first show and kept for every later show.
     */
    private Dialog dialog;
    /**
     * Read only while show builds the bar, so a title set while the dialog is open appears on the
     * next show.
     */
    private CharSequence title;

    public BaseBottomDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Called on every show; handing back the same view as last time works because show detaches it
     * from its old root first.
     */
    @NonNull
    protected abstract View createContentView();

    /** A wheel styled for these pickers. */
    protected WheelView createWheelView() {
        WheelView wheelView = new WheelView(activity);
        wheelView.setTextSize(16);
        wheelView.setTextColor(0xFF999999, 0xFF333333);
        wheelView.setCycleDisable(true);
        return wheelView;
    }

    /** Called when the user confirms; subclasses report their selection after calling it. */
    protected void onSubmit() {
        dismiss();
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(activity);
        bar.addView(barText("取消", v -> dismiss()), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(barText(title, null), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(barText("确定", v -> onSubmit()), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar);
        View content = createContentView();
        // A view can have only one parent: content kept by the subclass is still inside the
        // previous show's root, and adding it again without this removal would throw
        // IllegalStateException.
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        root.addView(content);
        dialog.setContentView(root);
        // Full screen width, and only as tall as the bar plus the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void dismiss() {
        // Calling dismiss before the first show, or when already closed, does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private TextView barText(CharSequence text, View.OnClickListener click) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // These padding values are raw pixels, not dp.
        view.setPadding(36, 30, 36, 30);
        view.setOnClickListener(click);
        return view;
    }
}
