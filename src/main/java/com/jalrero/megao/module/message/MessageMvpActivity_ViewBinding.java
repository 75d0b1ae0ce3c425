/*
 * Connects MessageMvpActivity's view fields to views in its layout by id. It also routes clicks on
 * the toolbar's left and right icons to onViewClicked. The constructor fills the fields and sets
 * the listeners. unbind reverses this once by nulling the fields and removing both listeners.
 * After that, a second unbind throws.
 */
package com.jalrero.megao.module.message;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.jalrero.megao.weiget.refresh.CustomPtrLayout;

public class MessageMvpActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null marks the bindings as cleared.
     */
    private MessageMvpActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View viewToolbarLeft;
    private View viewToolbarRight;

    @UiThread
    public MessageMvpActivity_ViewBinding(MessageMvpActivity target) {
        // Searches the whole window, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageMvpActivity_ViewBinding(final MessageMvpActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is of another type; the quoted text names the
        // field in that error.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivLeft'", ImageView.class);
        viewToolbarLeft = view;
        // The debouncing listener ignores rapid repeat taps, so one burst of taps triggers
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_toolbar_right, "field 'ivRight'", ImageView.class);
        viewToolbarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", CustomPtrLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageMvpActivity target = this.target;
        // Guards against a second unbind, since the view references below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.ivLeft = null;
        target.tv = null;
        target.ivRight = null;
        target.ptr = null;

        // Removing the listeners stops the views from keeping a reference to the finished
        // activity.
        viewToolbarLeft.setOnClickListener(null);
        viewToolbarLeft = null;
        viewToolbarRight.setOnClickListener(null);
        viewToolbarRight = null;

    }
}
