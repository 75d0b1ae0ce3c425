/*
 * Connects OrderSettlementActivity to its layout. The constructor finds each view by id and stores
 * it in the matching activity field, and it gives nine clickable views a listener that passes the
 * clicked view to the activity's onViewClick. The clickable views are also kept in this object's
 * own fields, because unbind needs them to remove the listeners after the activity fields have
 * been cleared. Binding happens once in the constructor, and unbind may run only once; a second
 * call throws IllegalStateException.
 */
package com.jalrero.megao.ui.mine.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public class OrderSettlementActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private OrderSettlementActivity target;

  /**
   * The nine view fields below exist so unbind can remove their click listeners. Three of these
   * views (refund explain, address selection and the pickup point button) have no activity field
   * at all.
   */
  private View viewSelectSendType;

  private View viewCustomInfoContainer;

  private View viewCredit;

  private View viewSelectAddressContainer;

  private View viewSelectPayer;

  private View viewPickupPoint;

  private View viewConfirm;

  private View viewSubmit;

  private View viewRefundExplain;

  @UiThread
  public OrderSettlementActivity_ViewBinding(OrderSettlementActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSettlementActivity_ViewBinding(final OrderSettlementActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once with findRequiredView, then stored in the
    // activity field, kept in this object's field and given its listener.
    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the requested class; the message string names the field for that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    target.mAddressContainer = Utils.findRequiredViewAsType(source, R.id.ll_address_container, "field 'mAddressContainer'", ViewGroup.class);
    target.mNamePhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'mNamePhoneTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddressTv'", TextView.class);
    target.mGoodsRcy = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mGoodsRcy'", RecyclerView.class);
    target.mActualPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'mActualPriceTv'", TextView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTotalPrice'", TextView.class);
    target.mGoodsCountTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'mGoodsCountTv'", TextView.class);
    // For the submit button, castView checks the type after the lookup, because the same untyped
    // view is also used as the click target.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTv' and method 'onViewClick'");
    target.mSubmitTv = Utils.castView(view, R.id.tv_submit, "field 'mSubmitTv'", TextView.class);
    viewSubmit = view;
    // Every listener forwards to the single onViewClick with the clicked view, so the activity
    // tells the targets apart by their ids. DebouncingOnClickListener drops extra clicks that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Bound as a plain View rather than a typed widget; the other container fields bound with
    // findRequiredView are untyped in the same way.
    view = Utils.findRequiredView(source, R.id.ll_custom_info_container, "field 'mCustomInfoContainerV' and method 'onViewClick'");
    target.mCustomInfoContainerV = view;
    viewCustomInfoContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.recyclerviewExplain = Utils.findRequiredViewAsType(source, R.id.recyclerview_explain, "field 'recyclerviewExplain'", RecyclerView.class);
    // findRequiredView returns an untyped View, so the activity field it is assigned to must be
    // declared as View or a supertype for this assignment to compile.
    target.priceContainerLl = Utils.findRequiredView(source, R.id.ll_price_container, "field 'priceContainerLl'");
    target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tvSendType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_send_type, "field 'selectSendTypeLl' and method 'onViewClick'");
    target.selectSendTypeLl = view;
    viewSelectSendType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvPickupName = Utils.findRequiredViewAsType(source, R.id.tv_pickup_name, "field 'tvPickupName'", TextView.class);
    target.pickupPointLl = Utils.findRequiredView(source, R.id.ll_pickup_point, "field 'pickupPointLl'");
    target.tvPickupAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'tvPickupAddress'", TextView.class);
    target.tvPickupPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'tvPickupPhone'", TextView.class);
    target.tvPickupTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'tvPickupTime'", TextView.class);
    target.pickupPointInfoLl = Utils.findRequiredView(source, R.id.select_pickup_info, "field 'pickupPointInfoLl'");
    target.warehouseContainerLl = Utils.findRequiredView(source, R.id.ll_warehouse_container, "field 'warehouseContainerLl'");
    target.settlementContainerLl = Utils.findRequiredView(source, R.id.ll_settlement_container, "field 'settlementContainerLl'");
    target.tvTotalCredit = Utils.findRequiredViewAsType(source, R.id.tv_total_credit, "field 'tvTotalCredit'", TextView.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_credit, "field 'creditLl' and method 'onViewClick'");
    target.creditLl = view;
    viewCredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvPayerName = Utils.findRequiredViewAsType(source, R.id.tv_payer_name, "field 'tvPayerName'", TextView.class);
    target.tvTaxAnotation = Utils.findRequiredViewAsType(source, R.id.tv_tax_anotation, "field 'tvTaxAnotation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_payer, "field 'llSelectPayer' and method 'onViewClick'");
    target.llSelectPayer = view;
    viewSelectPayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'confirmTv' and method 'onViewClick'");
    target.confirmTv = Utils.castView(view, R.id.tv_confirm, "field 'confirmTv'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.marksEt = Utils.findRequiredViewAsType(source, R.id.et_marks, "field 'marksEt'", EditText.class);
    target.llEditPayer = Utils.findRequiredViewAsType(source, R.id.ll_edit_payer, "field 'llEditPayer'", LinearLayout.class);
    // Click-only bindings start here. The lookup result is kept only in this object's field, so
    // the activity reaches these views only through the view passed to onViewClick.
    view = Utils.findRequiredView(source, R.id.iv_refund_explain, "method 'onViewClick'");
    viewRefundExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selecte_address_container, "method 'onViewClick'");
    viewSelectAddressContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pickup_point, "method 'onViewClick'");
    viewPickupPoint = view;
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
    OrderSettlementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws instead of running the clearing again.
    this.target = null;

    // Nulling the activity fields drops its references to the layout views; any use of them after
    // unbind finds null.
    target.mTopBar = null;
    target.mAddressContainer = null;
    target.mNamePhoneTv = null;
    target.mAddressTv = null;
    target.mGoodsRcy = null;
    target.mActualPriceTv = null;
    target.mTotalPrice = null;
    target.mGoodsCountTv = null;
    target.mSubmitTv = null;
    target.mCustomInfoContainerV = null;
    target.recyclerviewExplain = null;
    target.priceContainerLl = null;
    target.tvSendType = null;
    target.selectSendTypeLl = null;
    target.tvPickupName = null;
    target.pickupPointLl = null;
    target.tvPickupAddress = null;
    target.tvPickupPhone = null;
    target.tvPickupTime = null;
    target.pickupPointInfoLl = null;
    target.warehouseContainerLl = null;
    target.settlementContainerLl = null;
    target.tvTotalCredit = null;
    target.tvCredit = null;
    target.ivArrow = null;
    target.creditLl = null;
    target.tvPayerName = null;
    target.tvTaxAnotation = null;
    target.llSelectPayer = null;
    target.confirmTv = null;
    target.priceTv = null;
    target.marksEt = null;
    target.llEditPayer = null;

    // Listeners are removed through the locally kept views, because the activity fields were
    // nulled above and three of these views never had an activity field.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCustomInfoContainer.setOnClickListener(null);
    viewCustomInfoContainer = null;
    viewSelectSendType.setOnClickListener(null);
    viewSelectSendType = null;
    viewCredit.setOnClickListener(null);
    viewCredit = null;
    viewSelectPayer.setOnClickListener(null);
    viewSelectPayer = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewRefundExplain.setOnClickListener(null);
    viewRefundExplain = null;
    viewSelectAddressContainer.setOnClickListener(null);
    viewSelectAddressContainer = null;
    viewPickupPoint.setOnClickListener(null);
    viewPickupPoint = null;
  }
}
