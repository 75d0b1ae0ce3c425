/*
 * Binds the views of NewOrDiscountGoodActivity from a root view and wires the activity's click
 * handler, then undoes all of it in unbind. The one-argument constructor uses the window's decor
 * view as that root. Each of the seven clickable views gets a Butter Knife
 * DebouncingOnClickListener that forwards to onViewClicked. These views are also kept in fields so
 * unbind can detach their listeners. The other views are only looked up and assigned.
 */
package com.jalrero.megao.module.newordiscount;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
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

public class NewOrDiscountGoodActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the marker that bindings were cleared.
   */
  private NewOrDiscountGoodActivity target;

  /**
   * Only the views that received click listeners are kept, so unbind can detach them later.
   */
  private View viewIvLeft;
  private View viewIvRight;
  private View viewSdv;
  private View viewTvNew;
  private View viewTvPrice;
  private View viewLlSale;
  private View viewLlFiltrate;

  @UiThread
  public NewOrDiscountGoodActivity_ViewBinding(NewOrDiscountGoodActivity target) {
    // Using the decor view means the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOrDiscountGoodActivity_ViewBinding(final NewOrDiscountGoodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which routes the
    // tap to onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click binding are looked up and cast in one step and are not kept locally.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_toolbar_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv, "field 'sdv' and method 'onViewClicked'");
    target.sdv = Utils.castView(view, R.id.sdv, "field 'sdv'", SimpleDraweeView.class);
    viewSdv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    viewTvNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    viewTvPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views have no click binding. Only their container ll_sale forwards clicks.
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.ivSaleUp = Utils.findRequiredViewAsType(source, R.id.iv_sale_up, "field 'ivSaleUp'", ImageView.class);
    target.ivSaleDown = Utils.findRequiredViewAsType(source, R.id.iv_sale_down, "field 'ivSaleDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sale, "field 'llSale' and method 'onViewClicked'");
    target.llSale = Utils.castView(view, R.id.ll_sale, "field 'llSale'", LinearLayout.class);
    viewLlSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFiltrate = Utils.findRequiredViewAsType(source, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
    target.ivFiltrate = Utils.findRequiredViewAsType(source, R.id.iv_filtrate, "field 'ivFiltrate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_filtrate, "field 'llFiltrate' and method 'onViewClicked'");
    target.llFiltrate = Utils.castView(view, R.id.ll_filtrate, "field 'llFiltrate'", LinearLayout.class);
    viewLlFiltrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // The drawer fields are required here because onViewClicked and onEvent open and close the
    // drawer through them.
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrDiscountGoodActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the rest of the teardown, so any repeat call fails at the check
    // above.
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.ivLeft = null;
    target.tv = null;
    target.ivRight = null;
    target.sdv = null;
    target.tvNew = null;
    target.tvPrice = null;
    target.tvSale = null;
    target.ivSaleUp = null;
    target.ivSaleDown = null;
    target.llSale = null;
    target.tvFiltrate = null;
    target.ivFiltrate = null;
    target.llFiltrate = null;
    target.vp = null;
    target.drawerContent = null;
    target.drawerLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewSdv.setOnClickListener(null);
    viewSdv = null;
    viewTvNew.setOnClickListener(null);
    viewTvNew = null;
    viewTvPrice.setOnClickListener(null);
    viewTvPrice = null;
    viewLlSale.setOnClickListener(null);
    viewLlSale = null;
    viewLlFiltrate.setOnClickListener(null);
    viewLlFiltrate = null;
  }
}
