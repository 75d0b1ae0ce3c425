/*
 * Connects PageActivity's annotated fields and its click handler to the views in its layout. The
 * one-argument constructor searches the window's decor view, and each lookup requires its id to be
 * present with the declared type. unbind clears the fields and the toolbar listener, and it may be
 * called only once.
 */
package com.jalrero.megao.module.page;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

public class PageActivity_ViewBinding implements Unbinder {
  private PageActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View viewIvToolbarLeft;

  @UiThread
  public PageActivity_ViewBinding(PageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageActivity_ViewBinding(final PageActivity target, View source) {
    this.target = target;

    View view;
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", MSRefreshPtrLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
    viewIvToolbarLeft = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy = null;
    target.ptr = null;
    target.mTvTitle = null;

    // Removing the listener drops the view's reference to the activity through the click callback.
    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
  }
}
