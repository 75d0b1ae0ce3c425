/*
 * Looks up the views of AddOrEditSenderNameActivity in its layout, stores them in the activity's
 * fields and routes taps on the clear icon and the confirm button to onClickView. unbind reverses
 * this once, nulling the four fields and detaching both listeners so the views stop referring to
 * the activity.
 */
package com.jalrero.megao.ui.mine.editsender.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class AddOrEditSenderNameActivity_ViewBinding implements Unbinder {
  private AddOrEditSenderNameActivity target;

  private View confirmView;

  private View deleteView;

  @UiThread
  public AddOrEditSenderNameActivity_ViewBinding(AddOrEditSenderNameActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrEditSenderNameActivity_ViewBinding(final AddOrEditSenderNameActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or if the view has a different type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    target.inputNameEt = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'inputNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'deleteIv' and method 'onClickView'");
    target.deleteIv = Utils.castView(view, R.id.iv_delete, "field 'deleteIv'", ImageView.class);
    // Kept here so that unbind can still detach the listener after the activity's field has been
    // cleared.
    deleteView = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // fast double tap on confirm reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'confirmBt' and method 'onClickView'");
    target.confirmBt = Utils.castView(view, R.id.bt_confirm, "field 'confirmBt'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrEditSenderNameActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.inputNameEt = null;
    target.deleteIv = null;
    target.confirmBt = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
