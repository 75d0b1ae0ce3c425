/*
 * Connects a LoginActivity to its layout. The constructor looks up each required view under a root
 * view, stores ten of them in the activity's fields, and attaches a debounced click listener to
 * thirteen of them, all forwarding to target.onViewClick, which must tell them apart by view id.
 * The clickable views are also kept in this object's own fields so unbind can detach their
 * listeners later. Calls must go construct, then unbind once; a second unbind throws because the
 * target reference is already cleared.
 */
package com.jalrero.megao.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and unbind uses a null here
   * to detect a repeated call.
   */
  private LoginActivity target;

  /**
   * Each of these view fields holds a clicked view only so unbind can remove its listener. The
   * activity keeps its own reference for just the first six.
   */
  private View getCodeView;

  private View switchWayView;

  private View submitView;

  private View areaCodeView;

  private View protocolSwitchView;

  private View applyAccountView;

  private View goRegisterView;

  private View wechatContainerView;

  private View sinaContainerView;

  private View qqContainerView;

  private View resetPwdView;

  private View protocolView;

  private View privacyView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id must already be present
    // somewhere in the activity's current view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class, and the quoted text names the field in that message. Binding therefore
    // fails at construction instead of leaving a null field.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    target.mCodePwdIv = Utils.findRequiredViewAsType(source, R.id.iv_code_pwd_icon, "field 'mCodePwdIv'", ImageView.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone_input, "field 'mPhoneEt'", EditText.class);
    target.mCodePwdEt = Utils.findRequiredViewAsType(source, R.id.et_code_pwd_input, "field 'mCodePwdEt'", EditText.class);
    View view;
    // Looked up once as a plain View so the same instance serves both as the typed field and as
    // the click source. The message names both uses, so a missing view also reports the method
    // binding.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mGetCodeBtn' and method 'onViewClick'");
    target.mGetCodeBtn = Utils.castView(view, R.id.btn_get_code, "field 'mGetCodeBtn'", Button.class);
    getCodeView = view;
    // DebouncingOnClickListener drops a click that arrives before it has been re-enabled on the
    // main thread, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_way, "field 'mSwitchWay' and method 'onViewClick'");
    target.mSwitchWay = Utils.castView(view, R.id.tv_switch_way, "field 'mSwitchWay'", TextView.class);
    switchWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mSubmitBtn' and method 'onViewClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_number, "field 'mAreaCodeTv' and method 'onViewClick'");
    target.mAreaCodeTv = Utils.castView(view, R.id.tv_area_number, "field 'mAreaCodeTv'", TextView.class);
    areaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol_switch, "field 'protocolSwitchTv' and method 'onViewClick'");
    target.protocolSwitchTv = Utils.castView(view, R.id.tv_protocol_switch, "field 'protocolSwitchTv'", TextView.class);
    protocolSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_for_account, "field 'tvApplyForAccount' and method 'onViewClick'");
    target.tvApplyForAccount = Utils.castView(view, R.id.tv_apply_for_account, "field 'tvApplyForAccount'", TextView.class);
    applyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // From here on the views exist only to be clicked. The activity gets no field for them, so
    // onViewClick can identify them by id alone.
    view = Utils.findRequiredView(source, R.id.tv_go_register, "method 'onViewClick'");
    goRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_container, "method 'onViewClick'");
    wechatContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sina_container, "method 'onViewClick'");
    sinaContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq_container, "method 'onViewClick'");
    qqContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_pwd, "method 'onViewClick'");
    resetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClick'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClick'");
    privacyView = view;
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
    LoginActivity target = this.target;
    // Reading and then clearing target before anything else makes a second unbind fail loudly
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree. Code in the
    // activity that reads these fields after unbind will see null.
    target.mTopBar = null;
    target.mCodePwdIv = null;
    target.mPhoneEt = null;
    target.mCodePwdEt = null;
    target.mGetCodeBtn = null;
    target.mSwitchWay = null;
    target.mSubmitBtn = null;
    target.mAreaCodeTv = null;
    target.protocolSwitchTv = null;
    target.tvApplyForAccount = null;

    // Listener removal needs the saved views because the activity holds no field for most of them.
    // Each saved view is then dropped so this object keeps no view reachable.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    switchWayView.setOnClickListener(null);
    switchWayView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    areaCodeView.setOnClickListener(null);
    areaCodeView = null;
    protocolSwitchView.setOnClickListener(null);
    protocolSwitchView = null;
    applyAccountView.setOnClickListener(null);
    applyAccountView = null;
    goRegisterView.setOnClickListener(null);
    goRegisterView = null;
    wechatContainerView.setOnClickListener(null);
    wechatContainerView = null;
    sinaContainerView.setOnClickListener(null);
    sinaContainerView = null;
    qqContainerView.setOnClickListener(null);
    qqContainerView = null;
    resetPwdView.setOnClickListener(null);
    resetPwdView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
