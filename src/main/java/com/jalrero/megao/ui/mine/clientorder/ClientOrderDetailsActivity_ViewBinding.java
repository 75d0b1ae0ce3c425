/*
 * Binds the order-details screen's views to fields on a ClientOrderDetailsActivity and wires its
 * clickable views to that activity's onViewClick, then undoes both on unbind. The constructor
 * looks up each view by id under a root view and stores it in the matching activity field. Seven
 * clickable views are also kept in this object, so that unbind can remove their listeners later.
 * unbind must run at most once after construction: it clears the activity reference, nulls every
 * bound field, then detaches and drops each kept view.
 */
package com.jalrero.megao.ui.mine.clientorder;

import android.view.View;
import android.widget.Button;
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

public class ClientOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared, which is how unbind detects a second call.
   */
  private ClientOrderDetailsActivity boundActivity;

  /**
   * Each of these seven views has a click listener that holds the activity, so a reference to it
   * is kept here and unbind can set its listener back to null.
   */
  private View afterCheckView;

  private View afterProgressView;

  private View contactBuyerView;

  private View editAddressView;

  private View refundExplainView;

  private View orderSnCopyView;

  private View wxCopyView;

  @UiThread
  public ClientOrderDetailsActivity_ViewBinding(ClientOrderDetailsActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout; the
    // window content must already be set or required views will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is nulled, so the clean-up below can still
    // reach the activity's fields.
    ClientOrderDetailsActivity target = boundActivity;
    // A second unbind finds the field already null and throws instead of nulling the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    boundActivity = null;

    // Nulling every bound field stops the activity from holding views past unbind; any of its code
    // that runs afterwards sees null here.
    target.mTopBar = null;
    target.mGoodsRcy = null;
    target.mNamePhoneTv = null;
    target.mAddressTv = null;
    target.mExpressContainer = null;
    target.mExpContentTv = null;
    target.mExpTimeTv = null;
    target.mOrderStatusIv = null;
    target.mOrderStatusTitleTv = null;
    target.mOrderStatusSubtitleTv = null;
    target.mCustomInfoContainer = null;
    target.mGoodsSumPriceTv = null;
    target.mExpressPriceTv = null;
    target.mRatePriceTv = null;
    target.mExpressRateSumPriceTv = null;
    target.mActualSumPriceTextTv = null;
    target.mActualSumPriceTv = null;
    target.mOrderSnTv = null;
    target.mOrderTransNumTv = null;
    target.mCreateTimeTv = null;
    target.mPayTimeTv = null;
    target.mAfterCheckBtn = null;
    target.mAfterProgressBtn = null;
    target.mContactBuyerBtn = null;
    target.mGoodsCloseRefundPriceLl = null;
    target.mGoodsCloseRefundPriceTv = null;
    target.mGoodClosedTitleTv = null;
    target.mGoodsClosedRcy = null;
    target.mEditAddressBtn = null;
    target.llVoucher = null;
    target.tvVoucher = null;
    target.llWxCode = null;
    target.tvWx = null;

    // Removing the listeners breaks the view-to-listener-to-activity chain, because each anonymous
    // listener captures the target; the held view is then dropped as well.
    afterCheckView.setOnClickListener(null);
    afterCheckView = null;
    afterProgressView.setOnClickListener(null);
    afterProgressView = null;
    contactBuyerView.setOnClickListener(null);
    contactBuyerView = null;
    editAddressView.setOnClickListener(null);
    editAddressView = null;
    refundExplainView.setOnClickListener(null);
    refundExplainView = null;
    orderSnCopyView.setOnClickListener(null);
    orderSnCopyView = null;
    wxCopyView.setOnClickListener(null);
    wxCopyView = null;
  }

  @UiThread
  public ClientOrderDetailsActivity_ViewBinding(final ClientOrderDetailsActivity target,
      View source) {
    // Recorded first so that unbind can later find the activity.
    this.boundActivity = target;

    // The Butter Knife helper throws if the id is not under source or the view has another type;
    // the quoted text names the field in that error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    target.mGoodsRcy = Utils.findRequiredViewAsType(source, R.id.rcy_goods, "field 'mGoodsRcy'", RecyclerView.class);
    target.mNamePhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'mNamePhoneTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddressTv'", TextView.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.ll_express_container, "field 'mExpressContainer'", LinearLayout.class);
    target.mExpContentTv = Utils.findRequiredViewAsType(source, R.id.tv_exp_content, "field 'mExpContentTv'", TextView.class);
    target.mExpTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_exp_time, "field 'mExpTimeTv'", TextView.class);
    target.mOrderStatusIv = Utils.findRequiredViewAsType(source, R.id.iv_order_status_flag, "field 'mOrderStatusIv'", ImageView.class);
    target.mOrderStatusTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_order_status_title, "field 'mOrderStatusTitleTv'", TextView.class);
    target.mOrderStatusSubtitleTv = Utils.findRequiredViewAsType(source, R.id.tv_order_status_subtitle, "field 'mOrderStatusSubtitleTv'", TextView.class);
    target.mCustomInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_custom_info_container, "field 'mCustomInfoContainer'", LinearLayout.class);
    target.mGoodsSumPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_sum_price, "field 'mGoodsSumPriceTv'", TextView.class);
    target.mExpressPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_express_price, "field 'mExpressPriceTv'", TextView.class);
    target.mRatePriceTv = Utils.findRequiredViewAsType(source, R.id.tv_rate_price, "field 'mRatePriceTv'", TextView.class);
    target.mExpressRateSumPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_express_rate_sum_price, "field 'mExpressRateSumPriceTv'", TextView.class);
    target.mActualSumPriceTextTv = Utils.findRequiredViewAsType(source, R.id.tv_actual_sum_price_text, "field 'mActualSumPriceTextTv'", TextView.class);
    target.mActualSumPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_actual_sum_price, "field 'mActualSumPriceTv'", TextView.class);
    target.mOrderSnTv = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'mOrderSnTv'", TextView.class);
    target.mOrderTransNumTv = Utils.findRequiredViewAsType(source, R.id.tv_order_trans_num, "field 'mOrderTransNumTv'", TextView.class);
    target.mCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'mCreateTimeTv'", TextView.class);
    target.mPayTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'mPayTimeTv'", TextView.class);
    // One local is reused for every clickable view, because each needs the raw View both to cast
    // into a field and to keep for unbind.
    View view;
    // The description names both the field and the click method, so a missing view is reported
    // with both.
    view = Utils.findRequiredView(source, R.id.btn_operate_after_check, "field 'mAfterCheckBtn' and method 'onViewClick'");
    target.mAfterCheckBtn = Utils.castView(view, R.id.btn_operate_after_check, "field 'mAfterCheckBtn'", Button.class);
    afterCheckView = view;
    // Every click listener forwards to the same onViewClick, which must tell the buttons apart by
    // view id; the debouncing base class drops a repeat click that comes in before the previous
    // one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_operate_after_progress, "field 'mAfterProgressBtn' and method 'onViewClick'");
    target.mAfterProgressBtn = Utils.castView(view, R.id.btn_operate_after_progress, "field 'mAfterProgressBtn'", Button.class);
    afterProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_operate_contact_buyer, "field 'mContactBuyerBtn' and method 'onViewClick'");
    target.mContactBuyerBtn = Utils.castView(view, R.id.btn_operate_contact_buyer, "field 'mContactBuyerBtn'", Button.class);
    contactBuyerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mGoodsCloseRefundPriceLl = Utils.findRequiredViewAsType(source, R.id.ll_goods_close_refund_price, "field 'mGoodsCloseRefundPriceLl'", LinearLayout.class);
    target.mGoodsCloseRefundPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_close_refund_price, "field 'mGoodsCloseRefundPriceTv'", TextView.class);
    target.mGoodClosedTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_close, "field 'mGoodClosedTitleTv'", TextView.class);
    target.mGoodsClosedRcy = Utils.findRequiredViewAsType(source, R.id.rcy_goods_close, "field 'mGoodsClosedRcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_edt_address, "field 'mEditAddressBtn' and method 'onViewClick'");
    target.mEditAddressBtn = Utils.castView(view, R.id.btn_edt_address, "field 'mEditAddressBtn'", Button.class);
    editAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Bound as a plain View with no cast, so the activity field only needs to accept View.
    target.llVoucher = Utils.findRequiredView(source, R.id.ll_voucher, "field 'llVoucher'");
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
    target.llWxCode = Utils.findRequiredView(source, R.id.ll_wx_code, "field 'llWxCode'");
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    // This view and the two copy views below get a click listener only; no activity field holds
    // them, so only this object keeps their reference.
    view = Utils.findRequiredView(source, R.id.iv_refund_explain, "method 'onViewClick'");
    refundExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_sn_copy, "method 'onViewClick'");
    orderSnCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_copy, "method 'onViewClick'");
    wxCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }
}
