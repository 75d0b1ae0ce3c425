/*
 * Binds MactchFragment's RecyclerView field from the inflated layout, and unbind sets it back to
 * null.
 */
package com.jalrero.megao.module.match;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class MactchFragment_ViewBinding implements Unbinder {
  private MactchFragment target;

  @UiThread
  public MactchFragment_ViewBinding(MactchFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MactchFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
