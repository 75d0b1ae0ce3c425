/*
 * Connects TakeCashDetailsActivity's annotated fields and click method to views in its layout, and
 * undoes that on unbind. The constructor looks up each required view by id and stores it in the
 * activity's fields. It also routes clicks on the toolbar back icon and the ll view to
 * onViewClicked through debouncing listeners. unbind clears those fields and listeners and may run
 * only once.
 */
package com.jalrero.megao.module.distribution.details;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;

public class TakeCashDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null state is what marks the bindings as already cleared.
   */
  private TakeCashDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View toolbarLeftView;
  private View llView;

  @UiThread
  public TakeCashDetailsActivity_ViewBinding(TakeCashDetailsActivity target) {
    // Without an explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeCashDetailsActivity_ViewBinding(final TakeCashDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing or the view has another type,
    // so the layout and the fields must stay in step.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.sdv = Utils.findRequiredViewAsType(source, R.id.sdv, "field 'sdv'", SimpleDraweeView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPayeeName = Utils.findRequiredViewAsType(source, R.id.tv_payee_name, "field 'tvPayeeName'", TextView.class);
    target.tvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'tvBankCode'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
    toolbarLeftView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll, "method 'onViewClicked'");
    llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeCashDetailsActivity target = this.target;
    // A second unbind throws instead of quietly clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.sdv = null;
    target.tvBankName = null;
    target.tvMoney = null;
    target.tvPayeeName = null;
    target.tvBankCode = null;
    target.tvTime = null;
    target.tvOrder = null;
    target.tvState = null;

    // Removing the listeners drops their references to the activity, so it is no longer reachable
    // through these views.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    llView.setOnClickListener(null);
    llView = null;
  }
}
