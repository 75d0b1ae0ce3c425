/*
 * Connects MyManagerFragment's rv field to the R.id.rv view of the inflated layout and clears it
 * in unbind.
 */
package com.jalrero.megao.module.saledistribution;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class MyManagerFragment_ViewBinding implements Unbinder {
  private MyManagerFragment target;

  @UiThread
  public MyManagerFragment_ViewBinding(MyManagerFragment target, View source) {
    this.target = target;

    // Throws if R.id.rv is missing or is not a RecyclerView, naming the field in the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyManagerFragment target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
