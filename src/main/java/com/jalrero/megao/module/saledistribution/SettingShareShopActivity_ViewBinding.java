/*
 * Connects SettingShareShopActivity's fields to the views in its layout and routes clicks from the
 * back, look and complete views to onViewClicked. The constructor looks up each view by id and
 * stores it in the activity. For clickable views it also keeps its own reference so unbind can
 * later remove the listener. unbind reverses the binding and may run only once.
 */
package com.jalrero.megao.module.saledistribution;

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

public class SettingShareShopActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, and that null is what marks the bindings as already cleared.
   */
  private SettingShareShopActivity target;

  private View viewBack;
  private View viewLook;
  private View viewComplete;

  @UiThread
  public SettingShareShopActivity_ViewBinding(SettingShareShopActivity target) {
    // With no source view given, lookups run against the window's decor view, which holds the
    // activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingShareShopActivity_ViewBinding(final SettingShareShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener ignores a quick repeat tap, which keeps a double tap on complete
    // from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPro = Utils.findRequiredViewAsType(source, R.id.et_pro, "field 'etPro'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    viewLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    viewComplete = view;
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
    SettingShareShopActivity target = this.target;
    // A second call to unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etName = null;
    target.etPro = null;
    target.etTel = null;
    target.tvLook = null;
    target.tvComplete = null;

    // Listeners are removed through the kept references because the activity's own fields were
    // nulled just above.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLook.setOnClickListener(null);
    viewLook = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
  }
}
