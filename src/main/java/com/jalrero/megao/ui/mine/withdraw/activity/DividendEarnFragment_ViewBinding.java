/*
 * Connects DividendEarnFragment's annotated fields and click handler to views under a given root.
 * The constructor looks up seven TextViews and four clickable views by id, and unbind reverses
 * that work. The four click targets are kept in fields only so unbind can detach their listeners.
 * Each listener forwards to the fragment's single onViewClick, which tells them apart by view id.
 */
package com.jalrero.megao.ui.mine.withDraw.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class DividendEarnFragment_ViewBinding implements Unbinder {
    private DividendEarnFragment target;

    private View dividendsMonthView;
    private View dividendsYearView;
    private View withdrawView;
    private View submitView;

    /**
     * Takes the fragment's inflated root explicitly. findRequiredView and findRequiredViewAsType
     * throw when an id is missing or has the wrong type, and the string argument names the field
     * or method in that error message.
     */
    @UiThread
    public DividendEarnFragment_ViewBinding(final DividendEarnFragment target, View source) {
        this.target = target;

        // view is reused for each clickable lookup in turn.
        View view;
        target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mBalanceTv'", TextView.class);
        target.mFreezedAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'mFreezedAmountTv'", TextView.class);
        target.mTodayShopNumTv = Utils.findRequiredViewAsType(source, R.id.tv_today_shopnum, "field 'mTodayShopNumTv'", TextView.class);
        target.mTotalShopNumTv = Utils.findRequiredViewAsType(source, R.id.tv_total_shopnum, "field 'mTotalShopNumTv'", TextView.class);
        target.mDividendsMonthTv = Utils.findRequiredViewAsType(source, R.id.tv_dividends_month, "field 'mDividendsMonthTv'", TextView.class);
        target.mDividendsYearTv = Utils.findRequiredViewAsType(source, R.id.tv_dividends_year, "field 'mDividendsYearTv'", TextView.class);
        target.mWithdrawalSucceedTv = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_success, "field 'mWithdrawalSucceedTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClick'");
        submitView = view;
        // DebouncingOnClickListener drops further clicks until its debounce resets, so a double
        // tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_dividends_month, "method 'onViewClick'");
        dividendsMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_withdraw, "method 'onViewClick'");
        withdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_dividends_year, "method 'onViewClick'");
        dividendsYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    /**
     * Can run only once, because the first call nulls target and a second call throws. Clearing
     * the fragment's fields and the listeners releases the views and stops the listeners, which
     * capture the fragment, from keeping it alive.
     */
    @Override
    @CallSuper
    public void unbind() {
        DividendEarnFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBalanceTv = null;
        target.mFreezedAmountTv = null;
        target.mTodayShopNumTv = null;
        target.mTotalShopNumTv = null;
        target.mDividendsMonthTv = null;
        target.mDividendsYearTv = null;
        target.mWithdrawalSucceedTv = null;

        submitView.setOnClickListener(null);
        submitView = null;
        dividendsMonthView.setOnClickListener(null);
        dividendsMonthView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
        dividendsYearView.setOnClickListener(null);
        dividendsYearView = null;
    }
}
