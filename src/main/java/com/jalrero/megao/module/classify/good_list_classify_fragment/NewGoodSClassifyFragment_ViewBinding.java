/*
 * Connects a NewGoodSClassifyFragment's rv field to the RecyclerView with id rv in the given view,
 * and clears that field again on unbind.
 */
package com.jalrero.megao.module.classify.good_list_classify_fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class NewGoodSClassifyFragment_ViewBinding implements Unbinder {
  private NewGoodSClassifyFragment target;

  @UiThread
  public NewGoodSClassifyFragment_ViewBinding(NewGoodSClassifyFragment target, View source) {
    this.target = target;

    // ButterKnife throws here if the view is missing or is not a RecyclerView, so binding fails at
    // once.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGoodSClassifyFragment target = this.target;
    // Unbind works only once, because target is set to null right after this check and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
