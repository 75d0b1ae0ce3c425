/*
 * Connects OrderListActivity's annotated fields to the views of its layout and routes taps on the
 * search text and the clear icon to onViewClick; unbind reverses all of this. Every lookup is a
 * required one, so a layout missing any of these ids fails at bind time instead of leaving a null
 * field.
 */
package com.jalrero.megao.ui.mine.order;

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
import com.jalrero.megao.widget.viewpager.ControlScrollViewPager;
import com.vit.vmui.widget.tab.MUITabSegment;
import com.vit.vmui.widget.topbar.MUITopBar;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View searchTvView;

  private View clearIvView;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view has to be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabsegment, "field 'mTabSegment'", MUITabSegment.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_goods, "field 'mViewPager'", ControlScrollViewPager.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
    // The same view fills mSearchTv and receives the click listener; it is also kept in
    // searchTvView so unbind can detach that listener.
    View view = Utils.findRequiredView(source, R.id.tv_search_bar_right, "field 'mSearchTv' and method 'onViewClick'");
    target.mSearchTv = Utils.castView(view, R.id.tv_search_bar_right, "field 'mSearchTv'", TextView.class);
    searchTvView = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one is handled, so
    // a quick double tap runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mSearchIv = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mSearchIv'", ImageView.class);
    View view2 = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClick'");
    target.ivClear = Utils.castView(view2, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    clearIvView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // target is nulled just below, so a second unbind call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTabSegment = null;
    target.mViewPager = null;
    target.mSearchEt = null;
    target.mSearchTv = null;
    target.mSearchIv = null;
    target.ivClear = null;

    // Detaching the listeners stops the kept views from calling back into the released activity.
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    clearIvView.setOnClickListener(null);
    clearIvView = null;
  }
}
