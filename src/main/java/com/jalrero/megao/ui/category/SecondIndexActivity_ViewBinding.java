/*
 * Binds SecondIndexActivity's topbar and recyclerview into mTopBar and mRecyclerView, and clears
 * both in unbind. No click listeners are attached. A second unbind call throws, because target is
 * already null.
 */
package com.jalrero.megao.ui.category;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class SecondIndexActivity_ViewBinding implements Unbinder {
  private SecondIndexActivity target;

  @UiThread
  public SecondIndexActivity_ViewBinding(SecondIndexActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondIndexActivity_ViewBinding(SecondIndexActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the exception above.
    this.target = null;

    target.mTopBar = null;
    target.mRecyclerView = null;
  }
}
