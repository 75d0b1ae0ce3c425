/*
 * Binds OrderListFragment's RecyclerView field from the given root view and clears it again on
 * unbind; the lookup is required, so a root without that id fails at bind time.
 */
package com.jalrero.megao.ui.mine.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.mOrderListRcy = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mOrderListRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderListRcy = null;
  }
}
