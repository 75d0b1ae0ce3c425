/*
 * Fills the fragment's rv and ptr fields from the source view by id, and requires both to exist
 * with the expected types; unbind nulls both fields and drops the target.
 */
package com.jalrero.megao.module.order;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

/**
 * 待收货
 */

public class NoTakeFragment_ViewBinding implements Unbinder {
  private NoTakeFragment target;

  @UiThread
  public NoTakeFragment_ViewBinding(NoTakeFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", MSRefreshPtrLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoTakeFragment target = this.target;
    // Once unbind has cleared target, any later call fails here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ptr = null;
  }
}
