/*
 * Connects UserInfoActivity to its layout by finding each view by id under a root view. It assigns
 * the four annotated fields and routes clicks on five views to onClick through debouncing
 * listeners. The listener-bearing views are kept so that unbind can detach them and clear every
 * field. Calling unbind a second time throws.
 */
package com.jalrero.megao.module.setting;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private UserInfoActivity target;

    /**
     * Views that carry listeners, kept so unbind can remove them.
     */
    private View toolbarLeftView;
    private View toolbarRightView;
    private View headImageView;
    private View headTextView;
    private View gendersView;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Uses the window's decor view as the root, so it must run after the content view is set
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The text names the field and method for
        // that error message.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvSubmit'", TextView.class);
        toolbarRightView = view;
        // The debouncing listener ignores further clicks until the current one is re-enabled on
        // the main thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sdv_head, "field 'sdvHead' and method 'onClick'");
        target.sdvHead = Utils.castView(view, R.id.sdv_head, "field 'sdvHead'", SimpleDraweeView.class);
        headImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These two views are looked up and cast in one call and get no click listener.
        target.edtNick = Utils.findRequiredViewAsType(source, R.id.edt_nick, "field 'edtNick'", EditText.class);
        target.tvGenders = Utils.findRequiredViewAsType(source, R.id.tv_genders, "field 'tvGenders'", TextView.class);
        // The back button, head label and gender row are bound only for clicks and have no field
        // in the activity.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
        toolbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_head, "method 'onClick'");
        headTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_genders, "method 'onClick'");
        gendersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared so it no longer holds the views.
        target.tvSubmit = null;
        target.sdvHead = null;
        target.edtNick = null;
        target.tvGenders = null;

        // Removing each listener drops the view's reference back to the activity through the
        // anonymous listener.
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        headImageView.setOnClickListener(null);
        headImageView = null;
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
        headTextView.setOnClickListener(null);
        headTextView = null;
        gendersView.setOnClickListener(null);
        gendersView = null;
    }
}
