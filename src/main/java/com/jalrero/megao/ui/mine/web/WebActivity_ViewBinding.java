/*
 * Connects WebActivity's mContentLl field to the ll_content view. The one-argument constructor
 * searches the activity's window decor view, and unbind clears the field. findRequiredViewAsType
 * fails if the view is absent.
 */
package com.jalrero.megao.ui.mine.web;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        target.mContentLl = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mContentLl'", LinearLayout.class);
    }

    @Override
    @CallSuper public void unbind() {
        WebActivity target = this.target;
        // A second unbind throws because target was already cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentLl = null;
    }
}
