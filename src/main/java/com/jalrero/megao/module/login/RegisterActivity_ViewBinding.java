/*
 * Connects RegisterActivity's annotated fields to views found under a root view and forwards
 * clicks on thirteen views to target.onClick. Every lookup goes through ButterKnife's Utils, which
 * fails when a view is missing or of the wrong type, so the layout must contain each id listed
 * here. The clickable views are also kept in this object's own fields so that unbind can detach
 * their listeners later. unbind clears the target's fields and those listeners, and a second call
 * throws.
 */
package com.jalrero.megao.module.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null afterwards marks the binding as
   * released.
   */
  private RegisterActivity target;

  /**
   * Views that were given a click listener, kept so unbind can remove it. tv_protocol and iv_scan
   * are held only here, because the activity has no field for them.
   */
  private View viewIvBack;

  private View viewTvVerify;

  private View viewEtCode;

  private View viewEtPassword;

  private View viewIvEye;

  private View viewIvTellClear;

  private View viewIvCodeClear;

  private View viewIvPassClear;

  private View viewIvInvitationClear;

  private View viewTvRegister;

  private View viewIvSelect;

  private View viewTvProtocol;

  private View viewIvScan;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once and then cast, so one
    // lookup serves both. The description string names the field and the method for the error
    // message raised on failure.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that arrives while another is still being handled in
    // the same main-loop pass, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A field without a click handler uses findRequiredViewAsType, which does the lookup and the
    // type check in one call.
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onClick'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    viewTvVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'onClick'");
    target.etCode = Utils.castView(view, R.id.et_code, "field 'etCode'", EditText.class);
    viewEtCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_password, "field 'etPassword' and method 'onClick'");
    target.etPassword = Utils.castView(view, R.id.et_password, "field 'etPassword'", EditText.class);
    viewEtPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etInvitation = Utils.findRequiredViewAsType(source, R.id.et_invitation, "field 'etInvitation'", EditText.class);
    target.tvTellError = Utils.findRequiredViewAsType(source, R.id.tv_tell_error, "field 'tvTellError'", TextView.class);
    target.tvCodeError = Utils.findRequiredViewAsType(source, R.id.tv_code_error, "field 'tvCodeError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onClick'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    viewIvEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tell_clear, "field 'ivTellClear' and method 'onClick'");
    target.ivTellClear = Utils.castView(view, R.id.iv_tell_clear, "field 'ivTellClear'", ImageView.class);
    viewIvTellClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code_clear, "field 'ivCodeClear' and method 'onClick'");
    target.ivCodeClear = Utils.castView(view, R.id.iv_code_clear, "field 'ivCodeClear'", ImageView.class);
    viewIvCodeClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pass_clear, "field 'ivPassClear' and method 'onClick'");
    target.ivPassClear = Utils.castView(view, R.id.iv_pass_clear, "field 'ivPassClear'", ImageView.class);
    viewIvPassClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invitation_clear, "field 'ivInvitationClear' and method 'onClick'");
    target.ivInvitationClear = Utils.castView(view, R.id.iv_invitation_clear, "field 'ivInvitationClear'", ImageView.class);
    viewIvInvitationClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onClick'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    viewIvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_protocol is looked up only for its listener, and nothing is assigned on the target.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    viewTvProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of running on
    // released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references the activity holds.
    target.ivBack = null;
    target.etTel = null;
    target.tvVerify = null;
    target.etCode = null;
    target.etPassword = null;
    target.etInvitation = null;
    target.tvTellError = null;
    target.tvCodeError = null;
    target.ivEye = null;
    target.ivTellClear = null;
    target.ivCodeClear = null;
    target.ivPassClear = null;
    target.ivInvitationClear = null;
    target.tvRegister = null;
    target.ivSelect = null;

    // Each listener is removed before its field is nulled. The listeners reach the activity
    // through target, so left in place they would keep it reachable from the views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvVerify.setOnClickListener(null);
    viewTvVerify = null;
    viewEtCode.setOnClickListener(null);
    viewEtCode = null;
    viewEtPassword.setOnClickListener(null);
    viewEtPassword = null;
    viewIvEye.setOnClickListener(null);
    viewIvEye = null;
    viewIvTellClear.setOnClickListener(null);
    viewIvTellClear = null;
    viewIvCodeClear.setOnClickListener(null);
    viewIvCodeClear = null;
    viewIvPassClear.setOnClickListener(null);
    viewIvPassClear = null;
    viewIvInvitationClear.setOnClickListener(null);
    viewIvInvitationClear = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewIvSelect.setOnClickListener(null);
    viewIvSelect = null;
    viewTvProtocol.setOnClickListener(null);
    viewTvProtocol = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
  }
}
