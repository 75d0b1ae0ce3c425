/*
 * Connects the views of the refund layout to the fields of RefundGoodsActivity and routes clicks
 * from six of those views to target.onClick. The constructor looks up each required view by id,
 * casts it when it fills a field, and installs a debouncing click listener. The clickable views
 * are kept in this class so that unbind can detach their listeners. unbind clears the activity's
 * view fields, drops these references and may run only once.
 */
package com.jalrero.megao.module.refund;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class RefundGoodsActivity_ViewBinding implements Unbinder {
  private RefundGoodsActivity target;

  private View viewToolbarRight;

  private View viewToolbarRight1;

  private View viewState;

  private View viewReason;

  private View viewToolbarLeft;

  private View viewSubmit;

  @UiThread
  public RefundGoodsActivity_ViewBinding(RefundGoodsActivity target) {
    // This form searches the activity's window decor view, so the content view must already be set
    // when the binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundGoodsActivity_ViewBinding(final RefundGoodsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these lookups throw an exception that names
    // the field or method, so a layout without one of these views fails when binding is created.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_toolbar_right, "field 'ivRight'", ImageView.class);
    viewToolbarRight = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to onClick,
    // which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right1, "field 'ivRight1' and method 'onClick'");
    target.ivRight1 = Utils.castView(view, R.id.iv_toolbar_right1, "field 'ivRight1'", ImageView.class);
    viewToolbarRight1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.rlState = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rlState'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onClick'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    viewState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onClick'");
    target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
    viewReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rvVouch = Utils.findRequiredViewAsType(source, R.id.rv_vouch, "field 'rvVouch'", RecyclerView.class);
    target.tvRefundSumFlag = Utils.findRequiredViewAsType(source, R.id.tv_refund_sum_flag, "field 'tvRefundSumFlag'", TextView.class);
    target.etRefundSum = Utils.findRequiredViewAsType(source, R.id.et_refund_sum, "field 'etRefundSum'", EditText.class);
    target.tvRefundMax = Utils.findRequiredViewAsType(source, R.id.tv_refund_max, "field 'tvRefundMax'", TextView.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    // The back arrow and the submit button only get click listeners; the activity has no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
    viewToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundGoodsActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.ivRight1 = null;
    target.rvGoods = null;
    target.rlState = null;
    target.tvState = null;
    target.tvReason = null;
    target.rvVouch = null;
    target.tvRefundSumFlag = null;
    target.etRefundSum = null;
    target.tvRefundMax = null;
    target.etExplain = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // the activity through the listeners.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewToolbarRight1.setOnClickListener(null);
    viewToolbarRight1 = null;
    viewState.setOnClickListener(null);
    viewState = null;
    viewReason.setOnClickListener(null);
    viewReason = null;
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
