/*
 * Binds the confirm-order activity to its layout: the constructor looks up each view by id, stores
 * it in the matching activity field, and routes clicks on the tip and submit views to onClickView.
 * unbind undoes this by nulling those fields and removing the two click listeners, and it may run
 * only once per binding.
 */
package com.jalrero.megao.ui.mine.createwarehouse.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class CreatehouseConfirmOrderActivity_ViewBinding implements Unbinder {
    private CreatehouseConfirmOrderActivity target;

    /**
     * Kept so unbind can still remove the click listeners after the activity's own fields are set
     * to null.
     */
    private View viewCreateTip;
    private View viewSubmit;

    @UiThread
    public CreatehouseConfirmOrderActivity_ViewBinding(CreatehouseConfirmOrderActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreatehouseConfirmOrderActivity_ViewBinding(final CreatehouseConfirmOrderActivity target, View source) {
        this.target = target;

        View view;
        // Throws with a message naming the field if the id is absent or the view has another type,
        // so a layout change fails at bind time.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", MUITopBar.class);
        view = Utils.findRequiredView(source, R.id.tv_create_tip, "field 'createTipTv' and method 'onClickView'");
        target.createTipTv = Utils.castView(view, R.id.tv_create_tip, "field 'createTipTv'", TextView.class);
        viewCreateTip = view;
        // The debouncing wrapper drops rapid repeat clicks before reaching onClickView, which
        // tells tip and submit apart by view id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'priceTv'", TextView.class);
        target.payPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'payPriceTv'", TextView.class);
        target.goodsCountTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'goodsCountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'submitTv' and method 'onClickView'");
        target.submitTv = Utils.castView(view, R.id.tv_submit, "field 'submitTv'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreatehouseConfirmOrderActivity target = this.target;
        // A second call finds target already null and throws instead of unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the null checks in enableSubmit and disableSubmit keep late presenter
        // callbacks from touching released views.
        target.topBar = null;
        target.createTipTv = null;
        target.recyclerview = null;
        target.priceTv = null;
        target.payPriceTv = null;
        target.goodsCountTv = null;
        target.submitTv = null;

        viewCreateTip.setOnClickListener(null);
        viewCreateTip = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
