/*
 * Connects BrowsingHistoryActivity's annotated fields to views found by id under a source view,
 * and routes taps on the back and clear buttons to onViewClicked. Every lookup is required, so the
 * constructor must run after the activity's layout is set. unbind must run only once, and
 * afterwards the fields are null.
 */
package com.jalrero.megao.module.history;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

public class BrowsingHistoryActivity_ViewBinding implements Unbinder {
  private BrowsingHistoryActivity target;

  private View ivBackView;
  private View tvEmptyView;

  @UiThread
  public BrowsingHistoryActivity_ViewBinding(BrowsingHistoryActivity target) {
    // With no explicit source, lookups search the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowsingHistoryActivity_ViewBinding(final BrowsingHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and this text names the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one it has just passed
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onViewClicked'");
    target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    tvEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", MSRefreshPtrLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowsingHistoryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvEmpty = null;
    target.rv = null;
    target.ptr = null;

    // The listeners are removed so the views no longer hold the activity through their anonymous
    // click handlers.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvEmptyView.setOnClickListener(null);
    tvEmptyView = null;
  }
}
