/*
 * Wires a ShopCarFragment to its inflated layout: the constructor finds each required view under
 * source, casts it to the field's declared type and assigns it to the fragment. The four clickable
 * views get a debouncing listener that forwards to the fragment's onClick. Those four views are
 * also kept in this object's own fields, so unbind can detach their listeners after it has cleared
 * the fragment's references. unbind may run only once; a second call throws.
 */
package com.jalrero.megao.module.shop;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

public class ShopCarFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind and is null afterwards, which is how a repeated unbind
     * is detected.
     */
    private ShopCarFragment target;

    /**
     * Kept apart from target's fields because unbind nulls those first and still needs these views
     * to remove their listeners.
     */
    private View viewIvBack;
    private View viewCbAll;
    private View viewTvPay;
    private View viewTvEdit;

    @UiThread
    public ShopCarFragment_ViewBinding(final ShopCarFragment target, View source) {
        this.target = target;

        View view;
        // A lookup throws an exception naming the field and method when the layout lacks this id,
        // so a missing view fails here rather than as a later null dereference.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Repeated clicks are debounced before the fragment's onClick is called; passing v lets
        // that one method serve all four views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        viewTvEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without click handlers are found and cast in one call and are not remembered here,
        // since unbind only has to null the fragment's field.
        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onClick'");
        target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
        viewCbAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.rlTotal = Utils.findRequiredViewAsType(source, R.id.rl_total, "field 'rlTotal'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        viewTvPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", MSRefreshPtrLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.tvTotalDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_total_discounts, "field 'tvTotalDiscounts'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShopCarFragment target = this.target;
        // Reading and clearing target before anything else makes a second unbind throw instead of
        // touching already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvEdit = null;
        target.rcy = null;
        target.rl = null;
        target.cbAll = null;
        target.tvTotalPrice = null;
        target.rlTotal = null;
        target.tvPay = null;
        target.ptr = null;
        target.rlBottom = null;
        target.tvTotalDiscounts = null;

        // Clearing the listeners drops the anonymous classes' captured reference to the fragment
        // while the views themselves may live on.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvEdit.setOnClickListener(null);
        viewTvEdit = null;
        viewCbAll.setOnClickListener(null);
        viewCbAll = null;
        viewTvPay.setOnClickListener(null);
        viewTvPay = null;
    }
}
