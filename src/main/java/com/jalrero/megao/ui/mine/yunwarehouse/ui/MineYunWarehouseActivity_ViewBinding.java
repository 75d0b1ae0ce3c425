/*
 * Connects MineYunWarehouseActivity's view fields to views found by id and routes submit-button
 * clicks to onClickView. The constructor assigns the recycler view and top bar directly. It keeps
 * the submit view in its own field so that unbind can detach the click listener later. unbind
 * clears all three activity fields, removes that listener and drops both references. A second call
 * throws.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class MineYunWarehouseActivity_ViewBinding implements Unbinder {
  private MineYunWarehouseActivity target;

  /**
   * Kept only so that unbind can remove the listener it installs; the activity's submitTv field
   * points to the same view.
   */
  private View view;

  @UiThread
  public MineYunWarehouseActivity_ViewBinding(MineYunWarehouseActivity target) {
    // With no source given, lookups start at the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineYunWarehouseActivity_ViewBinding(final MineYunWarehouseActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", MUITopBar.class);
    // Looks the view up once and uses it both to cast into submitTv and to attach the listener;
    // the message names both uses for the missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'submitTv' and method 'onClickView'");
    target.submitTv = Utils.castView(view, R.id.tv_submit, "field 'submitTv'", TextView.class);
    // ButterKnife's DebouncingOnClickListener drops clicks that follow too quickly, which keeps a
    // double tap from starting navigation twice.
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
    MineYunWarehouseActivity target = this.target;
    // Stops a second unbind, which would otherwise dereference the view field after it has been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.topBar = null;
    target.submitTv = null;

    // Removing the listener drops its captured reference to the activity held by the view.
    view.setOnClickListener(null);
    view = null;
  }
}
