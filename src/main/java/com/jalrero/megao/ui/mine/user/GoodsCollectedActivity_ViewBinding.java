/*
 * Finds the top bar and the recycler view of GoodsCollectedActivity by id in a root view, assigns
 * them to its fields, and nulls them again on unbind. Each lookup throws if its id is missing or
 * the view has the wrong type, and a second unbind throws because target is already cleared.
 */
package com.jalrero.megao.ui.mine.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class GoodsCollectedActivity_ViewBinding implements Unbinder {
  private GoodsCollectedActivity target;

  @UiThread
  public GoodsCollectedActivity_ViewBinding(GoodsCollectedActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCollectedActivity_ViewBinding(GoodsCollectedActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    target.mGoodsCollectedRcy = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mGoodsCollectedRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCollectedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mGoodsCollectedRcy = null;
  }
}
