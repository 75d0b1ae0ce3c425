/*
 * Wires SettingNewPasswordActivity's fields and clicks to the views of its layout, and undoes that
 * wiring on unbind. The constructor looks up each view under the given root and assigns it to the
 * activity field. It gives the four clickable views a listener that forwards to onViewClicked. It
 * also keeps its own reference to each clickable view, so unbind can detach those listeners after
 * clearing the activity fields.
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

public class SettingNewPasswordActivity_ViewBinding implements Unbinder {
  private SettingNewPasswordActivity target;
  private View viewVerifyClear;
  private View viewEye;
  private View viewSure;
  private View viewToolbarLeft;

  @UiThread
  public SettingNewPasswordActivity_ViewBinding(SettingNewPasswordActivity target) {
    // With only the activity given, lookups run under the window's decor view, so any view in the
    // activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingNewPasswordActivity_ViewBinding(SettingNewPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the quoted text names the field
    // in that error.
    target.viewToolbar = Utils.findRequiredView(source, R.id.view_toolbar, "field 'viewToolbar'");
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_verify_clear, "field 'ivPasswordVerifyClear' and method 'onViewClicked'");
    target.ivPasswordVerifyClear = Utils.castView(view, R.id.iv_verify_clear, "field 'ivPasswordVerifyClear'", ImageView.class);
    viewVerifyClear = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivPasswordEye' and method 'onViewClicked'");
    target.ivPasswordEye = Utils.castView(view, R.id.iv_eye, "field 'ivPasswordEye'", ImageView.class);
    viewEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back arrow has no field; only its view is kept here, so unbind can still clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
    viewToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingNewPasswordActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewToolbar = null;
    target.etPassword = null;
    target.ivPasswordVerifyClear = null;
    target.ivPasswordEye = null;
    target.tvSure = null;

    // Listeners are removed so these views stop holding the activity through the inner listener
    // classes.
    viewVerifyClear.setOnClickListener(null);
    viewVerifyClear = null;
    viewEye.setOnClickListener(null);
    viewEye = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
  }
}
