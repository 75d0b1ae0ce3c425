/*
 * Looks up MineFragment's views under the given source view, stores them in the fragment's fields
 * and sends clicks on 31 views to the fragment's onViewClick with the clicked view. The
 * constructor does all the binding in one pass and throws if a required view is missing or has the
 * wrong type. unbind nulls every field the constructor set, removes each click listener and can
 * run only once per binding. The view* fields exist so unbind can reach the clicked views,
 * including those the fragment keeps no field for.
 */
package com.jalrero.megao.ui.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

/**
 * Binds MineFragment's views and click handlers (ButterKnife's generated form). unbind undoes both.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to reject a second call.
   */
  private MineFragment target;

  /**
   * Each view* field keeps one view that got a click listener; 18 of these views have no field on
   * the fragment, so this field is their only reference for unbind.
   */
  private View viewLlAllocationOrder;

  private View viewLlRequestOrder;

  private View viewLlReplenishGoods;

  private View viewLlAdjustGoods;

  private View viewLlRequestCargo;

  private View viewLlUpdateGoods;

  private View viewLlMineStore;

  private View viewLlCreateStore;

  private View viewTvAllOrder;

  private View viewLlMineWPay;

  private View viewLlMineWDeliver;

  private View viewLlMineWReceive;

  private View viewLlMineRefund;

  private View viewIvRemind;

  private View viewIvTopbarRemind;

  private View viewIvHeaderImg;

  private View viewTvUserName;

  private View viewLlClientMessage;

  private View viewLlMerchantSchool;

  private View viewIvSetting;

  private View viewIvTopbarSetting;

  private View viewIvTopbarImgHeader;

  private View viewFlSwitchUtil;

  private View viewTvSwitchEnvironment;

  private View viewTvTestFun;

  private View viewIvAdv;

  private View viewIvSenior;

  private View viewIvPreferential;

  private View viewTvTopbarUserName;

  private View viewLlOnlineService;

  private View viewIvLevel;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // Kept for unbind; the listeners below capture the target parameter directly rather than
    // reading this field.
    this.target = target;

    // Reused for each lookup that both fills a fragment field and takes a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is not found under source;
    // the quoted text only names the field in that message.
    target.advContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_adv_container, "field 'advContainerLl'", View.class);
    // Lookup and cast are split so the same view can go into advIv and into viewIvAdv for unbind.
    view = Utils.findRequiredView(source, R.id.iv_adv, "field 'advIv' and method 'onViewClick'");
    // castView throws if the view is not an ImageView, so the layout must keep that type for
    // iv_adv.
    target.advIv = Utils.castView(view, R.id.iv_adv, "field 'advIv'", ImageView.class);
    viewIvAdv = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks on any debounced view until the
    // main thread has run a re-enable posted on the first click, so a fast double tap reaches
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClick with the clicked view, so the fragment tells
        // the targets apart by the view's id.
        target.onViewClick(p0);
      }
    });
    // Declared as View, so any view type placed under this id passes the cast.
    target.ivHeadDecoration = Utils.findRequiredViewAsType(source, R.id.iv_head_decoration, "field 'ivHeadDecoration'", View.class);
    // iv_level gets the same field-plus-listener treatment as iv_adv.
    view = Utils.findRequiredView(source, R.id.iv_level, "field 'ivLevel' and method 'onViewClick'");
    target.ivLevel = Utils.castView(view, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    viewIvLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Bindings run in source order, so a missing iv_preferential stops the constructor here with
    // the fields above already set on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_preferential, "field 'ivPreferential' and method 'onViewClick'");
    target.ivPreferential = Utils.castView(view, R.id.iv_preferential, "field 'ivPreferential'", ImageView.class);
    viewIvPreferential = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_senior, "field 'ivSenior' and method 'onViewClick'");
    target.ivSenior = Utils.castView(view, R.id.iv_senior, "field 'ivSenior'", ImageView.class);
    viewIvSenior = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Plain lookups like this one set a field but add no listener, so unbind only nulls them.
    target.llHeadContainer = Utils.findRequiredViewAsType(source, R.id.ll_head_container, "field 'llHeadContainer'", View.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", View.class);
    target.mClientMessageIv = Utils.findRequiredViewAsType(source, R.id.iv_client_message, "field 'mClientMessageIv'", ImageView.class);
    // mContentNsv must be a NestedScrollView in the layout or the cast throws.
    target.mContentNsv = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'mContentNsv'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_header_img, "field 'mHeadImgIv' and method 'onViewClick'");
    target.mHeadImgIv = Utils.castView(view, R.id.iv_header_img, "field 'mHeadImgIv'", ImageView.class);
    viewIvHeaderImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // ViewGroup accepts any layout container for the message area.
    target.mMessageContainer = Utils.findRequiredViewAsType(source, R.id.ll_message_container, "field 'mMessageContainer'", ViewGroup.class);
    target.mMineBgIv = Utils.findRequiredViewAsType(source, R.id.iv_mine_bg, "field 'mMineBgIv'", ImageView.class);
    target.mMineRefundOrderV = Utils.findRequiredViewAsType(source, R.id.fl_mine_refund, "field 'mMineRefundOrderV'", View.class);
    target.mMineWDeliverOrderV = Utils.findRequiredViewAsType(source, R.id.fl_mine_w_deliver, "field 'mMineWDeliverOrderV'", View.class);
    target.mMineWPayOrderV = Utils.findRequiredViewAsType(source, R.id.fl_mine_w_pay, "field 'mMineWPayOrderV'", View.class);
    target.mMineWReceiveOrderV = Utils.findRequiredViewAsType(source, R.id.fl_mine_w_receive, "field 'mMineWReceiveOrderV'", View.class);
    // mPowerRcy must be a RecyclerView in the layout.
    target.mPowerRcy = Utils.findRequiredViewAsType(source, R.id.rcy_mine_power, "field 'mPowerRcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_remind, "field 'mRemindIv' and method 'onViewClick'");
    // iv_remind is cast to RelativeLayout, so the layout must declare it as one or binding throws.
    target.mRemindIv = Utils.castView(view, R.id.iv_remind, "field 'mRemindIv'", RelativeLayout.class);
    viewIvRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mSlectGoodsContainer = Utils.findRequiredViewAsType(source, R.id.ll_select_goods_container, "field 'mSlectGoodsContainer'", ViewGroup.class);
    // tv_switch_environment is both a TextView field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_switch_environment, "field 'mSwitchEnvironmentTv' and method 'onViewClick'");
    target.mSwitchEnvironmentTv = Utils.castView(view, R.id.tv_switch_environment, "field 'mSwitchEnvironmentTv'", TextView.class);
    viewTvSwitchEnvironment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // fl_switch_util must be a FrameLayout for this cast to pass.
    view = Utils.findRequiredView(source, R.id.fl_switch_util, "field 'mSwitchUtilFl' and method 'onViewClick'");
    target.mSwitchUtilFl = Utils.castView(view, R.id.fl_switch_util, "field 'mSwitchUtilFl'", FrameLayout.class);
    viewFlSwitchUtil = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTopBarContainer = Utils.findRequiredViewAsType(source, R.id.ll_topbar_container, "field 'mTopBarContainer'", ViewGroup.class);
    // The top bar has its own header image, user name, remind and setting views, each with a
    // listener separate from the ones in the header.
    view = Utils.findRequiredView(source, R.id.iv_topbar_img_header, "field 'mTopBarHeadImgIv' and method 'onViewClick'");
    target.mTopBarHeadImgIv = Utils.castView(view, R.id.iv_topbar_img_header, "field 'mTopBarHeadImgIv'", ImageView.class);
    viewIvTopbarImgHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topbar_user_name, "field 'mTopBarUserNameTv' and method 'onViewClick'");
    target.mTopBarUserNameTv = Utils.castView(view, R.id.tv_topbar_user_name, "field 'mTopBarUserNameTv'", TextView.class);
    viewTvTopbarUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_topbar_remind, "field 'mTopbarRemindIv' and method 'onViewClick'");
    // iv_topbar_remind is cast to FrameLayout, unlike iv_remind's RelativeLayout, so each id must
    // keep its own type.
    target.mTopbarRemindIv = Utils.castView(view, R.id.iv_topbar_remind, "field 'mTopbarRemindIv'", FrameLayout.class);
    viewIvTopbarRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The user name is clickable like the header image; the phone, bound next, is only a field.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'mUserNameTv' and method 'onViewClick'");
    target.mUserNameTv = Utils.castView(view, R.id.tv_user_name, "field 'mUserNameTv'", TextView.class);
    viewTvUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The phone and util views are display-only fields with no listener.
    target.mUserPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mUserPhoneTv'", TextView.class);
    target.mUtilArrawIv = Utils.findRequiredViewAsType(source, R.id.iv_util_arraw, "field 'mUtilArrawIv'", ImageView.class);
    target.mUtilTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_util_title, "field 'mUtilTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_test_fun, "field 'mtestFunTv' and method 'onViewClick'");
    target.mtestFunTv = Utils.castView(view, R.id.tv_test_fun, "field 'mtestFunTv'", TextView.class);
    viewTvTestFun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.requestCargoContainer = Utils.findRequiredViewAsType(source, R.id.ll_request_cargo_container, "field 'requestCargoContainer'", View.class);
    target.warehouseContainerV = Utils.findRequiredViewAsType(source, R.id.ll_warehouse_container, "field 'warehouseContainerV'", View.class);
    // From here on each view is bound only for its click: the description names just the method,
    // and the view* field is the sole reference to it.
    view = Utils.findRequiredView(source, R.id.ll_allocation_order, "method 'onViewClick'");
    viewLlAllocationOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_request_order, "method 'onViewClick'");
    viewLlRequestOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_replenish_goods, "method 'onViewClick'");
    viewLlReplenishGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_adjust_goods, "method 'onViewClick'");
    viewLlAdjustGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_request_cargo, "method 'onViewClick'");
    viewLlRequestCargo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_goods, "method 'onViewClick'");
    viewLlUpdateGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_store, "method 'onViewClick'");
    viewLlMineStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_create_store, "method 'onViewClick'");
    viewLlCreateStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // tv_all_order is looked up as a plain View, since only its click is needed.
    view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'onViewClick'");
    viewTvAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The four order-state rows get their own listeners; their fl_ containers were bound as fields
    // above.
    view = Utils.findRequiredView(source, R.id.ll_mine_w_pay, "method 'onViewClick'");
    viewLlMineWPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_w_deliver, "method 'onViewClick'");
    viewLlMineWDeliver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_w_receive, "method 'onViewClick'");
    viewLlMineWReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_refund, "method 'onViewClick'");
    viewLlMineRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_message, "method 'onViewClick'");
    viewLlClientMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merchant_school, "method 'onViewClick'");
    viewLlMerchantSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // iv_setting and iv_topbar_setting have no fragment field; they exist here only as click
    // targets.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClick'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_topbar_setting, "method 'onViewClick'");
    viewIvTopbarSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Online service is the last binding; once it is done the constructor returns with every field
    // and listener in place.
    view = Utils.findRequiredView(source, R.id.ll_online_service, "method 'onViewClick'");
    viewLlOnlineService = view;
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
    // The target is read into a local before the field is cleared, so its view fields can still be
    // nulled below.
    MineFragment target = this.target;
    // A second call finds null and throws, so a binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above fails on any later call.
    this.target = null;

    // Once nulled, the fragment no longer holds the views, and any use of these fields after
    // unbind hits null.
    target.advContainerLl = null;
    target.advIv = null;
    target.ivHeadDecoration = null;
    target.ivLevel = null;
    target.ivPreferential = null;
    target.ivSenior = null;
    target.llHeadContainer = null;
    target.llLevel = null;
    target.mClientMessageIv = null;
    target.mContentNsv = null;
    target.mHeadImgIv = null;
    target.mMessageContainer = null;
    target.mMineBgIv = null;
    target.mMineRefundOrderV = null;
    target.mMineWDeliverOrderV = null;
    target.mMineWPayOrderV = null;
    target.mMineWReceiveOrderV = null;
    target.mPowerRcy = null;
    target.mRemindIv = null;
    target.mSlectGoodsContainer = null;
    target.mSwitchEnvironmentTv = null;
    target.mSwitchUtilFl = null;
    target.mTopBarContainer = null;
    target.mTopBarHeadImgIv = null;
    target.mTopBarUserNameTv = null;
    target.mTopbarRemindIv = null;
    target.mUserNameTv = null;
    target.mUserPhoneTv = null;
    target.mUtilArrawIv = null;
    target.mUtilTitleTv = null;
    target.mtestFunTv = null;
    target.requestCargoContainer = null;
    target.warehouseContainerV = null;

    // Each listener is removed before the reference is dropped, since every listener holds the
    // fragment through the captured target.
    viewLlAllocationOrder.setOnClickListener(null);
    viewLlAllocationOrder = null;
    viewLlRequestOrder.setOnClickListener(null);
    viewLlRequestOrder = null;
    viewLlReplenishGoods.setOnClickListener(null);
    viewLlReplenishGoods = null;
    viewLlAdjustGoods.setOnClickListener(null);
    viewLlAdjustGoods = null;
    viewLlRequestCargo.setOnClickListener(null);
    viewLlRequestCargo = null;
    viewLlUpdateGoods.setOnClickListener(null);
    viewLlUpdateGoods = null;
    viewLlMineStore.setOnClickListener(null);
    viewLlMineStore = null;
    viewLlCreateStore.setOnClickListener(null);
    viewLlCreateStore = null;
    viewTvAllOrder.setOnClickListener(null);
    viewTvAllOrder = null;
    viewLlMineWPay.setOnClickListener(null);
    viewLlMineWPay = null;
    viewLlMineWDeliver.setOnClickListener(null);
    viewLlMineWDeliver = null;
    viewLlMineWReceive.setOnClickListener(null);
    viewLlMineWReceive = null;
    viewLlMineRefund.setOnClickListener(null);
    viewLlMineRefund = null;
    viewIvRemind.setOnClickListener(null);
    viewIvRemind = null;
    viewIvTopbarRemind.setOnClickListener(null);
    viewIvTopbarRemind = null;
    viewIvHeaderImg.setOnClickListener(null);
    viewIvHeaderImg = null;
    viewTvUserName.setOnClickListener(null);
    viewTvUserName = null;
    viewLlClientMessage.setOnClickListener(null);
    viewLlClientMessage = null;
    viewLlMerchantSchool.setOnClickListener(null);
    viewLlMerchantSchool = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewIvTopbarSetting.setOnClickListener(null);
    viewIvTopbarSetting = null;
    viewIvTopbarImgHeader.setOnClickListener(null);
    viewIvTopbarImgHeader = null;
    viewFlSwitchUtil.setOnClickListener(null);
    viewFlSwitchUtil = null;
    viewTvSwitchEnvironment.setOnClickListener(null);
    viewTvSwitchEnvironment = null;
    viewTvTestFun.setOnClickListener(null);
    viewTvTestFun = null;
    viewIvAdv.setOnClickListener(null);
    viewIvAdv = null;
    viewIvSenior.setOnClickListener(null);
    viewIvSenior = null;
    viewIvPreferential.setOnClickListener(null);
    viewIvPreferential = null;
    viewTvTopbarUserName.setOnClickListener(null);
    viewTvTopbarUserName = null;
    viewLlOnlineService.setOnClickListener(null);
    viewLlOnlineService = null;
    // This list must cover each view* field; a listener left in place would keep calling
    // onViewClick on the unbound fragment.
    viewIvLevel.setOnClickListener(null);
    viewIvLevel = null;
  }
}
