/*
 * Connects PayMethodActivity's view fields to its layout and routes clicks on six views to its
 * single onClick method, which tells them apart by view id. The one-argument constructor searches
 * the window's decor view. Each lookup requires its id to be present, and castView also requires
 * the declared type. Views that carry a listener are kept in fields so that unbind can detach
 * them; unbind also nulls the activity's fields, and it may be called only once.
 */
package com.jalrero.megao.module.pay;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class PayMethodActivity_ViewBinding implements Unbinder {
  private PayMethodActivity target;

  /**
   * Each view field here is held only so that unbind can remove its click listener; the Alipay and
   * WeChat views are also written to the activity's own fields.
   */
  private View viewIvWeChatSelect;

  private View viewIvAlipaySelect;

  private View viewRlAlipay;

  private View viewIvToolbarLeft;

  private View viewRlWeChat;

  private View viewTvPay;

  @UiThread
  public PayMethodActivity_ViewBinding(PayMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMethodActivity_ViewBinding(final PayMethodActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    // This view serves both as the ivAlipaySelect field and as a click source, so it is looked up
    // once and then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.iv_alipay_select, "field 'ivAlipaySelect' and method 'onClick'");
    target.ivAlipaySelect = Utils.castView(view, R.id.iv_alipay_select, "field 'ivAlipaySelect'", ImageView.class);
    viewIvAlipaySelect = view;
    // Each listener passes the clicked view to onClick, whose switch on getId picks the action;
    // the debouncing base class drops repeat taps that arrive before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onClick'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    viewRlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_WeChat_select, "field 'ivWeChatSelect' and method 'onClick'");
    target.ivWeChatSelect = Utils.castView(view, R.id.iv_WeChat_select, "field 'ivWeChatSelect'", ImageView.class);
    viewIvWeChatSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_WeChat, "field 'rlWeChat' and method 'onClick'");
    target.rlWeChat = Utils.castView(view, R.id.rl_WeChat, "field 'rlWeChat'", RelativeLayout.class);
    viewRlWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The toolbar icon and the pay button have no field in the activity, so they are found without
    // a cast and kept only here.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
    viewIvToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    viewTvPay = view;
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
    PayMethodActivity target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivAlipaySelect = null;
    target.rlAlipay = null;
    target.ivWeChatSelect = null;
    target.rlWeChat = null;
    target.tvMoney = null;

    // Clearing each listener removes the reference that the view holds to the activity through its
    // click callback.
    viewIvAlipaySelect.setOnClickListener(null);
    viewIvAlipaySelect = null;
    viewRlAlipay.setOnClickListener(null);
    viewRlAlipay = null;
    viewIvWeChatSelect.setOnClickListener(null);
    viewIvWeChatSelect = null;
    viewRlWeChat.setOnClickListener(null);
    viewRlWeChat = null;
    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
  }
}
