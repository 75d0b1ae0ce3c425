/*
 * Binds the phone and code inputs and the get-code and bind buttons into
 * BindingPhoneNumberActivity's fields. Clicks on those two buttons and on the back icon are routed
 * to onViewClicked. The three clicked views are held here so that unbind can remove their
 * listeners. The one-argument constructor searches the window's decor view for all ids.
 */
package com.jalrero.megao.module.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class BindingPhoneNumberActivity_ViewBinding implements Unbinder {
  private BindingPhoneNumberActivity target;

  private View getVerifyCodeView;

  private View bindingView;

  private View backView;

  @UiThread
  public BindingPhoneNumberActivity_ViewBinding(BindingPhoneNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingPhoneNumberActivity_ViewBinding(final BindingPhoneNumberActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, so a
    // layout mismatch fails as soon as binding runs.
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    // The get-code view is looked up once. It is then cast into tvVerifyCode and also given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'tvVerifyCode' and method 'onViewClicked'");
    target.tvVerifyCode = Utils.castView(view, R.id.tv_get_verify_code, "field 'tvVerifyCode'", TextView.class);
    getVerifyCodeView = view;
    // Debouncing ignores taps that arrive before the current click has been dispatched, so a
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_binding, "field 'tvBinding' and method 'onViewClicked'");
    target.tvBinding = Utils.castView(view, R.id.tv_binding, "field 'tvBinding'", TextView.class);
    bindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field in the activity. It is kept only so its listener can be detached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingPhoneNumberActivity target = this.target;
    // Unbinding works only once. A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity with no references to its views.
    target.etTel = null;
    target.etVerifyCode = null;
    target.tvVerifyCode = null;
    target.tvBinding = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    getVerifyCodeView.setOnClickListener(null);
    getVerifyCodeView = null;
    bindingView.setOnClickListener(null);
    bindingView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
