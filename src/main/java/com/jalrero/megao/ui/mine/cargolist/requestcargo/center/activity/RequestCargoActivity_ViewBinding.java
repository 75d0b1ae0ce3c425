/*
 * Binds RequestCargoActivity's top bar, tabs, pager, search field and search button from a root
 * view, and routes taps on the search button and the add button to onClickedView through
 * debouncing listeners. unbind nulls those fields and detaches both listeners; a second call
 * throws.
 */
package com.jalrero.megao.ui.mine.cargolist.requestcargo.center.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class RequestCargoActivity_ViewBinding implements Unbinder {
  private RequestCargoActivity target;

  /**
   * These two hold the clickable views so unbind can remove their listeners; tv_add_cargo has no
   * activity field, so this is its only reference.
   */
  private View searchTvView;

  private View addCargoView;

  @UiThread
  public RequestCargoActivity_ViewBinding(RequestCargoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestCargoActivity_ViewBinding(final RequestCargoActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", MUITopBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_goods, "field 'viewPager'", ViewPager.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'searchTv' and method 'onClickedView'");
    target.searchTv = Utils.castView(view, R.id.tv_search, "field 'searchTv'", TextView.class);
    searchTvView = view;
    // Both listeners call onClickedView, which switches on the view id to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_cargo, "method 'onClickedView'");
    addCargoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestCargoActivity target = this.target;
    // Nulling this.target right after the check makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tablayout = null;
    target.viewPager = null;
    target.searchEt = null;
    target.searchTv = null;

    searchTvView.setOnClickListener(null);
    searchTvView = null;
    addCargoView.setOnClickListener(null);
    addCargoView = null;
  }
}
