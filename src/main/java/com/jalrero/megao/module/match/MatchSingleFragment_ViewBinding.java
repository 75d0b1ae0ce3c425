/*
 * Binds MatchSingleFragment's rv field to the RecyclerView with id rv inside the given root view,
 * failing at bind time if it is missing or of another type. unbind clears the field and throws if
 * it is called a second time.
 */
package com.jalrero.megao.module.match;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class MatchSingleFragment_ViewBinding implements Unbinder {
  private MatchSingleFragment target;

  @UiThread
  public MatchSingleFragment_ViewBinding(MatchSingleFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchSingleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
