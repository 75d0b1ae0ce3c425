/*
 * Connects CreateWarehouseRecordActivity's three view fields to views found by id, and later
 * disconnects them. The constructor looks up the recycler view, top bar and submit text view in
 * the source view and assigns them straight to the activity's package-visible fields. unbind
 * clears those fields and drops the activity reference, so it can run only once per binding.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class CreateWarehouseRecordActivity_ViewBinding implements Unbinder {
  private CreateWarehouseRecordActivity target;

  @UiThread
  public CreateWarehouseRecordActivity_ViewBinding(CreateWarehouseRecordActivity target) {
    // With no source given, the search starts at the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateWarehouseRecordActivity_ViewBinding(CreateWarehouseRecordActivity target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type; the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", MUITopBar.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'submitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateWarehouseRecordActivity target = this.target;
    // A second unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.topBar = null;
    target.submitTv = null;
  }
}
