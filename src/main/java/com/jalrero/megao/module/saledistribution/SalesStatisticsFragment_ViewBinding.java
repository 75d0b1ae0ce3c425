/*
 * Connects SalesStatisticsFragment's RecyclerView field to the fragment's view, and clears it on
 * unbind; a second unbind throws because target is already null.
 */
package com.jalrero.megao.module.saledistribution;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class SalesStatisticsFragment_ViewBinding implements Unbinder {
  private SalesStatisticsFragment target;

  @UiThread
  public SalesStatisticsFragment_ViewBinding(SalesStatisticsFragment target, View source) {
    this.target = target;

    // Throws if R.id.rv is missing or not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesStatisticsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rv = null;
  }
}
