/*
 * Binds the activity's views and click handling. The constructor looks up each view by id under a
 * root view, casts it and stores it in the activity's package-visible fields. For the seven
 * clickable ids it also keeps its own reference and installs a listener that forwards to
 * onViewClick. unbind reverses this by clearing the activity's fields and those listeners, and it
 * may run only once, after the constructor.
 */
package com.jalrero.megao.ui.mine.integralmall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class IntegralMallActivity_ViewBinding implements Unbinder {
    /**
     * The target activity. It becomes null once unbind has run, which is how a second unbind call
     * is detected.
     */
    private IntegralMallActivity activity;

    /**
     * These references are kept only so that unbind can detach the click listeners installed here.
     */
    private View canChangeView;
    private View filterAllView;
    private View filterSaleNumView;
    private View filterPriceView;
    private View integralRuleView;
    private View integralDetailView;
    private View integralOrderView;
    @UiThread
    public IntegralMallActivity_ViewBinding(IntegralMallActivity target) {
        // Without an explicit root, views are searched in the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralMallActivity_ViewBinding(final IntegralMallActivity target, View source) {
        this.activity = target;

        // Each lookup throws if the id is missing or has another type, and the quoted text names
        // the field in that error.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
        target.mHeadImgIv = Utils.findRequiredViewAsType(source, R.id.iv_header_img, "field 'mHeadImgIv'", ImageView.class);
        target.mTxvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTxvNickname'", TextView.class);
        target.mTxvCurrentIntegral = Utils.findRequiredViewAsType(source, R.id.tv_current_integral, "field 'mTxvCurrentIntegral'", TextView.class);
        target.mTxvChangeNum = Utils.findRequiredViewAsType(source, R.id.tv_changed_num, "field 'mTxvChangeNum'", TextView.class);
        // ll_can_change is both a field and a click target. It is looked up once, cast for the
        // field and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.ll_can_change, "field 'mLlChange' and method 'onViewClick'");
        target.mLlChange = Utils.castView(view, R.id.ll_can_change, "field 'mLlChange'", LinearLayout.class);
        this.canChangeView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on a filter starts
        // one reload rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_filter_all, "field 'mFilterAllTv' and method 'onViewClick'");
        target.mFilterAllTv = Utils.castView(view, R.id.tv_filter_all, "field 'mFilterAllTv'", TextView.class);
        filterAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mFilterSaleNumTv = Utils.findRequiredViewAsType(source, R.id.tv_filter_salenum, "field 'mFilterSaleNumTv'", TextView.class);
        target.mFilterSaleNumIv = Utils.findRequiredViewAsType(source, R.id.iv_filter_salenum, "field 'mFilterSaleNumIv'", ImageView.class);
        target.mFilterPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_filter_price, "field 'mFilterPriceTv'", TextView.class);
        target.mFilterPriceIv = Utils.findRequiredViewAsType(source, R.id.iv_filter_price, "field 'mFilterPriceIv'", ImageView.class);
        // The sales and price tab containers have no activity field. Only their click listeners
        // are attached.
        view = Utils.findRequiredView(source, R.id.ll_filter_salenum, "method 'onViewClick'");
        filterSaleNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_filter_saleprice, "method 'onViewClick'");
        filterPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_integral_rule, "method 'onViewClick'");
        integralRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_integral_detail, "method 'onViewClick'");
        integralDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_integral_order, "method 'onViewClick'");
        integralOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * Must run at most once per binding. The check below throws on a repeat call.
     */
    @Override
    @CallSuper
    public void unbind() {
        IntegralMallActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so the state check fails on any later call even if the
        // rest of this method throws.
        this.activity = null;

        // After this, the activity's view fields are null, so activity code that touches them
        // after unbinding would throw.
        target.mTopBar = null;
        target.mHeadImgIv = null;
        target.mTxvNickname = null;
        target.mTxvCurrentIntegral = null;
        target.mTxvChangeNum = null;
        target.mLlChange = null;
        target.mRecyclerView = null;
        target.mFilterAllTv = null;
        target.mFilterSaleNumTv = null;
        target.mFilterSaleNumIv = null;
        target.mFilterPriceTv = null;
        target.mFilterPriceIv = null;

        // Each listener is removed before its reference is dropped, so the views stop forwarding
        // clicks to the activity.
        this.canChangeView.setOnClickListener(null);
        this.canChangeView = null;
        this.filterAllView.setOnClickListener(null);
        this.filterAllView = null;
        this.filterSaleNumView.setOnClickListener(null);
        this.filterSaleNumView = null;
        this.filterPriceView.setOnClickListener(null);
        this.filterPriceView = null;
        this.integralRuleView.setOnClickListener(null);
        this.integralRuleView = null;
        this.integralDetailView.setOnClickListener(null);
        this.integralDetailView = null;
        this.integralOrderView.setOnClickListener(null);
        this.integralOrderView = null;
    }
}
