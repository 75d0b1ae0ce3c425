/*
 * Binds IndexActivity's top bar and recycler view by id from a root view, which defaults to the
 * window's decor view, and nulls them on unbind. findRequiredViewAsType receives the field name to
 * describe a missing or wrongly typed view. Unbinding works once: a second call finds
 * boundActivity null and throws IllegalStateException.
 */
package com.jalrero.megao.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class IndexActivity_ViewBinding implements Unbinder {
  private IndexActivity boundActivity;

  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    IndexActivity boundActivity = this.boundActivity;
    if (boundActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that the guard above trips on a repeated call.
    this.boundActivity = null;
    boundActivity.mTopBar = null;
    boundActivity.mRecyclerView = null;
  }

  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target, View source) {
    this.boundActivity = target;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }
}
