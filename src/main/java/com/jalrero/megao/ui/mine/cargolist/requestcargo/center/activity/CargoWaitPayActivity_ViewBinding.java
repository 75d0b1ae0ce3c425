/*
 * Wires the CargoWaitPayActivity screen's view fields from a root view and sends taps on nine
 * views to the activity's single onClickView method, each through a ButterKnife
 * DebouncingOnClickListener. The constructor looks up every id with the findRequired helpers,
 * which fail when an id is absent or has the wrong type, so it can only run once the layout is
 * inflated. The binding keeps two kinds of state: the target activity, and a private reference to
 * each clickable view so that unbind can detach its listener. unbind clears the activity fields
 * and the listeners, and may be called only once.
 */
package com.jalrero.megao.ui.mine.cargolist.requestcargo.center.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class CargoWaitPayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind; a null value is how a second unbind
   * call is detected.
   */
  private CargoWaitPayActivity target;

  /**
   * Each of these nine view fields holds a view that got a click listener. They are kept apart
   * from the target's fields because three clickable views (explain, address container, pickup
   * button) have no field on the activity at all.
   */
  private View selectAddressView;

  private View customInfoContainerView;

  private View coverView;

  private View settlementView;

  private View selectSendTypeView;

  private View creditView;

  private View explainView;

  private View selectAddressContainerView;

  private View pickupPointButtonView;

  /**
   * Uses the window's decor view as the search root, so any view in the whole activity window can
   * be matched by id.
   */
  @UiThread
  public CargoWaitPayActivity_ViewBinding(CargoWaitPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CargoWaitPayActivity_ViewBinding(final CargoWaitPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and type-checks the view; the quoted text is only used to
    // build the error message when the lookup fails.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", MUITopBar.class);
    // A view that is both a field and a click target is found once as a plain View, cast
    // separately for the field, and then the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_selece_address, "field 'seleceAddressTv' and method 'onClickView'");
    target.seleceAddressTv = Utils.castView(view, R.id.tv_selece_address, "field 'seleceAddressTv'", TextView.class);
    selectAddressView = view;
    // Every listener here forwards to the same onClickView, so that method must tell the nine
    // sources apart by view id. Rapid repeated taps are dropped before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Bound as a plain View with no type check, since only View methods are needed on this field.
    target.hasAddressV = Utils.findRequiredView(source, R.id.ll_has_address, "field 'hasAddressV'");
    target.reciverNameTv = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'reciverNameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
    // This container and the later settlement, send-type and credit rows are stored as plain Views
    // and also made clickable.
    view = Utils.findRequiredView(source, R.id.ll_custom_info_container, "field 'customInfoContainerV' and method 'onClickView'");
    target.customInfoContainerV = view;
    customInfoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'coverIv' and method 'onClickView'");
    target.coverIv = Utils.castView(view, R.id.iv_cover, "field 'coverIv'", ImageView.class);
    coverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'goodsNameTv'", TextView.class);
    target.skuColorTv = Utils.findRequiredViewAsType(source, R.id.tv_sku_color, "field 'skuColorTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'numberTv'", TextView.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkEt'", EditText.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPriceTv'", TextView.class);
    target.payPriceTv = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPriceTv'", TextView.class);
    target.settlementTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_settlement_title, "field 'settlementTitleTv'", TextView.class);
    target.settlementTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_settlement_time, "field 'settlementTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_settlement, "field 'settlementV' and method 'onClickView'");
    target.settlementV = view;
    settlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Pickup-point views are bound here, but only btn_pickup_point further down receives a click
    // listener.
    target.tvPickupName = Utils.findRequiredViewAsType(source, R.id.tv_pickup_name, "field 'tvPickupName'", TextView.class);
    target.pickupPointLl = Utils.findRequiredView(source, R.id.ll_pickup_point, "field 'pickupPointLl'");
    target.tvPickupAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'tvPickupAddress'", TextView.class);
    target.tvPickupPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'tvPickupPhone'", TextView.class);
    target.tvPickupTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'tvPickupTime'", TextView.class);
    target.pickupPointInfoLl = Utils.findRequiredView(source, R.id.select_pickup_info, "field 'pickupPointInfoLl'");
    target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tvSendType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_send_type, "field 'selectSendTypeLl' and method 'onClickView'");
    target.selectSendTypeLl = view;
    selectSendTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvTotalCredit = Utils.findRequiredViewAsType(source, R.id.tv_total_credit, "field 'tvTotalCredit'", TextView.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_credit, "field 'creditLl' and method 'onClickView'");
    target.creditLl = view;
    creditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.txvExpressPrice = Utils.findRequiredViewAsType(source, R.id.tv_express_price, "field 'txvExpressPrice'", TextView.class);
    target.txvExpressTips = Utils.findRequiredViewAsType(source, R.id.txvExpressTips, "field 'txvExpressTips'", TextView.class);
    target.imvExpressTips = Utils.findRequiredViewAsType(source, R.id.imvExpressTips, "field 'imvExpressTips'", ImageView.class);
    // This view and the next two get a listener but no activity field, which is why the binding's
    // own field is their only reference.
    view = Utils.findRequiredView(source, R.id.tv_explain, "method 'onClickView'");
    explainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_address_container, "method 'onClickView'");
    selectAddressContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pickup_point, "method 'onClickView'");
    pickupPointButtonView = view;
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
    // this.target is copied to a local and then nulled before any clearing, so a repeated call
    // fails at the null check instead of clearing twice.
    CargoWaitPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to the views; any code that reads
    // these fields after unbind sees null.
    target.topBar = null;
    target.seleceAddressTv = null;
    target.hasAddressV = null;
    target.reciverNameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.customInfoContainerV = null;
    target.coverIv = null;
    target.goodsNameTv = null;
    target.skuColorTv = null;
    target.priceTv = null;
    target.numberTv = null;
    target.remarkEt = null;
    target.totalPriceTv = null;
    target.payPriceTv = null;
    target.settlementTitleTv = null;
    target.settlementTimeTv = null;
    target.settlementV = null;
    target.tvPickupName = null;
    target.pickupPointLl = null;
    target.tvPickupAddress = null;
    target.tvPickupPhone = null;
    target.tvPickupTime = null;
    target.pickupPointInfoLl = null;
    target.tvSendType = null;
    target.selectSendTypeLl = null;
    target.tvTotalCredit = null;
    target.tvCredit = null;
    target.ivArrow = null;
    target.creditLl = null;
    target.txvExpressPrice = null;
    target.txvExpressTips = null;
    target.imvExpressTips = null;

    // Listeners are removed and the references released. There is no null check because the
    // constructor either set all nine views or threw before the binding existed.
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
    customInfoContainerView.setOnClickListener(null);
    customInfoContainerView = null;
    coverView.setOnClickListener(null);
    coverView = null;
    settlementView.setOnClickListener(null);
    settlementView = null;
    selectSendTypeView.setOnClickListener(null);
    selectSendTypeView = null;
    creditView.setOnClickListener(null);
    creditView = null;
    explainView.setOnClickListener(null);
    explainView = null;
    selectAddressContainerView.setOnClickListener(null);
    selectAddressContainerView = null;
    pickupPointButtonView.setOnClickListener(null);
    pickupPointButtonView = null;
  }
}
