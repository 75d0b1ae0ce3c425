/*
 * Binds the fragment's recyclerView field to the view with id recyclerview at construction, and
 * clears it on unbind. The required-view lookup throws if that view is missing or of another type.
 * A second call to unbind throws IllegalStateException.
 */
package com.jalrero.megao.ui.mine.cargolist.requestorder.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class RequestCargoOrderFragemnt_ViewBinding implements Unbinder {
  private RequestCargoOrderFragemnt target;

  @UiThread
  public RequestCargoOrderFragemnt_ViewBinding(RequestCargoOrderFragemnt target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestCargoOrderFragemnt target = this.target;
    // target is set to null after the first call, so this check makes the binder single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
