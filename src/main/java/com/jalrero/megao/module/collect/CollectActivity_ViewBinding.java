/*
 * Connects CollectActivity's annotated view fields and its click handler to views found under a
 * root view, and undoes both in unbind. The one-argument constructor uses the window's decor view
 * as that root. Every lookup is required, so a missing view id or a view of the wrong type fails
 * during construction.
 */
package com.jalrero.megao.module.collect;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

/**
 * 收藏夹
 *
 */
public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  private View toolbarLeftView;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.tabCollect = Utils.findRequiredViewAsType(source, R.id.tab_collect, "field 'tabCollect'", TabLayout.class);
    target.vpCollect = Utils.findRequiredViewAsType(source, R.id.vp_collect, "field 'vpCollect'", ViewPager.class);
    // Kept in toolbarLeftView so unbind can detach the listener later; the debouncing listener
    // drops rapid repeat taps before calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
    toolbarLeftView = view;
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
    CollectActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabCollect = null;
    target.vpCollect = null;

    // Detaching the listener stops the toolbar icon from calling into the activity after
    // unbinding.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
