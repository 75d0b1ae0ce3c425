/*
 * Binds FullReductionActivity's views into its fields and connects three clickable views (tv_all,
 * ll_sales, ll_price) to the activity's onClickView. unbind later reverses all of this. The
 * constructor searches under the given root view, so the activity's content must already be in
 * place, and each required lookup throws if the view is missing or has the wrong type. The three
 * View fields exist only so unbind can detach their listeners.
 */
package com.jalrero.megao.ui.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class FullReductionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private FullReductionActivity target;

  private View viewTvAll;

  private View viewLlSales;

  private View viewLlPrice;

  @UiThread
  public FullReductionActivity_ViewBinding(FullReductionActivity target) {
    // Uses the window's decor view as the search root, so this works only after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullReductionActivity_ViewBinding(final FullReductionActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.salesIndicatorIv = Utils.findRequiredViewAsType(source, R.id.iv_sales_indicator, "field 'salesIndicatorIv'", ImageView.class);
    target.priceIndicatorIv = Utils.findRequiredViewAsType(source, R.id.iv_price_indicator, "field 'priceIndicatorIv'", ImageView.class);
    target.titleBgIv = Utils.findRequiredViewAsType(source, R.id.iv_title_bg, "field 'titleBgIv'", ImageView.class);
    target.salesTv = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'salesTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    // tv_all is both a field and a click target. It is found once as a plain View and then cast,
    // so the same instance gets the listener. The description string names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'allTv' and method 'onClickView'");
    target.allTv = Utils.castView(view, R.id.tv_all, "field 'allTv'", TextView.class);
    viewTvAll = view;
    // The clicked view is passed through, so the single onClickView can tell the three views
    // apart. The debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.reductionHintTv = Utils.findRequiredViewAsType(source, R.id.tv_reduction_hint, "field 'reductionHintTv'", TextView.class);
    // ll_sales and ll_price have no field on the activity; only their click listeners are bound.
    view = Utils.findRequiredView(source, R.id.ll_sales, "method 'onClickView'");
    viewLlSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onClickView'");
    viewLlPrice = view;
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
    FullReductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the exception above.
    this.target = null;

    target.mTopBar = null;
    target.mRecyclerView = null;
    target.salesIndicatorIv = null;
    target.priceIndicatorIv = null;
    target.titleBgIv = null;
    target.salesTv = null;
    target.priceTv = null;
    target.allTv = null;
    target.reductionHintTv = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewLlSales.setOnClickListener(null);
    viewLlSales = null;
    viewLlPrice.setOnClickListener(null);
    viewLlPrice = null;
  }
}
