/*
 * Binds CargoOrderListActivity's top bar, tab bar, pager and search field, and sends taps on the
 * search bar's right button to onSearchClick, in ButterKnife's generated form. unbind clears the
 * fields and the listener, and may run only once.
 */
package com.jalrero.megao.ui.mine.cargolist.requestorder.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.jalrero.megao.widget.viewpager.ControlScrollViewPager;
import com.vit.vmui.widget.tab.MUITabSegment;
import com.vit.vmui.widget.topbar.MUITopBar;

public class CargoOrderListActivity_ViewBinding implements Unbinder {
  private CargoOrderListActivity target;

  private View searchTvView;

  @UiThread
  public CargoOrderListActivity_ViewBinding(CargoOrderListActivity target) {
    // Without a given root, the views are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CargoOrderListActivity_ViewBinding(final CargoOrderListActivity target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the field, if the layout lacks the id or the view has
    // another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabsegment, "field 'mTabSegment'", MUITabSegment.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_goods, "field 'mViewPager'", ControlScrollViewPager.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
    searchTvView = Utils.findRequiredView(source, R.id.tv_search_bar_right, "method 'onSearchClick'");
    // A rapid second tap is dropped, so onSearchClick runs once per burst.
    searchTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CargoOrderListActivity target = this.target;
    // A second unbind throws, since the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTabSegment = null;
    target.mViewPager = null;
    target.mSearchEt = null;

    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
