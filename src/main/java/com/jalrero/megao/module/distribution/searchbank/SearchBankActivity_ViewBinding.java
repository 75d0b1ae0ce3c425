/*
 * Binds SearchBankActivity's toolbar title, list, side bar, search bar and toolbar row into its
 * fields, and sends clicks on the search bar and the two toolbar icons to the activity's
 * onViewClicked(View). The clicked view is passed along so the activity can tell the three sources
 * apart. The constructor does all lookups and wiring. unbind reverses this by nulling the fields
 * and detaching the listeners, and it may run only once.
 */
package com.jalrero.megao.module.distribution.searchbank;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.jalrero.megao.weiget.SideBar;

public class SearchBankActivity_ViewBinding implements Unbinder {
  private SearchBankActivity target;

  /**
   * These click sources are kept here only so unbind can remove their listeners.
   */
  private View rlSearchView;

  private View toolbarLeftView;

  private View toolbarCloseView;

  @UiThread
  public SearchBankActivity_ViewBinding(SearchBankActivity target) {
    // The window's decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBankActivity_ViewBinding(final SearchBankActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view has another type; the quoted text
    // names the field in that error.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    View view;
    // rl_search is both a field and a click target, so it is found once, then cast and wired.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    // Debounced listeners drop a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_close, "method 'onViewClicked'");
    toolbarCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBankActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rv = null;
    target.sideBar = null;
    target.rlSearch = null;
    target.llToolbar = null;

    // Removing listeners drops the anonymous classes' hold on the activity.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    toolbarCloseView.setOnClickListener(null);
    toolbarCloseView = null;
  }
}
