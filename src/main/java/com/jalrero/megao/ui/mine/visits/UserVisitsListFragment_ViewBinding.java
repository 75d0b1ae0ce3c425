/*
 * Wires the fragment's RecyclerView field to the recyclerview view of the layout and sets it back
 * to null on unbind.
 */
package com.jalrero.megao.ui.mine.visits;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

/**
 * Binds the visitors list of UserVisitsListFragment.
 */
public class UserVisitsListFragment_ViewBinding implements Unbinder {
  private UserVisitsListFragment target;

  @UiThread
  public UserVisitsListFragment_ViewBinding(UserVisitsListFragment target, View source) {
    this.target = target;

    target.mVisiterRcy = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mVisiterRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVisitsListFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVisiterRcy = null;
  }
}
