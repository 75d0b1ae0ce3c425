/*
 * Binds the record screen's top bar and list views onto the activity's fields and clears them
 * again on unbind. Once unbind runs, the binding cannot be used again.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.detail.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class HasMatchedRecordActivity_ViewBinding implements Unbinder {
  private HasMatchedRecordActivity target;

  @UiThread
  public HasMatchedRecordActivity_ViewBinding(HasMatchedRecordActivity target) {
    // Looks the views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HasMatchedRecordActivity_ViewBinding(HasMatchedRecordActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has another type, and the quoted
    // field name appears in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", MUITopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HasMatchedRecordActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so any later call hits the check above.
    this.target = null;

    target.topBar = null;
    target.recyclerView = null;
  }
}
