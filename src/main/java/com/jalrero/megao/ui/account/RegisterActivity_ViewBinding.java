/*
 * Connects RegisterActivity to its views: each field is looked up by id under a root view, and a
 * missing view or a wrong type throws. Seven views also get debouncing click listeners, all of
 * which call target.onViewClick. unbind() nulls the target's fields, detaches those listeners and
 * clears the target, so a second call throws.
 */
package com.jalrero.megao.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.vit.vmui.widget.topbar.MUITopBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalrero.megao.R;

/**
 * Binds RegisterActivity's views and click handlers; unbind() clears them again.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), which is how a repeated unbind is detected.
   */
  private RegisterActivity target;

  /**
   * The clickable views are held here so that unbind() can detach their listeners.
   */
  private View view_btn_get_code;

  private View view_tv_area_number;

  private View view_tv_protocol_switch;

  private View view_btn_submit;

  private View view_tv_protocol;

  private View view_tv_privacy;

  private View view_tv_go_login;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Looks views up under the window's decor view, so the content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field in the exception thrown when the view is missing or has another
    // type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone_input, "field 'mPhoneEt'", EditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.et_code_input, "field 'mCodeEt'", EditText.class);
    target.mPwdInputLl = Utils.findRequiredViewAsType(source, R.id.ll_pwd_input, "field 'mPwdInputLl'", LinearLayout.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.et_pwd_input, "field 'mPwdEt'", EditText.class);
    target.mPwdStatusSwitchCb = Utils.findRequiredViewAsType(source, R.id.cb_pwd_status_switch, "field 'mPwdStatusSwitchCb'", CheckBox.class);
    target.mRegisterTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_register_title, "field 'mRegisterTitleTv'", TextView.class);
    target.mTdRegisterContainer = Utils.findRequiredViewAsType(source, R.id.ll_td_register_container, "field 'mTdRegisterContainer'", LinearLayout.class);
    target.mTdNickTv = Utils.findRequiredViewAsType(source, R.id.tv_td_nick, "field 'mTdNickTv'", TextView.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mGetCodeBtn' and method 'onViewClick'");
    target.mGetCodeBtn = Utils.castView(view, R.id.btn_get_code, "field 'mGetCodeBtn'", Button.class);
    view_btn_get_code = view;
    // A debouncing listener drops rapid repeat taps, so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_number, "field 'mAreaCodeTv' and method 'onViewClick'");
    target.mAreaCodeTv = Utils.castView(view, R.id.tv_area_number, "field 'mAreaCodeTv'", TextView.class);
    view_tv_area_number = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol_switch, "field 'mProtocolSwitchTv' and method 'onViewClick'");
    target.mProtocolSwitchTv = Utils.castView(view, R.id.tv_protocol_switch, "field 'mProtocolSwitchTv'", TextView.class);
    view_tv_protocol_switch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mSubmitBtn' and method 'onViewClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
    view_btn_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These last three views get a click handler but no field.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClick'");
    view_tv_protocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClick'");
    view_tv_privacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_login, "method 'onViewClick'");
    view_tv_go_login = view;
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
    RegisterActivity target = this.target;
    // Throws on a second call instead of failing on the null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTopBar = null;
    target.mAreaCodeTv = null;
    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mPwdInputLl = null;
    target.mPwdEt = null;
    target.mGetCodeBtn = null;
    target.mProtocolSwitchTv = null;
    target.mSubmitBtn = null;
    target.mPwdStatusSwitchCb = null;
    target.mRegisterTitleTv = null;
    target.mTdRegisterContainer = null;
    target.mTdNickTv = null;
    // Each listener refers to the target, so it is removed from the view before the view reference
    // is dropped.
    view_btn_get_code.setOnClickListener(null);
    view_btn_get_code = null;
    view_tv_area_number.setOnClickListener(null);
    view_tv_area_number = null;
    view_tv_protocol_switch.setOnClickListener(null);
    view_tv_protocol_switch = null;
    view_btn_submit.setOnClickListener(null);
    view_btn_submit = null;
    view_tv_protocol.setOnClickListener(null);
    view_tv_protocol = null;
    view_tv_privacy.setOnClickListener(null);
    view_tv_privacy = null;
    view_tv_go_login.setOnClickListener(null);
    view_tv_go_login = null;
  }
}
