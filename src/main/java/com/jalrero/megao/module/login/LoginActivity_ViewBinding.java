// Generated code from Butter Knife. Do not modify!
package com.jalrero.megao.module.login;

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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the login screen's views in a given root, stores them in the fields of a LoginActivity,
 * and routes all sixteen clickable views to that activity's single onViewClicked method. unbind
 * later undoes both, and can run only once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. It is null after unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Each clicked view is kept here as well as, for most of them, in the activity, so that unbind
   * can remove its listener. The back view and the two head rows have no field in the activity and
   * can be reached only through these.
   */
  private View viewIvBack;
  private View viewIvPassTellClear;
  private View viewIvPasswordEye;
  private View viewIvPasswordVerifyClear;
  private View viewIvNoPasswordTellClear;
  private View viewIvNoPasswordVerifyClear;
  private View viewTvPasswordLogin;
  private View viewTvNoPasswordLogin;
  private View viewTvNoPasswordVerificationCode;
  private View viewIvQq;
  private View viewIvWechat;
  private View viewIvSina;
  private View viewTvForgivePassword;
  private View viewTvRegister;
  private View viewLlNoPasswordHead;
  private View viewLlPasswordHead;

  /**
   * Searches the activity's window decor view, so this works only after the activity's content
   * view is set. Before that, the required lookups find nothing and fail.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root that holds these ids. Every lookup is required, so a layout that lacks
   * one of the ids, or holds it on a view of another class, throws and leaves the binding half
   * done.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: first the plain View lookup, then the cast into the
    // activity's field, then the copy kept for unbind, then the listener.
    View view;
    // The last argument only names the field and method in the error that a failed lookup raises;
    // it has no effect on the binding.
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    viewIvQq = view;
    // Debouncing drops a click that follows another one too closely, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor's captured final parameter, not this.target. The listener
        // therefore keeps working, and keeps the activity reachable, even after unbind clears the
        // field, until the listener itself is removed.
        target.onViewClicked(p0);
      }
    });
    // This view goes to the same onViewClicked as the QQ icon, so that method has to tell the
    // views apart by p0's id.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    viewIvWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three social icons follow one pattern and differ only in their id and field.
    view = Utils.findRequiredView(source, R.id.iv_sina, "field 'ivSina' and method 'onViewClicked'");
    target.ivSina = Utils.castView(view, R.id.iv_sina, "field 'ivSina'", ImageView.class);
    viewIvSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tvPasswordLogin' and method 'onViewClicked'");
    target.tvPasswordLogin = Utils.castView(view, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    viewTvPasswordLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgive_password, "field 'tvForgivePassword' and method 'onViewClicked'");
    target.tvForgivePassword = Utils.castView(view, R.id.tv_forgive_password, "field 'tvForgivePassword'", TextView.class);
    viewTvForgivePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are display-only. findRequiredViewAsType finds and casts in one step, and
    // no listener or unbind copy is kept for them.
    target.tvNoPassword = Utils.findRequiredViewAsType(source, R.id.tv_no_password, "field 'tvNoPassword'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    // These two are declared as plain View, so a view of any class at these ids passes the cast.
    target.viewNoPasswordLogin = Utils.findRequiredViewAsType(source, R.id.view_no_password_login, "field 'viewNoPasswordLogin'", View.class);
    target.viewPasswordLogin = Utils.findRequiredViewAsType(source, R.id.view_password_login, "field 'viewPasswordLogin'", View.class);
    view = Utils.findRequiredView(source, R.id.iv_pass_tell_clear, "field 'ivPassTellClear' and method 'onViewClicked'");
    target.ivPassTellClear = Utils.castView(view, R.id.iv_pass_tell_clear, "field 'ivPassTellClear'", ImageView.class);
    viewIvPassTellClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivPasswordEye gets the same listener type and target method as the buttons. Nothing here
    // sets its image or state, only its binding.
    view = Utils.findRequiredView(source, R.id.iv_password_eye, "field 'ivPasswordEye' and method 'onViewClicked'");
    target.ivPasswordEye = Utils.castView(view, R.id.iv_password_eye, "field 'ivPasswordEye'", ImageView.class);
    viewIvPasswordEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_verify_clear, "field 'ivPasswordVerifyClear' and method 'onViewClicked'");
    target.ivPasswordVerifyClear = Utils.castView(view, R.id.iv_password_verify_clear, "field 'ivPasswordVerifyClear'", ImageView.class);
    viewIvPasswordVerifyClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text inputs and error labels carry no click binding; the activity reads and writes them
    // directly once this constructor returns.
    target.etPasswordTell = Utils.findRequiredViewAsType(source, R.id.et_password_tell, "field 'etPasswordTell'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvNoPasswordTellError = Utils.findRequiredViewAsType(source, R.id.tv_no_password_tell_error, "field 'tvNoPasswordTellError'", TextView.class);
    target.tvPasswordCodeError = Utils.findRequiredViewAsType(source, R.id.tv_password_code_error, "field 'tvPasswordCodeError'", TextView.class);
    target.tvNoPasswordCodeError = Utils.findRequiredViewAsType(source, R.id.tv_no_password_code_error, "field 'tvNoPasswordCodeError'", TextView.class);
    // The no-password form mirrors the password form: two clear icons with clicks, then its two
    // inputs, then its code button.
    view = Utils.findRequiredView(source, R.id.iv_no_password_tell_clear, "field 'ivNoPasswordTellClear' and method 'onViewClicked'");
    target.ivNoPasswordTellClear = Utils.castView(view, R.id.iv_no_password_tell_clear, "field 'ivNoPasswordTellClear'", ImageView.class);
    viewIvNoPasswordTellClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_no_password_verify_clear, "field 'ivNoPasswordVerifyClear' and method 'onViewClicked'");
    target.ivNoPasswordVerifyClear = Utils.castView(view, R.id.iv_no_password_verify_clear, "field 'ivNoPasswordVerifyClear'", ImageView.class);
    viewIvNoPasswordVerifyClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNoPasswordTell = Utils.findRequiredViewAsType(source, R.id.et_no_password_tell, "field 'etNoPasswordTell'", EditText.class);
    target.etNoPasswordCode = Utils.findRequiredViewAsType(source, R.id.et_no_password_code, "field 'etNoPasswordCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_no_password_verification_code, "field 'tvNoPasswordVerificationCode' and method 'onViewClicked'");
    target.tvNoPasswordVerificationCode = Utils.castView(view, R.id.tv_no_password_verification_code, "field 'tvNoPasswordVerificationCode'", TextView.class);
    viewTvNoPasswordVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup here is independent of the others, so their order only matters in deciding which
    // missing id is reported first.
    view = Utils.findRequiredView(source, R.id.tv_no_password_login, "field 'tvNoPasswordLogin' and method 'onViewClicked'");
    target.tvNoPasswordLogin = Utils.castView(view, R.id.tv_no_password_login, "field 'tvNoPasswordLogin'", TextView.class);
    viewTvNoPasswordLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two form containers are bound without clicks, while their head rows below are clickable.
    target.llNoPassword = Utils.findRequiredViewAsType(source, R.id.ll_no_password, "field 'llNoPassword'", LinearLayout.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    // The description names only a method, so the view is found and given a listener but is
    // assigned to no activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the back view, both head rows send their taps to onViewClicked and can be released only
    // through their copies in this class.
    view = Utils.findRequiredView(source, R.id.ll_no_password_head, "method 'onViewClicked'");
    viewLlNoPasswordHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_password_head, "method 'onViewClicked'");
    viewLlPasswordHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once and on the UI thread, and a subclass that overrides it must call this
   * one.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared first, so the check below makes a
    // second call throw instead of clearing everything twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-six activity fields set in the constructor go back to null, so the activity no
    // longer holds these views.
    target.ivQq = null;
    target.ivWechat = null;
    target.ivSina = null;
    target.tvRegister = null;
    target.tvPasswordLogin = null;
    target.tvForgivePassword = null;
    target.tvNoPassword = null;
    target.tvPassword = null;
    target.viewNoPasswordLogin = null;
    target.viewPasswordLogin = null;
    target.ivPassTellClear = null;
    target.ivPasswordEye = null;
    target.ivPasswordVerifyClear = null;
    target.etPasswordTell = null;
    target.etPassword = null;
    target.tvNoPasswordTellError = null;
    target.tvPasswordCodeError = null;
    target.tvNoPasswordCodeError = null;
    target.ivNoPasswordTellClear = null;
    target.ivNoPasswordVerifyClear = null;
    target.etNoPasswordTell = null;
    target.etNoPasswordCode = null;
    target.tvNoPasswordVerificationCode = null;
    target.tvNoPasswordLogin = null;
    target.llNoPassword = null;
    target.llPassword = null;

    // Listeners come off all sixteen views, which ends the listeners' hold on the activity. The
    // copies are then nulled so this binding holds no views either.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvPassTellClear.setOnClickListener(null);
    viewIvPassTellClear = null;
    viewIvPasswordEye.setOnClickListener(null);
    viewIvPasswordEye = null;
    viewIvPasswordVerifyClear.setOnClickListener(null);
    viewIvPasswordVerifyClear = null;
    viewIvNoPasswordTellClear.setOnClickListener(null);
    viewIvNoPasswordTellClear = null;
    viewIvNoPasswordVerifyClear.setOnClickListener(null);
    viewIvNoPasswordVerifyClear = null;
    viewTvPasswordLogin.setOnClickListener(null);
    viewTvPasswordLogin = null;
    viewTvNoPasswordLogin.setOnClickListener(null);
    viewTvNoPasswordLogin = null;
    viewTvNoPasswordVerificationCode.setOnClickListener(null);
    viewTvNoPasswordVerificationCode = null;
    viewIvQq.setOnClickListener(null);
    viewIvQq = null;
    viewIvWechat.setOnClickListener(null);
    viewIvWechat = null;
    viewIvSina.setOnClickListener(null);
    viewIvSina = null;
    viewTvForgivePassword.setOnClickListener(null);
    viewTvForgivePassword = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewLlNoPasswordHead.setOnClickListener(null);
    viewLlNoPasswordHead = null;
    viewLlPasswordHead.setOnClickListener(null);
    viewLlPasswordHead = null;
  }
}
