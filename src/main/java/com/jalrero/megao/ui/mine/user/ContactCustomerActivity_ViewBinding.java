/*
 * Binds a ContactCustomerActivity's views and its invite-code click handler from a root view, and
 * later releases them. The constructor looks up five required views by id and writes them into the
 * activity's fields. It also keeps its own reference to the invite-code button, so unbind can
 * detach that listener. unbind may run only once: a second call finds no target and throws.
 */
package com.jalrero.megao.ui.mine.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class ContactCustomerActivity_ViewBinding implements Unbinder {
  private ContactCustomerActivity target;

  /**
   * Kept here only so unbind can remove the click listener; the activity has no field for this
   * button.
   */
  private View inviteCodeView;

  @UiThread
  public ContactCustomerActivity_ViewBinding(ContactCustomerActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactCustomerActivity_ViewBinding(final ContactCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    target.mHeaderImgIv = Utils.findRequiredViewAsType(source, R.id.iv_header_img, "field 'mHeaderImgIv'", ImageView.class);
    target.mQrCodeIv = Utils.findRequiredViewAsType(source, R.id.iv_store_code, "field 'mQrCodeIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mLinearBitmap = Utils.findRequiredViewAsType(source, R.id.linear_bitmap, "field 'mLinearBitmap'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_invite_code, "method 'onViewClick'");
    inviteCodeView = view;
    // Forwards each click to the activity's onViewClick, with repeated rapid taps filtered by the
    // debouncing base listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactCustomerActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mHeaderImgIv = null;
    target.mQrCodeIv = null;
    target.mNameTv = null;
    target.mLinearBitmap = null;

    inviteCodeView.setOnClickListener(null);
    inviteCodeView = null;
  }
}
