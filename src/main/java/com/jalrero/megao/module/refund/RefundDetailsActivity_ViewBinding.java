/*
 * Connects RefundDetailsActivity's annotated view fields and its onClick method to the views of
 * the inflated layout. The constructor looks up each view by id with the Utils.findRequired calls,
 * which throw if a view is missing or has the wrong type, and stores it into the activity field.
 * For the seven clickable views it attaches a DebouncingOnClickListener that forwards to
 * target.onClick, and keeps those views so unbind can detach their listeners. unbind may run once:
 * it nulls every view field it set on the activity and the views held here, and a second call
 * throws IllegalStateException.
 */
package com.jalrero.megao.module.refund;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;

/**
 * Holds the activity only between construction and unbind.
 */
public class RefundDetailsActivity_ViewBinding implements Unbinder {
  private RefundDetailsActivity target;

  /**
   * Clickable views kept solely so unbind can remove their listeners.
   */
  private View viewToolbarRight;
  private View viewModifTrackingNums;
  private View viewCancelRefund;
  private View viewModifRefund;
  private View viewFillTrackingNums;
  private View viewToolbarLeft;
  private View viewGoods;

  @UiThread
  public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
    // With only the activity given, views are searched under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailsActivity_ViewBinding(final RefundDetailsActivity target, View source) {
    // target is stored first so that unbind can later detect and clear it.
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    // A view that is both a field and a click target is found as a plain View, then castView
    // checks its type; the description string names the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_toolbar_right, "field 'ivRight'", ImageView.class);
    viewToolbarRight = view;
    // The debouncing listener drops a click that arrives while another click is still being
    // handled, then forwards to the shared onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Plain fields are looked up and type-checked in one call; an id missing from the layout fails
    // here at bind time instead of later inside the activity.
    target.tvStateTitle = Utils.findRequiredViewAsType(source, R.id.tv_state_title, "field 'tvStateTitle'", TextView.class);
    target.tvStateSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_state_subtitle, "field 'tvStateSubtitle'", TextView.class);
    target.tvStateDes = Utils.findRequiredViewAsType(source, R.id.tv_state_des, "field 'tvStateDes'", TextView.class);
    target.rlAddressContainer = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddressContainer'", RelativeLayout.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressTell = Utils.findRequiredViewAsType(source, R.id.tv_address_tell, "field 'tvAddressTell'", TextView.class);
    target.tvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'tvAddressDetails'", TextView.class);
    target.llOperateContainer = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperateContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_refund, "field 'tvCancelRefund' and method 'onClick'");
    target.tvCancelRefund = Utils.castView(view, R.id.tv_cancel_refund, "field 'tvCancelRefund'", TextView.class);
    viewCancelRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modif_refund, "field 'tvModifRefund' and method 'onClick'");
    target.tvModifRefund = Utils.castView(view, R.id.tv_modif_refund, "field 'tvModifRefund'", TextView.class);
    viewModifRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fill_tracking_nums, "field 'tvFillTrackNums' and method 'onClick'");
    target.tvFillTrackNums = Utils.castView(view, R.id.tv_fill_tracking_nums, "field 'tvFillTrackNums'", TextView.class);
    viewFillTrackingNums = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modif_tracking_nums, "field 'tvModifTrackNums' and method 'onClick'");
    target.tvModifTrackNums = Utils.castView(view, R.id.tv_modif_tracking_nums, "field 'tvModifTrackNums'", TextView.class);
    viewModifTrackingNums = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.sdvGoods = Utils.findRequiredViewAsType(source, R.id.sdv, "field 'sdvGoods'", SimpleDraweeView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvGoodsNumber'", TextView.class);
    target.tvGoodsColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvGoodsColor'", TextView.class);
    target.tvRefundInfoReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_info_reason, "field 'tvRefundInfoReason'", TextView.class);
    target.tvRefundInfoPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_info_price, "field 'tvRefundInfoPrice'", TextView.class);
    target.tvRefundInfoCoupon = Utils.findRequiredViewAsType(source, R.id.tv_refund_info_coupon, "field 'tvRefundInfoCoupon'", TextView.class);
    target.tvRefundInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_info_time, "field 'tvRefundInfoTime'", TextView.class);
    target.tvRefundInfoNums = Utils.findRequiredViewAsType(source, R.id.tv_refund_info_nums, "field 'tvRefundInfoNums'", TextView.class);
    target.llVouchContainer = Utils.findRequiredViewAsType(source, R.id.ll_vouch, "field 'llVouchContainer'", LinearLayout.class);
    target.rvVouch = Utils.findRequiredViewAsType(source, R.id.rv_vouch, "field 'rvVouch'", RecyclerView.class);
    // The back icon and the goods row have no field in the activity, only the click handler, so
    // they are held only by this binder.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
    viewToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_goods, "method 'onClick'");
    viewGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binder no longer references the activity.
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout; any later dereference
    // of them from the activity throws NullPointerException.
    target.tvTitle = null;
    target.ivRight = null;
    target.tvStateTitle = null;
    target.tvStateSubtitle = null;
    target.tvStateDes = null;
    target.rlAddressContainer = null;
    target.tvAddressName = null;
    target.tvAddressTell = null;
    target.tvAddressDetails = null;
    target.llOperateContainer = null;
    target.tvCancelRefund = null;
    target.tvModifRefund = null;
    target.tvFillTrackNums = null;
    target.tvModifTrackNums = null;
    target.sdvGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvMarketPrice = null;
    target.tvGoodsNumber = null;
    target.tvGoodsColor = null;
    target.tvRefundInfoReason = null;
    target.tvRefundInfoPrice = null;
    target.tvRefundInfoCoupon = null;
    target.tvRefundInfoTime = null;
    target.tvRefundInfoNums = null;
    target.llVouchContainer = null;
    target.rvVouch = null;

    // Each listener captures target, so removing the listeners and dropping the stored views
    // breaks the link from the layout back to the activity.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewModifTrackingNums.setOnClickListener(null);
    viewModifTrackingNums = null;
    viewCancelRefund.setOnClickListener(null);
    viewCancelRefund = null;
    viewModifRefund.setOnClickListener(null);
    viewModifRefund = null;
    viewFillTrackingNums.setOnClickListener(null);
    viewFillTrackingNums = null;
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewGoods.setOnClickListener(null);
    viewGoods = null;
  }
}
