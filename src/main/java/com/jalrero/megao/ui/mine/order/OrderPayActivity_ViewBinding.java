/*
 * Binds OrderPayActivity's annotated view fields to views found by id in a source view and
 * forwards clicks on the five clickable views to onViewClick. The constructor does all lookups and
 * listener wiring; unbind reverses it once, clearing the fields and listeners so the views no
 * longer reference the activity.
 */
package com.jalrero.megao.ui.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private OrderPayActivity target;

  /**
   * These view fields are kept so unbind can remove listeners from the same views they were set
   * on.
   */
  private View viewWxHelpPay;

  private View viewSubmit;

  private View viewWxPayContainer;

  private View viewAliPayHKContainer;

  private View viewAliPayContainer;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Binds against the window's decor view, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_totla_price, "field 'mTotalPriceTv'", TextView.class);
    target.mAliPayIv = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'mAliPayIv'", ImageView.class);
    target.mAliHKPayIv = Utils.findRequiredViewAsType(source, R.id.iv_alipay_HK, "field 'mAliHKPayIv'", ImageView.class);
    target.mWxPayIv = Utils.findRequiredViewAsType(source, R.id.iv_wxpay, "field 'mWxPayIv'", ImageView.class);
    target.mWxHelpPay = Utils.findRequiredViewAsType(source, R.id.iv_wx_help_pay, "field 'mWxHelpPay'", ImageView.class);
    // This view is both stored in llWxHelpPay and given a click listener, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.ll_wx_help_pay, "field 'llWxHelpPay' and method 'onViewClick'");
    target.llWxHelpPay = view;
    viewWxHelpPay = view;
    // ButterKnife's debouncing listener ignores repeat clicks arriving in quick succession; every
    // listener here forwards the clicked view to onViewClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wxpay_container, "method 'onViewClick'");
    viewWxPayContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay_HK_container, "method 'onViewClick'");
    viewAliPayHKContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay_container, "method 'onViewClick'");
    viewAliPayContainer = view;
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
    OrderPayActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTotalPriceTv = null;
    target.mAliPayIv = null;
    target.mAliHKPayIv = null;
    target.mWxPayIv = null;
    target.mWxHelpPay = null;
    target.llWxHelpPay = null;

    // Listeners are cleared before the view references are dropped, so the views stop pointing at
    // the activity.
    viewWxHelpPay.setOnClickListener(null);
    viewWxHelpPay = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewWxPayContainer.setOnClickListener(null);
    viewWxPayContainer = null;
    viewAliPayHKContainer.setOnClickListener(null);
    viewAliPayHKContainer = null;
    viewAliPayContainer.setOnClickListener(null);
    viewAliPayContainer = null;
  }
}
