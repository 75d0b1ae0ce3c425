/*
 * Connects GoodsDetailsActivity to its layout views: the constructor finds each required view by
 * id, stores it cast to type in the activity's field, and attaches listeners that forward clicks
 * to the activity's onClickView and a long press on the goods name to onViewLongClick. Each view
 * given a listener is also kept in a field of this binder, so unbind can detach it. unbind nulls
 * the activity's view fields and those listeners and works only once. Binding must run on the UI
 * thread after the layout is set, since every lookup throws on a missing view.
 */
package com.jalrero.megao.ui.home.shop;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.jalrero.megao.R;
import com.jalrero.megao.widget.banner.GoodsDetailBanner;
import com.nex3z.flowlayout.FlowLayout;
import com.vit.vmui.widget.topbar.MUITopBar;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; non-null from construction until unbind, and null is the only marker
   * that the bindings were cleared.
   */
  private GoodsDetailsActivity target;

  /**
   * This and the other View fields below hold each view that received a listener, with or without
   * an activity field, so unbind can remove exactly those listeners.
   */
  private View flContainerView;

  private View tvGoodsNameView;

  private View tvGoodsDescView;

  private View tvReadBuyView;

  private View llCartContainerView;

  private View llSkuSelectedContainerView;

  private View tvCheckMoreGoodsView;

  private View btnAgencyAddView;

  private View tvActivityTitleView;

  private View llFullReductionView;

  private View tvToChangeView;

  private View tvToBuyView;

  private View tvJoinCartView;

  private View llWarehouseView;

  private View tvWarehouseEditShareView;

  private View llCollectContainerView;

  private View llServiceContainerView;

  private View tvEditShareView;

  private View btnAgencyPriceAdjustView;

  private View llCustomerServiceContainerView;

  /**
   * Marks that binding must run on the main thread, where views may be touched.
   */
  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    // A view missing under source, or not of the given class, makes this throw; the quoted text
    // names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", GoodsDetailBanner.class);
    // One scratch variable reused for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    // The view is fetched untyped and then cast separately, because the same instance is both
    // stored in a typed field and kept as a plain View for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.fl_container, "field 'containerFl' and method 'onClickView'");
    target.containerFl = Utils.castView(view, R.id.fl_container, "field 'containerFl'", FrameLayout.class);
    flContainerView = view;
    // Many views share onClickView, so that method has to tell them apart by the id of the view it
    // receives. The debouncing wrapper drops a click that arrives before its posted re-enable task
    // has run, and that gate is static across all debounced listeners, so two fast taps on
    // different views yield only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.containerLl = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'containerLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_name, "field 'mGoodsNameTv' and method 'onViewLongClick'");
    target.mGoodsNameTv = Utils.castView(view, R.id.tv_goods_name, "field 'mGoodsNameTv'", TextView.class);
    tvGoodsNameView = view;
    // A plain long-click listener, not debounced; the activity's boolean is returned, so true
    // consumes the press and no click follows on release.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onViewLongClick(p0);
      }
    });
    target.mGoodsPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mGoodsPriceTv'", TextView.class);
    target.mGoodsSubPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_original_price, "field 'mGoodsSubPriceTv'", TextView.class);
    target.mGoodsWarehouseTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_warehouse, "field 'mGoodsWarehouseTv'", TextView.class);
    target.mCollectIv = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mCollectIv'", ImageView.class);
    target.mSkuSelectedTv = Utils.findRequiredViewAsType(source, R.id.tv_select_sku, "field 'mSkuSelectedTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_desc, "field 'mGoodsDescTv' and method 'onClickView'");
    target.mGoodsDescTv = Utils.castView(view, R.id.tv_goods_desc, "field 'mGoodsDescTv'", TextView.class);
    tvGoodsDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_buy, "field 'mBuyReadTv' and method 'onClickView'");
    target.mBuyReadTv = Utils.castView(view, R.id.tv_read_buy, "field 'mBuyReadTv'", TextView.class);
    tvReadBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // No castView is needed here because the field accepts a plain View.
    view = Utils.findRequiredView(source, R.id.ll_cart_container, "field 'mShopCartLl' and method 'onClickView'");
    target.mShopCartLl = view;
    llCartContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mGoodsClosedDesTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_closed_des, "field 'mGoodsClosedDesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sku_selected_container, "field 'mSkuSelectedContainerV' and method 'onClickView'");
    target.mSkuSelectedContainerV = view;
    llSkuSelectedContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_more_goods, "field 'mCheckMoreGoodsTv' and method 'onClickView'");
    target.mCheckMoreGoodsTv = Utils.castView(view, R.id.tv_check_more_goods, "field 'mCheckMoreGoodsTv'", TextView.class);
    tvCheckMoreGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Fields with no listener are only looked up and stored; the binder keeps no reference to
    // them.
    target.mAgencyContainerV = Utils.findRequiredView(source, R.id.fl_agency_container, "field 'mAgencyContainerV'");
    view = Utils.findRequiredView(source, R.id.btn_agency_add, "field 'mAgencyAddBtn' and method 'onClickView'");
    target.mAgencyAddBtn = Utils.castView(view, R.id.btn_agency_add, "field 'mAgencyAddBtn'", Button.class);
    btnAgencyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mAgencyPriceContainerV = Utils.findRequiredView(source, R.id.ll_agency_price_container, "field 'mAgencyPriceContainerV'");
    target.mAgencyPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_agency_price, "field 'mAgencyPriceTv'", TextView.class);
    target.mPromotionLl = Utils.findRequiredView(source, R.id.ll_promotion, "field 'mPromotionLl'");
    target.fraTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_fra_title, "field 'fraTitleTv'", TextView.class);
    target.activityConatinerLl = Utils.findRequiredView(source, R.id.ll_activity_conatiner, "field 'activityConatinerLl'");
    view = Utils.findRequiredView(source, R.id.tv_activity_title, "field 'activityTitle' and method 'onClickView'");
    target.activityTitle = Utils.castView(view, R.id.tv_activity_title, "field 'activityTitle'", TextView.class);
    tvActivityTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.activityTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'activityTimeTv'", TextView.class);
    // The full-reduction row is clickable and is also stored as a plain View field, like the cart
    // and SKU containers.
    view = Utils.findRequiredView(source, R.id.ll_full_reduction, "field 'fullReductionLl' and method 'onClickView'");
    target.fullReductionLl = view;
    llFullReductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.fullReductionView = Utils.findRequiredView(source, R.id.view_full_reduction, "field 'fullReductionView'");
    target.labelContainerFl = Utils.findRequiredViewAsType(source, R.id.fl_label_container, "field 'labelContainerFl'", FlowLayout.class);
    target.lableContainerLl = Utils.findRequiredView(source, R.id.ll_lable_container, "field 'lableContainerLl'");
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.restrictionTv = Utils.findRequiredViewAsType(source, R.id.tv_restriction, "field 'restrictionTv'", TextView.class);
    target.scrollAl = Utils.findRequiredViewAsType(source, R.id.al_scroll, "field 'scrollAl'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_change, "field 'changeTv' and method 'onClickView'");
    target.changeTv = Utils.castView(view, R.id.tv_to_change, "field 'changeTv'", TextView.class);
    tvToChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_buy, "field 'buyTv' and method 'onClickView'");
    target.buyTv = Utils.castView(view, R.id.tv_to_buy, "field 'buyTv'", TextView.class);
    tvToBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_cart, "field 'joinCartTv' and method 'onClickView'");
    target.joinCartTv = Utils.castView(view, R.id.tv_join_cart, "field 'joinCartTv'", TextView.class);
    tvJoinCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The warehouse row and its edit-share text both forward to onClickView, so the activity must
    // distinguish them by id.
    view = Utils.findRequiredView(source, R.id.ll_warehouse, "field 'warehouseContainerV' and method 'onClickView'");
    target.warehouseContainerV = view;
    llWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.warehouseNumTv = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_num, "field 'warehouseNumTv'", TextView.class);
    target.warehouseV = Utils.findRequiredView(source, R.id.view_warehouse, "field 'warehouseV'");
    view = Utils.findRequiredView(source, R.id.tv_warehouse_edit_share, "field 'warehouseEditShareTv' and method 'onClickView'");
    target.warehouseEditShareTv = Utils.castView(view, R.id.tv_warehouse_edit_share, "field 'warehouseEditShareTv'", TextView.class);
    tvWarehouseEditShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // This is a listener-only binding: the activity gets no field for this view, so the binder's
    // field is the only reference unbind can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_collect_container, "method 'onClickView'");
    llCollectContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_container, "method 'onClickView'");
    llServiceContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Edit-share and agency price adjust are bound the same listener-only way as the collect and
    // service containers.
    view = Utils.findRequiredView(source, R.id.tv_edit_share, "method 'onClickView'");
    tvEditShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agency_price_adjust, "method 'onClickView'");
    btnAgencyPriceAdjustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // This is the last listener binding. Each one added here needs its own binder field and a
    // matching detach in unbind, or unbind would leave its listener in place.
    view = Utils.findRequiredView(source, R.id.ll_customer_service_container, "method 'onClickView'");
    llCustomerServiceContainerView = view;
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
    // Reads the target into a local first, so the field can be cleared before the activity's
    // fields are.
    GoodsDetailsActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing first marks the binding as spent before any view field is touched.
    this.target = null;

    // After this the activity's view fields are null, so activity code that touches them after
    // unbind gets a NullPointerException.
    target.mTopBar = null;
    target.banner = null;
    target.containerFl = null;
    target.containerLl = null;
    target.mGoodsNameTv = null;
    target.mGoodsPriceTv = null;
    target.mGoodsSubPriceTv = null;
    target.mGoodsWarehouseTv = null;
    target.mCollectIv = null;
    target.mSkuSelectedTv = null;
    target.mGoodsDescTv = null;
    target.mBuyReadTv = null;
    target.mShopCartLl = null;
    target.mGoodsClosedDesTv = null;
    target.mSkuSelectedContainerV = null;
    target.mCheckMoreGoodsTv = null;
    target.mAgencyContainerV = null;
    target.mAgencyAddBtn = null;
    target.mAgencyPriceContainerV = null;
    target.mAgencyPriceTv = null;
    target.mPromotionLl = null;
    target.fraTitleTv = null;
    target.activityConatinerLl = null;
    target.activityTitle = null;
    target.activityTimeTv = null;
    target.fullReductionLl = null;
    target.fullReductionView = null;
    target.labelContainerFl = null;
    target.lableContainerLl = null;
    target.statusBar = null;
    target.restrictionTv = null;
    target.scrollAl = null;
    target.changeTv = null;
    target.buyTv = null;
    target.joinCartTv = null;
    target.warehouseContainerV = null;
    target.warehouseNumTv = null;
    target.warehouseV = null;
    target.warehouseEditShareTv = null;

    // Removing each listener drops the view's hold on the captured activity, and then the binder's
    // own reference is cleared. Every view field kept by the constructor is non-null here, so none
    // needs a null check.
    flContainerView.setOnClickListener(null);
    flContainerView = null;
    // The goods name had a long-click listener, so that is the one removed here.
    tvGoodsNameView.setOnLongClickListener(null);
    tvGoodsNameView = null;
    tvGoodsDescView.setOnClickListener(null);
    tvGoodsDescView = null;
    tvReadBuyView.setOnClickListener(null);
    tvReadBuyView = null;
    llCartContainerView.setOnClickListener(null);
    llCartContainerView = null;
    llSkuSelectedContainerView.setOnClickListener(null);
    llSkuSelectedContainerView = null;
    tvCheckMoreGoodsView.setOnClickListener(null);
    tvCheckMoreGoodsView = null;
    btnAgencyAddView.setOnClickListener(null);
    btnAgencyAddView = null;
    tvActivityTitleView.setOnClickListener(null);
    tvActivityTitleView = null;
    llFullReductionView.setOnClickListener(null);
    llFullReductionView = null;
    tvToChangeView.setOnClickListener(null);
    tvToChangeView = null;
    tvToBuyView.setOnClickListener(null);
    tvToBuyView = null;
    tvJoinCartView.setOnClickListener(null);
    tvJoinCartView = null;
    llWarehouseView.setOnClickListener(null);
    llWarehouseView = null;
    tvWarehouseEditShareView.setOnClickListener(null);
    tvWarehouseEditShareView = null;
    llCollectContainerView.setOnClickListener(null);
    llCollectContainerView = null;
    llServiceContainerView.setOnClickListener(null);
    llServiceContainerView = null;
    tvEditShareView.setOnClickListener(null);
    tvEditShareView = null;
    btnAgencyPriceAdjustView.setOnClickListener(null);
    btnAgencyPriceAdjustView = null;
    // Once this returns, the binder holds neither the activity nor any view.
    llCustomerServiceContainerView.setOnClickListener(null);
    llCustomerServiceContainerView = null;
  }
}
