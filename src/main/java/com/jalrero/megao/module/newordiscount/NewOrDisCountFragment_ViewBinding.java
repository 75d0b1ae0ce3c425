/*
 * Binds NewOrDisCountFragment's rv to the RecyclerView with id rv in the root view, failing with
 * the quoted description if it is missing. unbind clears that field and throws if called a second
 * time.
 */
package com.jalrero.megao.module.newordiscount;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class NewOrDisCountFragment_ViewBinding implements Unbinder {
  private NewOrDisCountFragment target;

  @UiThread
  public NewOrDisCountFragment_ViewBinding(NewOrDisCountFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrDisCountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
