/*
 * Connects AddMemberActivity to its layout in the ButterKnife style. The constructor looks up each
 * required view by id, assigns it to the activity's fields, and attaches debouncing click
 * listeners that forward to onViewClick. The four clickable views are also kept in private fields
 * so unbind can detach their listeners. unbind nulls the activity's view fields and can run only
 * once per instance.
 */
package com.jalrero.megao.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class AddMemberActivity_ViewBinding implements Unbinder {
  private AddMemberActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View viewBtnGetCode;

  private View viewTvAreaNumber;

  /**
   * The finish button has no activity field, so this reference is the only handle used to detach
   * its listener.
   */
  private View viewBtnFinish;

  private View viewBtnSubmit;

  @UiThread
  public AddMemberActivity_ViewBinding(AddMemberActivity target) {
    // The single-argument form uses the activity's decor view as the root, so views are searched
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw with the quoted field description when an id is missing,
    // so every view bound here must exist in the inflated layout.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mGetCodeBtn' and method 'onViewClick'");
    target.mGetCodeBtn = Utils.castView(view, R.id.btn_get_code, "field 'mGetCodeBtn'", Button.class);
    viewBtnGetCode = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_area_number, "field 'mAreaCodeTv' and method 'onViewClick'");
    target.mAreaCodeTv = Utils.castView(view, R.id.tv_area_number, "field 'mAreaCodeTv'", TextView.class);
    viewTvAreaNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone_input, "field 'mPhoneEt'", EditText.class);
    target.mCodeVervifyEt = Utils.findRequiredViewAsType(source, R.id.et_code_input, "field 'mCodeVervifyEt'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordComfirm = Utils.findRequiredViewAsType(source, R.id.et_password_comfirm, "field 'etPasswordComfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mSubmitBtn' and method 'onViewClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llAddFinish = Utils.findRequiredViewAsType(source, R.id.ll_add_finish, "field 'llAddFinish'", LinearLayout.class);
    // Bound as a plain View to match the activity field's type.
    target.llAddMember = Utils.findRequiredView(source, R.id.ll_add_member, "field 'llAddMember'");
    // Bound only for its click handler, since no activity field refers to this button.
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClick'");
    viewBtnFinish = view;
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
    AddMemberActivity target = this.target;
    // A second unbind on the same instance throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets callbacks that check for null, like the countdown ones, skip work
    // after unbinding.
    target.mTopBar = null;
    target.mGetCodeBtn = null;
    target.etName = null;
    target.mAreaCodeTv = null;
    target.mPhoneEt = null;
    target.mCodeVervifyEt = null;
    target.etPassword = null;
    target.etPasswordComfirm = null;
    target.mSubmitBtn = null;
    target.llAddFinish = null;
    target.llAddMember = null;

    // Removing the listeners drops the views' references back to the activity through onViewClick.
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewTvAreaNumber.setOnClickListener(null);
    viewTvAreaNumber = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
  }
}
