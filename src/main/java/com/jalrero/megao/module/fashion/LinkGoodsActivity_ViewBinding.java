/*
 * Connects LinkGoodsActivity to its layout. The constructor looks up the title, list and refresh
 * layout by id into the activity's fields. It also routes clicks on the back and submit views to
 * the activity's onClick. unbind undoes all of this and may run only once.
 */
package com.jalrero.megao.module.fashion;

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

public class LinkGoodsActivity_ViewBinding implements Unbinder {
    private LinkGoodsActivity target;

    private View viewIvBack;
    private View viewTvSubmit;

    @UiThread
    public LinkGoodsActivity_ViewBinding(LinkGoodsActivity target) {
        // The window's decor view is used as the search root, so this constructor needs the
        // activity's content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LinkGoodsActivity_ViewBinding(final LinkGoodsActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes the lookup throw. The quoted text names the
        // field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
        target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", MSRefreshPtrLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        // Both listeners send clicks to the same onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        viewTvSubmit = view;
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
        LinkGoodsActivity target = this.target;
        // A second unbind throws here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rcy = null;
        target.ptr = null;

        // Removing the listeners stops these views from calling back into the activity after
        // unbind.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
    }
}
