/*
 * Wires NormalShopCartFragment's bottom bar, price labels, select-all button, valid and invalid
 * goods lists and closed-goods title to its layout. Taps on submit, select-all and clear-invalid
 * all go to one onClickView, which must tell them apart by view id. Each click view is kept here
 * so unbind can detach its listener after nulling every bound field. A second unbind throws.
 */
package com.jalrero.megao.ui.cart;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class NormalShopCartFragment_ViewBinding implements Unbinder {
    private NormalShopCartFragment target;

    private View submitView;
    private View allSellectView;
    /**
     * Held only to detach its listener; the fragment has no field for this view.
     */
    private View clearInvalidView;

    @UiThread
    public NormalShopCartFragment_ViewBinding(final NormalShopCartFragment target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the layout lacks the view.
        target.operatContainerLl = Utils.findRequiredView(source, R.id.ll_btm_operat_container, "field 'operatContainerLl'");
        // One view backs both the mSubmitTv field and a click handler, so the description names
        // both.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTv' and method 'onClickView'");
        target.mSubmitTv = Utils.castView(view, R.id.tv_submit, "field 'mSubmitTv'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // Also checks the view class; a mismatch throws naming the field.
        target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTotalPriceTv'", TextView.class);
        target.mTotalTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_total_title, "field 'mTotalTitleTv'", TextView.class);
        target.mReductionPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_reduction_price, "field 'mReductionPriceTv'", TextView.class);
        // Select-all taps go to the same onClickView as submit.
        view = Utils.findRequiredView(source, R.id.rb_all_sellect, "field 'allSellectRb' and method 'onClickView'");
        target.allSellectRb = Utils.castView(view, R.id.rb_all_sellect, "field 'allSellectRb'", RadioButton.class);
        allSellectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.mGoodsFraRv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mGoodsFraRv'", RecyclerView.class);
        // Invalid goods have their own list, separate from mGoodsFraRv.
        target.mGoodsInvaliedRv = Utils.findRequiredViewAsType(source, R.id.recyclerview_invalied, "field 'mGoodsInvaliedRv'", RecyclerView.class);
        target.closedTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_closed_title, "field 'closedTitleTv'", TextView.class);
        // Method-only binding: the view is stored here, not on the fragment.
        view = Utils.findRequiredView(source, R.id.tv_btn_clear_invalid, "method 'onClickView'");
        clearInvalidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalShopCartFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before clearing fields, so any later unbind throws.
        this.target = null;

        target.operatContainerLl = null;
        target.mSubmitTv = null;
        target.mTotalPriceTv = null;
        target.mTotalTitleTv = null;
        target.mReductionPriceTv = null;
        target.allSellectRb = null;
        target.mGoodsFraRv = null;
        target.mGoodsInvaliedRv = null;
        target.closedTitleTv = null;

        // Each listener is removed before its reference is dropped, so the views stop holding the
        // fragment.
        submitView.setOnClickListener(null);
        submitView = null;
        allSellectView.setOnClickListener(null);
        allSellectView = null;
        clearInvalidView.setOnClickListener(null);
        clearInvalidView = null;
    }
}
