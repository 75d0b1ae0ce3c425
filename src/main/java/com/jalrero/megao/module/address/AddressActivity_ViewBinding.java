/*
 * Connects AddressActivity's views and click handlers. The constructor looks up the title, list
 * and refresh layout and assigns them to the activity's fields, then attaches debouncing listeners
 * on the back icon and the add button that forward to the activity's onClick. unbind reverses all
 * of this, and calling it a second time throws.
 */
package com.jalrero.megao.module.address;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

public class AddressActivity_ViewBinding implements Unbinder {
    private AddressActivity target;

    /**
     * These views are kept only so that unbind can detach their listeners.
     */
    private View toolbarLeftView;
    private View addView;

    @UiThread
    public AddressActivity_ViewBinding(AddressActivity target) {
        // Without an explicit source view, lookups search the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressActivity_ViewBinding(final AddressActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or a wrong type raises an error whose message names the field, such as
        // "field 'tvTitle'".
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
        target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", MSRefreshPtrLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
        toolbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
        addView = view;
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
        AddressActivity target = this.target;
        // target is cleared on the first unbind, so a second call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rcy = null;
        target.ptr = null;

        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
