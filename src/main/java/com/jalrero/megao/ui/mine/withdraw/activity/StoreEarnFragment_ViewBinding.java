/*
 * Binds StoreEarnFragment to its layout. The constructor looks up the seven labels into the
 * fragment's fields. It also attaches debouncing click listeners to six views, each forwarding to
 * onViewClick, and keeps those views so unbind can detach them. unbind can run only once: it
 * clears target first, so a second call throws.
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

public class StoreEarnFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private StoreEarnFragment target;

  private View submitView;

  private View settleOrderView;

  private View unsettledOrderView;

  private View bankCardView;

  private View detailsView;

  private View withdrawView;

  @UiThread
  public StoreEarnFragment_ViewBinding(final StoreEarnFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field in the quoted text if the id
    // is missing or the view has the wrong type.
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mBalanceTv'", TextView.class);
    target.mWithdrawUnderwayTv = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'mWithdrawUnderwayTv'", TextView.class);
    target.mOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'mOrderTotal'", TextView.class);
    target.mOrderUnderwayTv = Utils.findRequiredViewAsType(source, R.id.tv_order_underway, "field 'mOrderUnderwayTv'", TextView.class);
    target.mSettleCompleteTv = Utils.findRequiredViewAsType(source, R.id.tv_settle_complete, "field 'mSettleCompleteTv'", TextView.class);
    target.mWithdrawSucceedTv = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_succeed, "field 'mWithdrawSucceedTv'", TextView.class);
    target.mBankBindTv = Utils.findRequiredViewAsType(source, R.id.tv_bank_binded, "field 'mBankBindTv'", TextView.class);
    // The clickable views are only looked up, not cast, because onViewClick receives a plain View
    // and switches on its id.
    view = Utils.findRequiredView(source, R.id.tv_details, "method 'onViewClick'");
    detailsView = view;
    // A DebouncingOnClickListener drops clicks that arrive before it re-enables, so a quick double
    // tap opens a single screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw, "method 'onViewClick'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank_card, "method 'onViewClick'");
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_w_settle_order, "method 'onViewClick'");
    unsettledOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settle_order, "method 'onViewClick'");
    settleOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any other cleanup, so a
    // failure partway through still counts as unbound.
    StoreEarnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBalanceTv = null;
    target.mWithdrawUnderwayTv = null;
    target.mOrderTotal = null;
    target.mOrderUnderwayTv = null;
    target.mSettleCompleteTv = null;
    target.mWithdrawSucceedTv = null;
    target.mBankBindTv = null;

    // Listeners are removed before the view references are dropped, so a detached view no longer
    // calls back into the fragment.
    detailsView.setOnClickListener(null);
    detailsView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    unsettledOrderView.setOnClickListener(null);
    unsettledOrderView = null;
    settleOrderView.setOnClickListener(null);
    settleOrderView = null;
  }
}
