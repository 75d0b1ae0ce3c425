/*
 * Binds the fragment's list and refresh views by id from the given root view. Each lookup throws
 * if the view is missing or has the wrong type. unbind nulls both fields and clears the target, so
 * a second call throws IllegalStateException.
 */
package com.jalrero.megao.module.collect;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

public class CollectGoodsFragment_ViewBinding implements Unbinder {
  private CollectGoodsFragment target;

  @UiThread
  public CollectGoodsFragment_ViewBinding(CollectGoodsFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rv'", RecyclerView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", MSRefreshPtrLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind fail at the null
    // check.
    this.target = null;

    target.rv = null;
    target.ptr = null;
  }
}
