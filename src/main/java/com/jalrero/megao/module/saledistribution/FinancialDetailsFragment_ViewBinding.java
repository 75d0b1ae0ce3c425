/*
 * Connects FinancialDetailsFragment's rv field to the R.id.rv view of the inflated layout and
 * releases it again in unbind.
 */
package com.jalrero.megao.module.saledistribution;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class FinancialDetailsFragment_ViewBinding implements Unbinder {
  private FinancialDetailsFragment target;

  @UiThread
  public FinancialDetailsFragment_ViewBinding(FinancialDetailsFragment target, View source) {
    this.target = target;

    // Throws if R.id.rv is missing or is not a RecyclerView, naming the field in the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialDetailsFragment target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
