/*
 * Looks up the fragment's RecyclerView in the given source view and assigns it to rv. unbind
 * clears that field and throws if called a second time.
 */
package com.jalrero.megao.module.classify.good_list_classify_fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class HotSaleGoodSClassifyFragment_ViewBinding implements Unbinder {
  private HotSaleGoodSClassifyFragment target;

  @UiThread
  public HotSaleGoodSClassifyFragment_ViewBinding(HotSaleGoodSClassifyFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when R.id.rv is missing or is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSaleGoodSClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
