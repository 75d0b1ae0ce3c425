/*
 * Binds the fragment's single RecyclerView field from the given root view and clears it on unbind;
 * a second unbind throws because the first call drops the target.
 */
package com.jalrero.megao.module.filtrate;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class FiltrateFragment_ViewBinding implements Unbinder {
  private FiltrateFragment target;

  @UiThread
  public FiltrateFragment_ViewBinding(FiltrateFragment target, View source) {
    this.target = target;

    // Throws if the root has no view with this id, or if that view is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FiltrateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
