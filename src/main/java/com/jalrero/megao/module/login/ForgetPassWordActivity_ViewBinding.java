/*
 * Generated ButterKnife binder for ForgetPassWordActivity. The constructor looks up each bound
 * view in the source tree and casts it into the activity's field. For the seven click ids (back
 * icon, four input fields, complete button, verify area) it attaches a debouncing listener that
 * forwards to onClick. tvVerify is only stored and ll_verify only gets a listener. unbind nulls
 * the activity fields, detaches every listener and can run once.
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

public class ForgetPassWordActivity_ViewBinding implements Unbinder {
  private ForgetPassWordActivity target;

  private View viewIvBack;

  private View viewEtTel;

  private View viewEtVerify;

  private View viewEtPassword;

  private View viewEtNewPassword;

  private View viewTvComplete;

  private View viewLlVerify;

  @UiThread
  public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target) {
    // Convenience form that searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassWordActivity_ViewBinding(final ForgetPassWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, using the description string to name the field
    // and method in the error. castView then checks the type before the field is set.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The raw view is kept so unbind can detach its listener after the activity field is cleared.
    viewIvBack = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_tel, "field 'etTel' and method 'onClick'");
    target.etTel = Utils.castView(view, R.id.et_tel, "field 'etTel'", EditText.class);
    viewEtTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvVerify gets no listener; the activity's countdown only writes its text.
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_verify, "field 'etVerify' and method 'onClick'");
    target.etVerify = Utils.castView(view, R.id.et_verify, "field 'etVerify'", EditText.class);
    viewEtVerify = view;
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
    view = Utils.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword' and method 'onClick'");
    target.etNewPassword = Utils.castView(view, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    viewEtNewPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    viewTvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_verify has no field in the activity, so only its view and listener are kept.
    view = Utils.findRequiredView(source, R.id.ll_verify, "method 'onClick'");
    viewLlVerify = view;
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
    ForgetPassWordActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching these views after unbinding.
    target.ivBack = null;
    target.etTel = null;
    target.tvVerify = null;
    target.etVerify = null;
    target.etPassword = null;
    target.etNewPassword = null;
    target.tvComplete = null;

    // Each listener is detached before its reference is dropped, so the views no longer point back
    // to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewEtTel.setOnClickListener(null);
    viewEtTel = null;
    viewEtVerify.setOnClickListener(null);
    viewEtVerify = null;
    viewEtPassword.setOnClickListener(null);
    viewEtPassword = null;
    viewEtNewPassword.setOnClickListener(null);
    viewEtNewPassword = null;
    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
    viewLlVerify.setOnClickListener(null);
    viewLlVerify = null;
  }
}
