/*
 * Links a GoodDetailsActivity's view fields to views found by id in its layout, and sends clicks
 * on ten of those views to the activity's one onViewClicked method. bind looks up each view
 * through a Finder, casts it and assigns it to the target. For each clickable view it also stores
 * the view in an ActivityUnbinder and attaches a debouncing listener. The returned unbinder works
 * once: unbind nulls every field that bind set and removes the listeners, and a second call throws
 * IllegalStateException.
 */
package com.jalrero.megao.module.goodDetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalrero.megao.R;

/**
 * The type bound T lets a subclass of the activity reuse this binder, since every field it touches
 * is declared on GoodDetailsActivity.
 */
public class GoodDetailsActivity$$ViewBinder<T extends GoodDetailsActivity> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids fails during
   * binding with the quoted field description instead of leaving a null field. castView reports a
   * wrong view type using the same description.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.banner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    target.tvBrand = finder.castView(finder.findRequiredView(source, R.id.tv_brand, "field 'tvBrand'"), R.id.tv_brand, "field 'tvBrand'");
    target.tvGoodName = finder.castView(finder.findRequiredView(source, R.id.tv_good_name, "field 'tvGoodName'"), R.id.tv_good_name, "field 'tvGoodName'");
    target.tvPriceDiscount = finder.castView(finder.findRequiredView(source, R.id.tv_price_discount, "field 'tvPriceDiscount'"), R.id.tv_price_discount, "field 'tvPriceDiscount'");
    target.tvPriceNormal = finder.castView(finder.findRequiredView(source, R.id.tv_price_normal, "field 'tvPriceNormal'"), R.id.tv_price_normal, "field 'tvPriceNormal'");
    target.tvFreight = finder.castView(finder.findRequiredView(source, R.id.tv_freight, "field 'tvFreight'"), R.id.tv_freight, "field 'tvFreight'");
    // One local is reused for every view that also gets a listener; fields without a listener are
    // assigned in a single expression instead.
    View view;
    view = finder.findRequiredView(source, R.id.tv_goods_detail, "field 'tvGoodsDetail' and method 'onViewClicked'");
    target.tvGoodsDetail = finder.castView(view, R.id.tv_goods_detail, "field 'tvGoodsDetail'");
    // The raw view is kept on the unbinder so unbind can remove its listener without reading the
    // target field it is about to null.
    unbinder.viewGoodsDetail = view;
    // Butterknife's debouncing listener drops a repeat click that arrives before the previous one
    // has finished, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // All ten listeners call the same method, so onViewClicked has to tell the sources apart,
        // for example by the id of v.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goods_config, "field 'tvGoodsConfig' and method 'onViewClicked'");
    target.tvGoodsConfig = finder.castView(view, R.id.tv_goods_config, "field 'tvGoodsConfig'");
    unbinder.viewGoodsConfig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    unbinder.viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jion, "field 'tvJion' and method 'onViewClicked'");
    target.tvJion = finder.castView(view, R.id.tv_jion, "field 'tvJion'");
    unbinder.viewJion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    unbinder.viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shop, "field 'ivShop' and method 'onViewClicked'");
    target.ivShop = finder.castView(view, R.id.iv_shop, "field 'ivShop'");
    unbinder.viewShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl, fl, vp, coordinatorLayout, llDeepTab, tvDiscount and ll are bound for reading only and
    // get no click listener.
    target.rl = finder.castView(finder.findRequiredView(source, R.id.rl, "field 'rl'"), R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.sdv_brand, "field 'sdvBrand' and method 'onViewClicked'");
    target.sdvBrand = finder.castView(view, R.id.sdv_brand, "field 'sdvBrand'");
    unbinder.viewBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fl = finder.castView(finder.findRequiredView(source, R.id.fl, "field 'fl'"), R.id.fl, "field 'fl'");
    target.vp = finder.castView(finder.findRequiredView(source, R.id.vp, "field 'vp'"), R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.iv_service, "field 'ivService' and method 'onViewClicked'");
    target.ivService = finder.castView(view, R.id.iv_service, "field 'ivService'");
    unbinder.viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.coordinatorLayout = finder.castView(finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'"), R.id.coordinatorLayout, "field 'coordinatorLayout'");
    target.llDeepTab = finder.castView(finder.findRequiredView(source, R.id.ll_deep_tab, "field 'llDeepTab'"), R.id.ll_deep_tab, "field 'llDeepTab'");
    target.tvDiscount = finder.castView(finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'"), R.id.tv_discount, "field 'tvDiscount'");
    target.ll = finder.castView(finder.findRequiredView(source, R.id.ll, "field 'll'"), R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
    target.llSelect = finder.castView(view, R.id.ll_select, "field 'llSelect'");
    unbinder.viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The caller must keep this unbinder and call unbind when the activity's views go away;
    // otherwise the listeners keep referencing the target.
    return unbinder;
  }

  /**
   * Protected and separate from bind so a subclass binder can return an unbinder that also clears
   * fields of its own.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus one field for each of the ten views that received a click
   * listener.
   */
  protected static class ActivityUnbinder<T extends GoodDetailsActivity> implements Unbinder {
    /**
     * Null after a completed unbind; this is the only state that marks the bindings as cleared.
     */
    private T target;

    /**
     * Set in bind at the same time as the matching target field, and read only to remove the
     * listener.
     */
    View viewGoodsDetail;

    View viewGoodsConfig;

    View viewCollect;

    View viewJion;

    View viewBuy;

    View viewBack;

    View viewShop;

    View viewBrand;

    View viewService;

    View viewSelect;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is copied to a local so the null check and the clearing act on the same
      // reference.
      T target = this.target;
      // A second unbind fails loudly here instead of calling setOnClickListener again on views the
      // unbinder still holds.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Cleared last, so if unbindViews throws, the target is still held.
      this.target = null;
    }

    /**
     * Listeners are removed before each matching field is nulled; a subclass that overrides this
     * should call super so all 23 fields and all ten listeners are still cleared.
     */
    protected void unbindViews(T target) {
      target.banner = null;
      target.tvBrand = null;
      target.tvGoodName = null;
      target.tvPriceDiscount = null;
      target.tvPriceNormal = null;
      target.tvFreight = null;
      viewGoodsDetail.setOnClickListener(null);
      target.tvGoodsDetail = null;
      viewGoodsConfig.setOnClickListener(null);
      target.tvGoodsConfig = null;
      viewCollect.setOnClickListener(null);
      target.ivCollect = null;
      viewJion.setOnClickListener(null);
      target.tvJion = null;
      viewBuy.setOnClickListener(null);
      target.tvBuy = null;
      viewBack.setOnClickListener(null);
      target.ivBack = null;
      viewShop.setOnClickListener(null);
      target.ivShop = null;
      target.rl = null;
      viewBrand.setOnClickListener(null);
      target.sdvBrand = null;
      target.fl = null;
      target.vp = null;
      viewService.setOnClickListener(null);
      target.ivService = null;
      target.coordinatorLayout = null;
      target.llDeepTab = null;
      target.tvDiscount = null;
      target.ll = null;
      viewSelect.setOnClickListener(null);
      target.llSelect = null;
    }
  }
}
