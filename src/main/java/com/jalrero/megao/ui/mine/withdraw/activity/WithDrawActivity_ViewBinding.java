/*
 * Connects WithDrawActivity's annotated fields and click handler to views found by id under a root
 * view. Three clickable views are given debounced listeners that forward to onClickView.
 * References to those views are kept so that unbind can detach the listeners and null every bound
 * field.
 */
package com.jalrero.megao.ui.mine.withDraw.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View addWithdrawView;

  private View submitView;

  private View withdrawAllView;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // When no root is given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    target.amountEt = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'amountEt'", EditText.class);
    // The submit button is both a bound field and a click target, so it is looked up once, then
    // cast and wired.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'confirmBt' and method 'onClickView'");
    target.confirmBt = Utils.castView(view, R.id.btn_submit, "field 'confirmBt'", Button.class);
    submitView = view;
    // Debouncing keeps rapid repeat taps from reaching onClickView more than once in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'feeTv'", TextView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'balanceTv'", TextView.class);
    target.addWithdrawTv = Utils.findRequiredViewAsType(source, R.id.tv_add_withdraw, "field 'addWithdrawTv'", TextView.class);
    // Bound as a plain View, because the activity only toggles its visibility.
    target.accountContainerV = Utils.findRequiredView(source, R.id.ll_account_container, "field 'accountContainerV'");
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'accountTv'", TextView.class);
    target.alipaySignTv = Utils.findRequiredViewAsType(source, R.id.tv_alipay_sign, "field 'alipaySignTv'", TextView.class);
    // The withdraw-all text and the add-account row only forward clicks; no field receives them.
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "method 'onClickView'");
    withdrawAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_withdraw, "method 'onClickView'");
    addWithdrawView = view;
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
    WithDrawActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.amountEt = null;
    target.confirmBt = null;
    target.feeTv = null;
    target.balanceTv = null;
    target.addWithdrawTv = null;
    target.accountContainerV = null;
    target.accountTv = null;
    target.alipaySignTv = null;

    // Detaching the listeners stops the anonymous classes holding the activity after unbinding.
    submitView.setOnClickListener(null);
    submitView = null;
    withdrawAllView.setOnClickListener(null);
    withdrawAllView = null;
    addWithdrawView.setOnClickListener(null);
    addWithdrawView = null;
  }
}
