/*
 * Binds BrandTabFragment's rv field to the R.id.rv view found in the source view, and sets it back
 * to null on unbind. Because unbind also clears target, a second unbind throws
 * IllegalStateException.
 */
package com.jalrero.megao.module.brand;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class BrandTabFragment_ViewBinding implements Unbinder {
  private BrandTabFragment target;

  @UiThread
  public BrandTabFragment_ViewBinding(BrandTabFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
