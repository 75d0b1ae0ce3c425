/*
 * Binds CollectBrandActivity's back icon, list and refresh layout from a root view, and clears
 * them in unbind. The one-argument constructor uses the window's decor view as that root. The back
 * icon is looked up once and serves both as the ivBack field and as the click target that calls
 * onViewClicked.
 */
package com.jalrero.megao.module.collect;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

/**
 * 收藏品牌页面
 */
public class CollectBrandActivity_ViewBinding implements Unbinder {
  private CollectBrandActivity target;

  private View backView;

  @UiThread
  public CollectBrandActivity_ViewBinding(CollectBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectBrandActivity_ViewBinding(final CollectBrandActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id or a view of the wrong type fails during
    // construction.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", MSRefreshPtrLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectBrandActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rv = null;
    target.ptr = null;

    // Detaching the listener stops the back view from calling into the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
  }
}
