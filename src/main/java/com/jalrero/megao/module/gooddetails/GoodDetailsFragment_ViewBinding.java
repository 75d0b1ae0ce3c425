/*
 * Binds the recommended-goods fragment's single RecyclerView field from its inflated view, and
 * unbind clears that field once, throwing if called a second time.
 */
package com.jalrero.megao.module.gooddetails;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class GoodDetailsFragment_ViewBinding implements Unbinder {
  private GoodDetailsFragment target;

  @UiThread
  public GoodDetailsFragment_ViewBinding(GoodDetailsFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
