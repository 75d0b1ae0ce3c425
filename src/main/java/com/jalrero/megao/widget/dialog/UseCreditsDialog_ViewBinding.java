/*
 * Connects UseCreditsDialog to its inflated layout. The constructor looks up each required view by
 * id, stores it in the dialog's fields, and attaches click listeners that route the close icon,
 * the three option rows and the submit button to onClickView. unbind() undoes this by clearing the
 * fields and removing the listeners, and may run only once. ButterKnife.bind in the dialog's
 * onCreateView creates this object and returns it as the Unbinder the dialog keeps for onDestroy.
 */
package com.jalrero.megao.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class UseCreditsDialog_ViewBinding implements Unbinder {
  private UseCreditsDialog target;

  /**
   * Clickable views are held only so unbind can remove their listeners.
   */
  private View closeView;
  private View notView;
  private View allView;
  private View customView;
  private View submitView;

  @UiThread
  public UseCreditsDialog_ViewBinding(final UseCreditsDialog target, View source) {
    this.target = target;

    // A missing id or wrong view type fails right away with an exception naming the field.
    target.tvUseIntegral = Utils.findRequiredViewAsType(source, R.id.tv_use_integral, "field 'tvUseIntegral'", TextView.class);
    View view;
    // The close icon is both a field and a click target, so it is found once, then cast and
    // stored.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'btnClose' and method 'onClickView'");
    target.btnClose = Utils.castView(view, R.id.iv_close, "field 'btnClose'", ImageView.class);
    closeView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so a double tap
    // runs onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.ivNot = Utils.findRequiredViewAsType(source, R.id.iv_not, "field 'ivNot'", ImageView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    target.ivCustom = Utils.findRequiredViewAsType(source, R.id.iv_custom, "field 'ivCustom'", ImageView.class);
    target.etIntegral = Utils.findRequiredViewAsType(source, R.id.et_integral, "field 'etIntegral'", EditText.class);
    target.tvChangeable = Utils.findRequiredViewAsType(source, R.id.tv_changeable, "field 'tvChangeable'", TextView.class);
    target.linearEdit = Utils.findRequiredViewAsType(source, R.id.linear_edit, "field 'linearEdit'", LinearLayout.class);
    // The option rows have no field in the dialog; they are looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_not, "method 'onClickView'");
    notView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClickView'");
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_custom, "method 'onClickView'");
    customView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickView'");
    submitView = view;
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
    UseCreditsDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the dialog holding views from a destroyed layout.
    target.tvUseIntegral = null;
    target.btnClose = null;
    target.ivNot = null;
    target.tvAll = null;
    target.ivAll = null;
    target.ivCustom = null;
    target.etIntegral = null;
    target.tvChangeable = null;
    target.linearEdit = null;

    // Removing the listeners drops the anonymous classes' reference to the dialog held by each
    // view.
    closeView.setOnClickListener(null);
    closeView = null;
    notView.setOnClickListener(null);
    notView = null;
    allView.setOnClickListener(null);
    allView = null;
    customView.setOnClickListener(null);
    customView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
