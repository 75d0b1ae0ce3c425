/*
 * Binds the goods-details activity's views and click handling with ButterKnife. The constructor
 * looks up each view by id under the source view, casts it to the expected widget type and stores
 * it in a field of the activity. For each clickable view it also keeps a private reference and
 * attaches a debouncing listener that forwards every click to the activity's single onClick.
 * unbind must come after construction and runs only once: it nulls the activity's view fields,
 * detaches every listener and drops its own references, and a second call throws.
 */
package com.jalrero.megao.module.gooddetails;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private GoodDetailsActivity target;

  /**
   * Each of the twelve private View fields holds a view that got a click listener, so unbind can
   * remove that listener later.
   */
  private View goodsDetailView;

  private View goodsEvaluateView;

  private View joinView;

  private View buyView;

  private View serviceView;

  private View selectView;

  private View toolbarRight1View;

  private View toolbarRightView;

  private View couponView;

  /**
   * toolbarLeftView, collectView and brandView get no field on the activity, so these private
   * fields are the only references unbind can use to detach their listeners.
   */
  private View toolbarLeftView;

  private View collectView;

  private View brandView;

  @UiThread
  public GoodDetailsActivity_ViewBinding(GoodDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodDetailsActivity_ViewBinding(final GoodDetailsActivity target, View source) {
    // Stored first so that unbind can later clear the fields on this same activity.
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvPriceDiscount = Utils.findRequiredViewAsType(source, R.id.tv_price_discount, "field 'tvPriceDiscount'", TextView.class);
    target.tvPriceNormal = Utils.findRequiredViewAsType(source, R.id.tv_price_normal, "field 'tvPriceNormal'", TextView.class);
    // Clickable views are found and cast in two steps because the plain View is still needed
    // afterwards to keep in goodsDetailView and to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_goods_detail, "field 'tvGoodsDetail' and method 'onClick'");
    target.tvGoodsDetail = Utils.castView(view, R.id.tv_goods_detail, "field 'tvGoodsDetail'", TextView.class);
    goodsDetailView = view;
    // The debouncing listener suppresses rapid repeat clicks, and every listener calls the same
    // target.onClick, which must tell the views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view with id tv_goods_evaluate is stored in the field tvGoodsConfig, so any code using
    // that field acts on this view.
    view = Utils.findRequiredView(source, R.id.tv_goods_evaluate, "field 'tvGoodsConfig' and method 'onClick'");
    target.tvGoodsConfig = Utils.castView(view, R.id.tv_goods_evaluate, "field 'tvGoodsConfig'", TextView.class);
    goodsEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_jion, "field 'tvJion' and method 'onClick'");
    target.tvJion = Utils.castView(view, R.id.tv_jion, "field 'tvJion'", TextView.class);
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", TagFlowLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_service, "field 'ivService' and method 'onClick'");
    target.ivService = Utils.castView(view, R.id.iv_service, "field 'ivService'", ImageView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.llDeepTab = Utils.findRequiredViewAsType(source, R.id.ll_deep_tab, "field 'llDeepTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onClick'");
    target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right1, "field 'ivRight1' and method 'onClick'");
    target.ivRight1 = Utils.castView(view, R.id.iv_toolbar_right1, "field 'ivRight1'", ImageView.class);
    toolbarRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_toolbar_right, "field 'ivRight'", ImageView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sdvSvip = Utils.findRequiredViewAsType(source, R.id.sdv_svip, "field 'sdvSvip'", SimpleDraweeView.class);
    target.tvPromotionWord = Utils.findRequiredViewAsType(source, R.id.tv_promotion_word, "field 'tvPromotionWord'", TextView.class);
    target.tvMaxCoupon = Utils.findRequiredViewAsType(source, R.id.tv_max_coupon, "field 'tvMaxCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onClick'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llGoodsContainer = Utils.findRequiredViewAsType(source, R.id.ll_goods_container, "field 'llGoodsContainer'", LinearLayout.class);
    // These three views only receive the click listener; no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onClick'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brand, "method 'onClick'");
    brandView = view;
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
    // Works on a local copy so that this.target can be cleared first, which makes any later call
    // fail the null check.
    GoodDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbind.
    target.banner = null;
    target.tvBrand = null;
    target.tvGoodName = null;
    target.tvPriceDiscount = null;
    target.tvPriceNormal = null;
    target.tvGoodsDetail = null;
    target.tvGoodsConfig = null;
    target.ivCollect = null;
    target.tvJion = null;
    target.tvBuy = null;
    target.fl = null;
    target.vp = null;
    target.ivService = null;
    target.coordinatorLayout = null;
    target.llDeepTab = null;
    target.llSelect = null;
    target.tvTitle = null;
    target.ivRight1 = null;
    target.ivRight = null;
    target.sdvSvip = null;
    target.tvPromotionWord = null;
    target.tvMaxCoupon = null;
    target.rlCoupon = null;
    target.llGoodsContainer = null;

    // Each listener captures the activity, so it is removed from its view before the reference is
    // dropped; otherwise the views would keep the activity reachable.
    goodsDetailView.setOnClickListener(null);
    goodsDetailView = null;
    goodsEvaluateView.setOnClickListener(null);
    goodsEvaluateView = null;
    joinView.setOnClickListener(null);
    joinView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    toolbarRight1View.setOnClickListener(null);
    toolbarRight1View = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    brandView.setOnClickListener(null);
    brandView = null;
  }
}
