/*
 * Connects GoodsFilterActivity to its layout views: the constructor finds each required view by
 * id, stores typed views in the activity's fields, and attaches debounced click listeners. These
 * all forward to the activity's single onViewClick, which must branch on the clicked view's id.
 * Views given a listener are also held here so unbind can detach them; unbind clears the
 * activity's fields and those listeners and throws if run twice.
 */
package com.jalrero.megao.ui.home.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class GoodsFilterActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses that to refuse a second call.
   */
  private GoodsFilterActivity target;

  /**
   * Each View field here keeps a view that got a click listener, for unbind to detach.
   */
  private View tvSearchBarRightView;

  private View tvFilterAllView;

  private View ivClearView;

  private View llFilterSalenumView;

  private View llFilterSalepriceView;

  private View llFilterMoreView;

  private View tvFilterCancelView;

  private View tvFilterSubmitView;

  @UiThread
  public GoodsFilterActivity_ViewBinding(GoodsFilterActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must be set
    // first, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsFilterActivity_ViewBinding(final GoodsFilterActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at once, with the quoted field name in the
    // message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    target.mSearchBarContainer = Utils.findRequiredViewAsType(source, R.id.ll_search_bar_container, "field 'mSearchBarContainer'", LinearLayout.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
    View view;
    // Fetched as a plain View and then cast, because the same instance becomes both the activity's
    // typed field and the listener holder kept here.
    view = Utils.findRequiredView(source, R.id.tv_search_bar_right, "field 'mSearBarRightTv' and method 'onViewClick'");
    target.mSearBarRightTv = Utils.castView(view, R.id.tv_search_bar_right, "field 'mSearBarRightTv'", TextView.class);
    tvSearchBarRightView = view;
    // The debounce gate is static across all debounced listeners, so a second tap before its
    // posted re-enable runs is dropped, even on another view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_filter_all, "field 'mFilterAllTv' and method 'onViewClick'");
    target.mFilterAllTv = Utils.castView(view, R.id.tv_filter_all, "field 'mFilterAllTv'", TextView.class);
    tvFilterAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mFilterSaleNumTv = Utils.findRequiredViewAsType(source, R.id.tv_filter_salenum, "field 'mFilterSaleNumTv'", TextView.class);
    target.mFilterSaleNumIv = Utils.findRequiredViewAsType(source, R.id.iv_filter_salenum, "field 'mFilterSaleNumIv'", ImageView.class);
    target.mFilterPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_filter_price, "field 'mFilterPriceTv'", TextView.class);
    target.mFilterPriceIv = Utils.findRequiredViewAsType(source, R.id.iv_filter_price, "field 'mFilterPriceIv'", ImageView.class);
    target.mContentDl = Utils.findRequiredViewAsType(source, R.id.dl_content, "field 'mContentDl'", DrawerLayout.class);
    target.mFilterContainer = Utils.findRequiredViewAsType(source, R.id.ll_filter_container, "field 'mFilterContainer'", LinearLayout.class);
    target.mAvaterIv = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'mAvaterIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mFilterRcy = Utils.findRequiredViewAsType(source, R.id.rcy_filter, "field 'mFilterRcy'", RecyclerView.class);
    // From here on the views get only a listener: the activity has no field for the sort,
    // more-filter, cancel and submit controls, so only this binder references them.
    view = Utils.findRequiredView(source, R.id.ll_filter_salenum, "method 'onViewClick'");
    llFilterSalenumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_saleprice, "method 'onViewClick'");
    llFilterSalepriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_more, "method 'onViewClick'");
    llFilterMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_cancel, "method 'onViewClick'");
    tvFilterCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_submit, "method 'onViewClick'");
    tvFilterSubmitView = view;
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
    // Copies and clears the target before nulling fields, so a repeated unbind hits the check
    // below and throws.
    GoodsFilterActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The activity's view fields are null after this; activity code must not touch them once
    // unbound.
    target.mTopBar = null;
    target.mSearchBarContainer = null;
    target.mSearchEt = null;
    target.mSearBarRightTv = null;
    target.mRecyclerView = null;
    target.mFilterAllTv = null;
    target.mFilterSaleNumTv = null;
    target.mFilterSaleNumIv = null;
    target.mFilterPriceTv = null;
    target.mFilterPriceIv = null;
    target.mContentDl = null;
    target.mFilterContainer = null;
    target.mAvaterIv = null;
    target.ivClear = null;
    target.mFilterRcy = null;

    // Every listener field was set in the constructor, so each is non-null here; each listener is
    // removed before the reference is dropped.
    tvSearchBarRightView.setOnClickListener(null);
    tvSearchBarRightView = null;
    tvFilterAllView.setOnClickListener(null);
    tvFilterAllView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    llFilterSalenumView.setOnClickListener(null);
    llFilterSalenumView = null;
    llFilterSalepriceView.setOnClickListener(null);
    llFilterSalepriceView = null;
    llFilterMoreView.setOnClickListener(null);
    llFilterMoreView = null;
    tvFilterCancelView.setOnClickListener(null);
    tvFilterCancelView = null;
    // A listener added to the constructor needs a matching pair of lines here.
    tvFilterSubmitView.setOnClickListener(null);
    tvFilterSubmitView = null;
  }
}
