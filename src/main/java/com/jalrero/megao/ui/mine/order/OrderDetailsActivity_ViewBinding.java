/*
 * Connects an order-details screen to its layout. The constructor looks up each widget the screen
 * uses by resource id and stores it in a field of the activity. It gives fifteen of these views a
 * click listener that forwards to the activity's single onViewClick handler. Views that get a
 * listener are also kept in this object's own fields, because unbind needs them to detach those
 * listeners after it has nulled the activity's fields. Construction must happen after the layout
 * is inflated, and unbind may run only once per binding; a second call throws.
 */
package com.jalrero.megao.ui.mine.order;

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

/**
 * Binds OrderDetailsActivity's views and click handlers (ButterKnife's generated form). unbind undoes both.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It also serves as the bound flag: unbind nulls it and throws if it is
   * already null.
   */
  private OrderDetailsActivity target;

  /**
   * Each of the fifteen viewXxx fields holds a view that carries a forwarding click listener, so
   * that unbind can remove it. They are set only in the two-argument constructor and stay non-null
   * from then until unbind.
   */
  private View viewBtnOperateContact;

  private View viewBtnOperateCancel;

  private View viewBtnOperatePay;

  private View viewBtnOperateRefund;

  private View viewBtnOperateAfter;

  private View viewBtnOperateExpress;

  private View viewBtnOperateConform;

  private View viewBtnOperateAgain;

  private View viewBtnOperateAfterDetails;

  /**
   * The refund-explain view is bound only for its click and has no field in the activity, like the
   * copy, more and tips views below. This field is the only place the code here keeps it.
   */
  private View viewIvRefundExplain;

  private View viewTvOrderSnCopy;

  /**
   * Unlike the buttons, the custom-info container and the payer selector are layouts. They are
   * also stored in the activity's mCustomInfoContainer and llSelectPayer fields.
   */
  private View viewLlCustomInfoContainer;

  private View viewLlSelectPayer;

  private View viewTvMore;

  private View viewBtnTips;

  /**
   * Binds against the window's decor view, so the lookups search the whole window. setContentView
   * must already have run, or the required-view lookups find nothing and throw.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does the real work, using source as the root searched for each id. Lookups run in the order
   * written. The first missing id or wrong type throws IllegalStateException, leaving the earlier
   * fields set and no later view bound or listened to.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // A single scratch variable, reused for each view that needs both a field cast and a listener.
    View view;
    // findRequiredViewAsType finds the id and casts it in one step. The quoted text only names the
    // field in the exception message when the view is missing or of another class.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    target.mOrderStatusIv = Utils.findRequiredViewAsType(source, R.id.iv_order_status_flag, "field 'mOrderStatusIv'", ImageView.class);
    target.mOrderStatusTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_order_status_title, "field 'mOrderStatusTitleTv'", TextView.class);
    target.mOrderStatusSubtitleTv = Utils.findRequiredViewAsType(source, R.id.tv_order_status_subtitle, "field 'mOrderStatusSubtitleTv'", TextView.class);
    // For views that are both fields and click targets, the lookup and the cast are split. The
    // same uncast View can then be cast into the activity's field and also be given the listener.
    view = Utils.findRequiredView(source, R.id.ll_custom_info_container, "field 'mCustomInfoContainer' and method 'onViewClick'");
    target.mCustomInfoContainer = Utils.castView(view, R.id.ll_custom_info_container, "field 'mCustomInfoContainer'", LinearLayout.class);
    // Saved before the listener is attached, because unbind clears listeners only through these
    // saved references.
    viewLlCustomInfoContainer = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debouncing listener
    // until the main thread has run its posted re-enable. A quick double tap therefore calls
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener here calls the same method with the clicked view, so the activity has to
        // branch on p0's id. A new clickable view needs its own id case there.
        target.onViewClick(p0);
      }
    });
    target.closeCauseTv = Utils.findRequiredViewAsType(source, R.id.tv_close_cause, "field 'closeCauseTv'", TextView.class);
    target.mNamePhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'mNamePhoneTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddressTv'", TextView.class);
    target.sendTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'sendTypeTv'", TextView.class);
    target.mExpContentTv = Utils.findRequiredViewAsType(source, R.id.tv_exp_content, "field 'mExpContentTv'", TextView.class);
    target.mExpTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_exp_time, "field 'mExpTimeTv'", TextView.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.ll_express_container, "field 'mExpressContainer'", LinearLayout.class);
    target.mPointContainer = Utils.findRequiredViewAsType(source, R.id.ll_pickup_point, "field 'mPointContainer'", LinearLayout.class);
    target.pickupNameTv = Utils.findRequiredViewAsType(source, R.id.tv_pickup_name, "field 'pickupNameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'phoneTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'timeTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'addressTv'", TextView.class);
    target.goodsTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'goodsTitleTv'", TextView.class);
    target.mGoodsRcy = Utils.findRequiredViewAsType(source, R.id.rcy_goods, "field 'mGoodsRcy'", RecyclerView.class);
    // The payer selector row is cast to plain View, so a widget of any type with this id passes
    // the cast.
    view = Utils.findRequiredView(source, R.id.ll_select_payer, "field 'llSelectPayer' and method 'onViewClick'");
    target.llSelectPayer = Utils.castView(view, R.id.ll_select_payer, "field 'llSelectPayer'", View.class);
    viewLlSelectPayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // llPayer is looked up with no listener, unlike the llSelectPayer row just above.
    target.llPayer = Utils.findRequiredViewAsType(source, R.id.ll_payer, "field 'llPayer'", View.class);
    target.tvPayerName = Utils.findRequiredViewAsType(source, R.id.tv_payer_name, "field 'tvPayerName'", TextView.class);
    target.mGoodClosedTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_close, "field 'mGoodClosedTitleTv'", TextView.class);
    target.mGoodsClosedRcy = Utils.findRequiredViewAsType(source, R.id.rcy_goods_close, "field 'mGoodsClosedRcy'", RecyclerView.class);
    target.mGoodsSumPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_sum_price, "field 'mGoodsSumPriceTv'", TextView.class);
    target.mExpressPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_express_price, "field 'mExpressPriceTv'", TextView.class);
    target.mRatePriceTv = Utils.findRequiredViewAsType(source, R.id.tv_rate_price, "field 'mRatePriceTv'", TextView.class);
    target.mExpressRateSumPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_express_rate_sum_price, "field 'mExpressRateSumPriceTv'", TextView.class);
    target.mActualSumPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_actual_sum_price, "field 'mActualSumPriceTv'", TextView.class);
    target.mActualSumPriceTextTv = Utils.findRequiredViewAsType(source, R.id.tv_actual_sum_price_text, "field 'mActualSumPriceTextTv'", TextView.class);
    target.mOrderSnTv = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'mOrderSnTv'", TextView.class);
    target.goodsNumTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_num_title, "field 'goodsNumTitleTv'", TextView.class);
    target.mOrderTransNumTv = Utils.findRequiredViewAsType(source, R.id.tv_order_trans_num, "field 'mOrderTransNumTv'", TextView.class);
    target.mCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'mCreateTimeTv'", TextView.class);
    target.mPayTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'mPayTimeTv'", TextView.class);
    // The nine action buttons, from cancel to contact, all follow this pattern and share the one
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_operate_cancel, "field 'mCancelBtn' and method 'onViewClick'");
    target.mCancelBtn = Utils.castView(view, R.id.btn_operate_cancel, "field 'mCancelBtn'", Button.class);
    viewBtnOperateCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The field name mPayBtm must match the activity's field exactly. Renaming it there needs the
    // same change here and in unbind.
    view = Utils.findRequiredView(source, R.id.btn_operate_pay, "field 'mPayBtm' and method 'onViewClick'");
    target.mPayBtm = Utils.castView(view, R.id.btn_operate_pay, "field 'mPayBtm'", Button.class);
    viewBtnOperatePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_operate_refund, "field 'mRefundBtn' and method 'onViewClick'");
    target.mRefundBtn = Utils.castView(view, R.id.btn_operate_refund, "field 'mRefundBtn'", Button.class);
    viewBtnOperateRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_operate_after, "field 'mAfterBtn' and method 'onViewClick'");
    target.mAfterBtn = Utils.castView(view, R.id.btn_operate_after, "field 'mAfterBtn'", Button.class);
    viewBtnOperateAfter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_operate_express, "field 'mExpressBtn' and method 'onViewClick'");
    target.mExpressBtn = Utils.castView(view, R.id.btn_operate_express, "field 'mExpressBtn'", Button.class);
    viewBtnOperateExpress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The id is btn_operate_conform, the activity field is mConfirmBtn and the saved view is
    // viewBtnOperateConform. Only this code links the three names.
    view = Utils.findRequiredView(source, R.id.btn_operate_conform, "field 'mConfirmBtn' and method 'onViewClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.btn_operate_conform, "field 'mConfirmBtn'", Button.class);
    viewBtnOperateConform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_operate_again, "field 'mAgainBtn' and method 'onViewClick'");
    target.mAgainBtn = Utils.castView(view, R.id.btn_operate_again, "field 'mAgainBtn'", Button.class);
    viewBtnOperateAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_operate_after_details, "field 'mAfterDetailsBtn' and method 'onViewClick'");
    target.mAfterDetailsBtn = Utils.castView(view, R.id.btn_operate_after_details, "field 'mAfterDetailsBtn'", Button.class);
    viewBtnOperateAfterDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_operate_contact, "field 'mContactBtn' and method 'onViewClick'");
    target.mContactBtn = Utils.castView(view, R.id.btn_operate_contact, "field 'mContactBtn'", Button.class);
    viewBtnOperateContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The containers and text views from here to recyclerviewExplain are fields only and get no
    // listener, so unbind just nulls them.
    target.creditsBackLl = Utils.findRequiredViewAsType(source, R.id.llCreditsBackContainer, "field 'creditsBackLl'", View.class);
    target.creditsBackTv = Utils.findRequiredViewAsType(source, R.id.tv_credits_back, "field 'creditsBackTv'", TextView.class);
    target.remarkV = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'remarkV'", View.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTv'", TextView.class);
    target.operationContainerV = Utils.findRequiredViewAsType(source, R.id.ll_operation_container, "field 'operationContainerV'", View.class);
    target.creditsDiscountLl = Utils.findRequiredViewAsType(source, R.id.llCreditsDiscountContainer, "field 'creditsDiscountLl'", View.class);
    target.creditsDiscountTv = Utils.findRequiredViewAsType(source, R.id.txvCreditsDiscount, "field 'creditsDiscountTv'", TextView.class);
    target.creditsTv = Utils.findRequiredViewAsType(source, R.id.txvCredits, "field 'creditsTv'", TextView.class);
    target.closeContainerV = Utils.findRequiredViewAsType(source, R.id.ll_close_container, "field 'closeContainerV'", View.class);
    target.recyclerviewExplain = Utils.findRequiredViewAsType(source, R.id.recyclerview_explain, "field 'recyclerviewExplain'", RecyclerView.class);
    // The four click-only views from here on are found but never cast, since no activity field
    // stores them. For the same reason the description names only the method.
    view = Utils.findRequiredView(source, R.id.iv_refund_explain, "method 'onViewClick'");
    viewIvRefundExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_sn_copy, "method 'onViewClick'");
    viewTvOrderSnCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClick'");
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tips, "method 'onViewClick'");
    viewBtnTips = view;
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
    OrderDetailsActivity target = this.target;
    // Stops a second call. Without it, the listener views, which are already nulled, would throw
    // NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so the check above fails on any later call even
    // if the rest of this method throws.
    this.target = null;

    // The fields are nulled in the order they were assigned. After this the activity must not use
    // its view fields until a new binding is made.
    target.mTopBar = null;
    target.mOrderStatusIv = null;
    target.mOrderStatusTitleTv = null;
    target.mOrderStatusSubtitleTv = null;
    target.mCustomInfoContainer = null;
    target.closeCauseTv = null;
    target.mNamePhoneTv = null;
    target.mAddressTv = null;
    target.sendTypeTv = null;
    target.mExpContentTv = null;
    target.mExpTimeTv = null;
    target.mExpressContainer = null;
    target.mPointContainer = null;
    target.pickupNameTv = null;
    target.phoneTv = null;
    target.timeTv = null;
    target.addressTv = null;
    target.goodsTitleTv = null;
    target.mGoodsRcy = null;
    target.llSelectPayer = null;
    target.llPayer = null;
    target.tvPayerName = null;
    target.mGoodClosedTitleTv = null;
    target.mGoodsClosedRcy = null;
    target.mGoodsSumPriceTv = null;
    target.mExpressPriceTv = null;
    target.mRatePriceTv = null;
    target.mExpressRateSumPriceTv = null;
    target.mActualSumPriceTv = null;
    target.mActualSumPriceTextTv = null;
    target.mOrderSnTv = null;
    target.goodsNumTitleTv = null;
    target.mOrderTransNumTv = null;
    target.mCreateTimeTv = null;
    target.mPayTimeTv = null;
    target.mCancelBtn = null;
    target.mPayBtm = null;
    target.mRefundBtn = null;
    target.mAfterBtn = null;
    target.mExpressBtn = null;
    target.mConfirmBtn = null;
    target.mAgainBtn = null;
    target.mAfterDetailsBtn = null;
    target.mContactBtn = null;
    target.creditsBackLl = null;
    target.creditsBackTv = null;
    target.remarkV = null;
    target.descTv = null;
    target.operationContainerV = null;
    target.creditsDiscountLl = null;
    target.creditsDiscountTv = null;
    target.creditsTv = null;
    target.closeContainerV = null;
    target.recyclerviewExplain = null;

    // Removing the listener breaks the link from the view to the anonymous listener, which holds
    // the final target and so the activity. Nulling the field then drops this binding's hold on
    // the view.
    viewBtnOperateContact.setOnClickListener(null);
    viewBtnOperateContact = null;
    viewBtnOperateCancel.setOnClickListener(null);
    viewBtnOperateCancel = null;
    viewBtnOperatePay.setOnClickListener(null);
    viewBtnOperatePay = null;
    viewBtnOperateRefund.setOnClickListener(null);
    viewBtnOperateRefund = null;
    viewBtnOperateAfter.setOnClickListener(null);
    viewBtnOperateAfter = null;
    viewBtnOperateExpress.setOnClickListener(null);
    viewBtnOperateExpress = null;
    viewBtnOperateConform.setOnClickListener(null);
    viewBtnOperateConform = null;
    viewBtnOperateAgain.setOnClickListener(null);
    viewBtnOperateAgain = null;
    viewBtnOperateAfterDetails.setOnClickListener(null);
    viewBtnOperateAfterDetails = null;
    viewIvRefundExplain.setOnClickListener(null);
    viewIvRefundExplain = null;
    viewTvOrderSnCopy.setOnClickListener(null);
    viewTvOrderSnCopy = null;
    viewLlCustomInfoContainer.setOnClickListener(null);
    viewLlCustomInfoContainer = null;
    viewLlSelectPayer.setOnClickListener(null);
    viewLlSelectPayer = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    // The listener views are released in a different order from the one they were bound in. This
    // has no effect, because each listener removal and null is independent.
    viewBtnTips.setOnClickListener(null);
    viewBtnTips = null;
  }
}
