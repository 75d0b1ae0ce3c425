/*
 * Drives the login screen, which offers two forms, phone plus password and phone plus SMS code,
 * plus QQ, WeChat and Sina sign-in. Text watchers attached in lockPortrait keep the clear icons,
 * inline error labels and login and code buttons in step with the input. The error labels'
 * visibility doubles as validation state that the enable checks read. Requesting a code starts a
 * 60-second Rx countdown whose subscription also sends the request and stores verifyId, which the
 * code login later sends. Each successful login saves the user, posts refresh events on EventBus
 * and leaves the screen; a CloseLoginEvent also finishes it.
 */
package com.jalrero.megao.module.login;

import android.content.Intent;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxUserBean;
import com.jalrero.megao.bean.rx.RxVerifyCodeBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.PasswordEncoder;
import com.jalrero.megao.utils.PasswordUtils;
import com.jalrero.megao.utils.DeviceUtils2;
import com.jalrero.megao.utils.ThirdPartyAuthUtils;
import com.jalrero.megao.utils.account.AccountUtils;
import com.jalrero.megao.utils.event.CloseLoginEvent;
import com.jalrero.megao.utils.EventMessages.MessageRefreshEvent;
import com.jalrero.megao.utils.EventMessages.ReturnHomeEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @功能描述 : 登录页面
 */
public class LoginActivity extends BaseActivity {


    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_sina)
    ImageView ivSina;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_password_login)
    TextView tvPasswordLogin;
    @BindView(R.id.tv_forgive_password)
    TextView tvForgivePassword;

    @BindView(R.id.tv_no_password)
    TextView tvNoPassword;
    @BindView(R.id.tv_password)
    TextView tvPassword;

    @BindView(R.id.view_no_password_login)
    View viewNoPasswordLogin;
    @BindView(R.id.view_password_login)
    View viewPasswordLogin;

    @BindView(R.id.iv_pass_tell_clear)
    ImageView ivPassTellClear;
    @BindView(R.id.iv_password_eye)
    ImageView ivPasswordEye;
    @BindView(R.id.iv_password_verify_clear)
    ImageView ivPasswordVerifyClear;
    @BindView(R.id.et_password_tell)
    EditText etPasswordTell;
    @BindView(R.id.et_password)
    EditText etPassword;
    /**
     * Visibility here is read as state: while VISIBLE the code request is ignored and both
     * updateNoPasswordLoginState and isNoPasswordFormValid refuse the code login; it is set by
     * failed code requests or logins and cleared when the phone text changes.
     */
    @BindView(R.id.tv_no_password_tell_error)
    TextView tvNoPasswordTellError;
    /**
     * Shown after a failed password login that is not one of the dialog cases; while visible the
     * password login button stays disabled, and either password-tab field change can hide it
     * again.
     */
    @BindView(R.id.tv_password_code_error)
    TextView tvPasswordCodeError;
    /**
     * Shown when the code is not exactly 6 characters at submit time or after a failed code login;
     * while visible the code login button is disabled.
     */
    @BindView(R.id.tv_no_password_code_error)
    TextView tvNoPasswordCodeError;

    @BindView(R.id.iv_no_password_tell_clear)
    ImageView ivNoPasswordTellClear;
    @BindView(R.id.iv_no_password_verify_clear)
    ImageView ivNoPasswordVerifyClear;
    @BindView(R.id.et_no_password_tell)
    EditText etNoPasswordTell;
    @BindView(R.id.et_no_password_code)
    EditText etNoPasswordCode;
    /**
     * Its text is both label and countdown state: only the idle text "获取验证码" lets
     * updateVerifyButtonState make it clickable, and any other text means a countdown is running.
     */
    @BindView(R.id.tv_no_password_verification_code)
    TextView tvNoPasswordVerificationCode;
    @BindView(R.id.tv_no_password_login)
    TextView tvNoPasswordLogin;
    /**
     * Which of llNoPassword and llPassword is VISIBLE decides which request doLogin sends and how
     * its failure is shown; the tab header clicks make one VISIBLE and the other GONE.
     */
    @BindView(R.id.ll_no_password)
    LinearLayout llNoPassword;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    /**
     * Whether the password is shown as plain text; toggled only by the eye icon and starts false.
     */
    private boolean passwordVisible;
    /**
     * Subscription of the running countdown, kept so onDestroy can stop the ticks from touching
     * views after the screen is gone.
     */
    private Disposable countdownDisposable;
    /**
     * Id returned by a successful code request; doLogin sends it with the typed code, so it stays
     * null until a request succeeds.
     */
    private String verifyId;
    /**
     * Phone number handed in through the "phone_number" extra; when present the screen opens on
     * the password tab with it filled in.
     */
    private String phoneNumber;

    @Override
    protected int getLayoutId() {
        // The CloseLoginEvent handler at the bottom needs this class registered with EventBus; the
        // call comes from the base class and runs when the layout id is requested.
        registerEventBus();
        return R.layout.activity_login;
    }



    @Override
    public void initViews() {
        // An absent extra gives null, which StringUtils.isEmpty treats as empty, so the screen
        // keeps its default tab.
        phoneNumber = getIntent().getStringExtra("phone_number");
        if (!StringUtils.isEmpty(phoneNumber)) {
            llPassword.setVisibility(View.VISIBLE);
            llNoPassword.setVisibility(View.GONE);
            tvNoPasswordCodeError.setVisibility(View.INVISIBLE);
            tvNoPasswordTellError.setVisibility(View.INVISIBLE);
            tvForgivePassword.setVisibility(View.VISIBLE);
            tvForgivePassword.setEnabled(true);

            // The number is filled in before lockPortrait attaches the watchers, so no watcher
            // fires for it; the explicit update calls below set the button states instead.
            etPasswordTell.setText(phoneNumber);
            switchLoginTab(tvPassword, viewPasswordLogin, tvNoPassword, viewNoPasswordLogin);
        }
        // Computes both login buttons once from the starting input, since the watchers only react
        // to later edits.
        updateNoPasswordLoginState();
        updatePasswordLoginState();
        // Attaches the four text watchers last, after the prefill above.
        lockPortrait();
    }

    @OnClick({R.id.iv_back, R.id.iv_pass_tell_clear, R.id.iv_password_eye, R.id.iv_password_verify_clear,
            R.id.iv_no_password_tell_clear, R.id.iv_no_password_verify_clear, R.id.tv_password_login,
            R.id.tv_no_password_login, R.id.tv_no_password_verification_code, R.id.iv_qq, R.id.iv_wechat,
            R.id.iv_sina, R.id.tv_forgive_password, R.id.tv_register, R.id.ll_no_password_head,
            R.id.ll_password_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Hides the keyboard first so it does not stay open over the previous screen.
                KeyboardUtils.hideSoftInput(this);
                onBackPressed();
                break;

            case R.id.iv_pass_tell_clear:
                etPasswordTell.setText("");
                break;

            case R.id.iv_password_eye:

                if (passwordVisible) {

                    ivPasswordEye.setImageResource(R.mipmap.ic_login_close_eye);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordVisible = false;
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPasswordEye.setImageResource(R.mipmap.ic_login_open_eye);
                    passwordVisible = true;
                }
                // Moves the cursor back to the end of the text after the transformation swap, so
                // typing continues after the last character.
                etPassword.setSelection(etPassword.getText().toString().length());
                break;

            case R.id.iv_password_verify_clear:
                etPassword.setText("");
                break;

            case R.id.iv_no_password_tell_clear:
                etNoPasswordTell.setText("");
                break;

            case R.id.iv_no_password_verify_clear:
                etNoPasswordCode.setText("");
                break;

            case R.id.tv_no_password_verification_code:
                // A visible phone error blocks the request; that label clears once the phone text
                // is edited.
                if (tvNoPasswordTellError.getVisibility() == View.INVISIBLE) {
                    startCountdown();
                }
                break;

            case R.id.iv_qq:
                // Each platform gets its own listener carrying the same platform string, which
                // thirdPartyLogin later turns into the login type sent to the server.
                ThirdPartyAuthUtils.authorize(this, "QQ", false, createAuthListener("QQ"));
                break;
            case R.id.iv_wechat:
                ThirdPartyAuthUtils.authorize(this, "WEIXIN", false, createAuthListener("WEIXIN"));
                break;
            case R.id.iv_sina:
                ThirdPartyAuthUtils.authorize(this, "SINA", false, createAuthListener("SINA"));
                break;
            case R.id.tv_no_password_login:
                // Both login buttons share doLogin, which chooses the request from whichever
                // section is visible.
                doLogin();
                break;
            case R.id.tv_password_login:
                doLogin();
                break;
            case R.id.tv_register:
                Navigator.toRegister(this);
                break;
            case R.id.ll_password_head:

                // Switching to the password tab hides the code-tab errors and shows and enables
                // the forgot-password link that the code tab hides.
                llPassword.setVisibility(View.VISIBLE);
                llNoPassword.setVisibility(View.GONE);

                tvNoPasswordCodeError.setVisibility(View.INVISIBLE);
                tvNoPasswordTellError.setVisibility(View.INVISIBLE);

                tvForgivePassword.setVisibility(View.VISIBLE);
                tvForgivePassword.setEnabled(true);
                switchLoginTab(tvPassword, viewPasswordLogin, tvNoPassword, viewNoPasswordLogin);
                break;
            case R.id.ll_no_password_head:
                llPassword.setVisibility(View.GONE);
                llNoPassword.setVisibility(View.VISIBLE);

                // Switching to the code tab hides the password error and both hides and disables
                // forgot-password; the code tab's own errors keep their current state.
                tvPasswordCodeError.setVisibility(View.INVISIBLE);
                tvForgivePassword.setVisibility(View.INVISIBLE);
                tvForgivePassword.setEnabled(false);
                switchLoginTab(tvNoPassword, viewNoPasswordLogin, tvPassword, viewPasswordLogin);

                break;
            case R.id.tv_forgive_password:
                Navigator.toForgetPassword(this);
                break;
        }
    }

    private void lockPortrait() {


        // Each watcher records the text in beforeTextChanged so afterTextChanged can tell a real
        // change from a call that left the text the same.
        etNoPasswordTell.addTextChangedListener(new TextWatcher() {

            private CharSequence previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Whitespace-only input counts as empty here, so the clear icon stays hidden for
                // it.
                if ("".equals(s.toString().trim())) {
                    ivNoPasswordTellClear.setVisibility(View.GONE);
                } else {
                    ivNoPasswordTellClear.setVisibility(View.VISIBLE);
                }
                // Only a real change of the phone text clears the phone error; then the code
                // button and code login button are recomputed from the new number.
                if (!previousText.equals(s.toString())) {
                    tvNoPasswordTellError.setVisibility(View.INVISIBLE);
                }
                updateVerifyButtonState(etNoPasswordTell.getText().toString().trim());
                updateNoPasswordLoginState();
            }
        });
        etNoPasswordCode.addTextChangedListener(new TextWatcher() {

            private CharSequence previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same pattern as the phone watcher: clear icon follows the trimmed text, a real
                // change hides the code error, then the login button is recomputed.
                if ("".equals(s.toString().trim())) {
                    ivNoPasswordVerifyClear.setVisibility(View.GONE);
                } else {
                    ivNoPasswordVerifyClear.setVisibility(View.VISIBLE);
                }

                if (!previousText.equals(s.toString())) {
                    tvNoPasswordCodeError.setVisibility(View.INVISIBLE);
                }
                updateNoPasswordLoginState();

            }
        });
        // Password-tab phone watcher; unlike the code tab it shows the clear icon for any
        // non-empty raw text, including spaces.
        etPasswordTell.addTextChangedListener(new TextWatcher() {
            private CharSequence previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    ivPassTellClear.setVisibility(View.GONE);
                } else {
                    ivPassTellClear.setVisibility(View.VISIBLE);
                }
                // Hides the password error when the stored previous value does not equal the
                // trimmed text or the trimmed field is empty, then recomputes the password login
                // button.
                if (!previousText.equals(etPasswordTell.getText().toString().trim())
                        || StringUtils.equals("", etPasswordTell.getText().toString().trim())) {

                    tvPasswordCodeError.setVisibility(View.INVISIBLE);
                }
                updatePasswordLoginState();
            }
        });
        // Password watcher with the same rules as the phone watcher above, both feeding
        // updatePasswordLoginState.
        etPassword.addTextChangedListener(new TextWatcher() {
            private CharSequence previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length() == 0) {
                    ivPasswordVerifyClear.setVisibility(View.GONE);
                } else {
                    ivPasswordVerifyClear.setVisibility(View.VISIBLE);
                }
                if (!previousText.equals(etPassword.getText().toString().trim()) || StringUtils.equals("",
                        etPassword.getText().toString().trim())) {
                    Log.i(tag, "afterTextChanged: tvPasswordCodeError");
                    tvPasswordCodeError.setVisibility(View.INVISIBLE);
                }
                updatePasswordLoginState();

                Log.i(tag, "afterTextChanged: " + etPassword.getText().length());

            }
        });
    }

    private void updateNoPasswordLoginState() {
        // Enables the code login only when both code-tab error labels are hidden, the trimmed
        // phone is non-empty and the trimmed code is exactly 6 characters; "12345" or "1234567"
        // keep it grey and disabled.
        if (tvNoPasswordTellError.getVisibility() == View.INVISIBLE && tvNoPasswordCodeError.getVisibility()
                == View.INVISIBLE && !StringUtils.isEmpty(etNoPasswordTell.getText().toString().trim())
                && etNoPasswordCode.getText().toString().trim().length() == 6) {
            tvNoPasswordLogin.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_solide_circle_10_fc323a));
            tvNoPasswordLogin.setEnabled(true);
        } else {
            tvNoPasswordLogin.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_solide_circle_10_d7d7d7));
            tvNoPasswordLogin.setEnabled(false);

        }
    }

    /**
     * Called at submit time; unlike the enable check it also updates the code error label, so a
     * wrong-length code shows its error before the method returns false.
     */
    private boolean isNoPasswordFormValid() {
        if (etNoPasswordCode.getText().toString().trim().length() != 6) {
            tvNoPasswordCodeError.setVisibility(View.VISIBLE);
        } else {
            tvNoPasswordCodeError.setVisibility(View.INVISIBLE);
        }
        if (tvNoPasswordCodeError.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (tvNoPasswordTellError.getVisibility() == View.VISIBLE) {
            return false;
        }
        return true;
    }

    private void updateVerifyButtonState(String tell) {
        // With a number that passes RegexUtils.isMobileSimple the button turns red but is
        // clickable only in the idle state, so a running countdown cannot be restarted by editing
        // the number.
        if (RegexUtils.isMobileSimple(tell)) {
            tvNoPasswordVerificationCode.setClickable(StringUtils.equals(tvNoPasswordVerificationCode.getText().toString(), "获取验证码"));
            Log.i(tag, "isCanClickVerify: " + tvNoPasswordVerificationCode.isClickable());
            tvNoPasswordVerificationCode.setBackground(ContextCompat.getDrawable(this, R.drawable
                    .bg_solide_circle_10_fc323a));
        } else if (StringUtils.equals(tvNoPasswordVerificationCode.getText().toString(), "获取验证码")) {
            tvNoPasswordVerificationCode.setClickable(false);
            tvNoPasswordVerificationCode.setBackground(ContextCompat.getDrawable(this, R.drawable
                    .bg_solide_circle_10_d7d7d7));
        }
    }

    /**
     * Run after every tick and at the end of a countdown: when idle it delegates to
     * updateVerifyButtonState, otherwise it keeps the button disabled but red while the countdown
     * text is shown.
     */
    private void refreshVerifyButton() {
        if (!RegexUtils.isMobileSimple(etNoPasswordTell.getText().toString())) {
            tvNoPasswordVerificationCode.setClickable(false);

        } else {
            tvNoPasswordVerificationCode.setClickable(true);

        }
        if (StringUtils.equals(tvNoPasswordVerificationCode.getText().toString(), "获取验证码")) {
            updateVerifyButtonState(etNoPasswordTell.getText().toString());
        } else {
            tvNoPasswordVerificationCode.setClickable(false);
            tvNoPasswordVerificationCode.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_solide_circle_10_fc323a));
        }
    }

    /**
     * 开启验证码获取的计数器
     */
    private void startCountdown() {
        // Emits 0 to 60 once per second and maps them to 60 down to 0; the first value arrives
        // after one second, so the label reads "60s后在获取" through "1s后在获取", skips 0, and onComplete
        // restores the idle text about 61 seconds after the click.
        Observable.interval(1L, TimeUnit.SECONDS)
                .take(61L)
                .map(aLong -> 60 - aLong)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::requestVerifyCode)
                .subscribe(new Observer() {

                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        this.disposable = d;
                        // Stored on the activity too so onDestroy can dispose a countdown still
                        // running.
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                        handleTick((Long) o);
                    }

                    public void handleTick(Long tick) {

                        // Closes the loading dialog opened by requestVerifyCode on the first tick;
                        // later calls repeat it for every tick.
                        dismissLoadingDialog();
                        if (tick != 0) {
                            // Clearing the phone field during the countdown stops it and resets
                            // the label; dispose does not call onComplete, so the reset happens
                            // here.
                            if (StringUtils.isEmpty(etNoPasswordTell.getText().toString())) {
                                disposable.dispose();
                                tvNoPasswordVerificationCode.setText("获取验证码");

                            } else {
                                tvNoPasswordVerificationCode.setText(tick + "s后在获取");
                            }
                        }
                        refreshVerifyButton();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both error and normal completion reset the label to the idle text and
                        // recompute the button from the current phone number.
                        dismissLoadingDialog();
                        tvNoPasswordVerificationCode.setText("获取验证码");
                        refreshVerifyButton();
                    }

                    @Override
                    public void onComplete() {

                        dismissLoadingDialog();
                        tvNoPasswordVerificationCode.setText("获取验证码");
                        refreshVerifyButton();
                    }
                });
    }

    /**
     * 请求验证码
     */
    public void requestVerifyCode(Disposable disposable) {
        showLoadingDialog();
        // The trimmed phone number, device id and the "no_pass_login" purpose are sent; the call
        // is bound to the activity lifecycle.
        ApiWrapper.getInstance().getTellPhoneVerifyCode(etNoPasswordTell.getText().toString().trim(),
                DeviceUtils2.getDeviceId(), "no_pass_login")
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this, false) {
                    @Override
                    public void onSuccess(Object o) {
                        handleVerifyCode((RxVerifyCodeBean) o);

                    }

                    public void handleVerifyCode(RxVerifyCodeBean rxVerifyCodeBean) {
                        // verifyId is only set on success, so a code login without a successful
                        // request sends null as the id.
                        verifyId = rxVerifyCodeBean.getId();
                        showToast(R.string.send_verify_code_sucess);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        // Stops the countdown started alongside this request, so the button
                        // returns to the idle text at once and the phone error is shown, blocking
                        // a new request until the number is edited.
                        disposable.dispose();
                        dismissLoadingDialog();
                        tvNoPasswordVerificationCode.setText("获取验证码");
                        tvNoPasswordTellError.setVisibility(View.VISIBLE);
                        refreshVerifyButton();
                    }
                });
    }

    private void updatePhoneErrorVisibility(TextView textView, EditText editText) {
        // Hides the error label when the text passes RegexUtils.isMobileSimple and shows it
        // otherwise.
        if (RegexUtils.isMobileSimple(editText.getText().toString())) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows the chosen tab's indicator in the highlight color, hides the other indicator and
     * recolors both tab labels; it is called only with the highlight state.
     */
    private void switchLoginTab(TextView showingTV, View showingView, TextView hideTV, View hidingView) {

        showingView.setVisibility(View.VISIBLE);
        setBackgroundByState(showingView, true);
        hidingView.setVisibility(View.INVISIBLE);
        showingTV.setTextColor(ContextCompat.getColor(this, R.color.color_fc323a));
        hideTV.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
    }

    private void updatePasswordLoginState() {
        // Enables the password login only when the password error is hidden, the trimmed phone and
        // password are non-empty and the raw password passes PasswordUtils.checkLength with 5.
        if (tvPasswordCodeError.getVisibility() == View.INVISIBLE && !StringUtils.isEmpty(etPasswordTell
                .getText().toString().trim()) && !StringUtils.isEmpty(etPassword.getText().toString().trim())
                && PasswordUtils.checkLength(etPassword.getText().toString(), 5)) {
            tvPasswordLogin.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_solide_circle_10_fc323a));
            tvPasswordLogin.setEnabled(true);
        } else {
            tvPasswordLogin.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_solide_circle_10_d7d7d7));
            tvPasswordLogin.setEnabled(false);
        }
    }

    private void doLogin() {
        // One subscriber serves both login requests; its failure handling checks which section is
        // visible to decide which labels or dialogs to show.
        NetworkSubscriber networkSubscriber = new NetworkSubscriber(this, false) {
            @Override
            public void onSuccess(Object o) {
                handleLoginSuccess((RxUserBean) o);
            }

            public void handleLoginSuccess(RxUserBean rxUserBean) {
                // On success the account is stored, three EventBus posts follow (the Integer 6, a
                // ReturnHomeEvent with 0 and a MessageRefreshEvent), and the screen closes.
                dismissLoadingDialog();
                AccountUtils.saveUserInfo(LoginActivity.this,rxUserBean);
                EventBus.getDefault().post(6);
                EventBus.getDefault().post(new ReturnHomeEvent(0));
                EventBus.getDefault().post(new MessageRefreshEvent());
                onBackPressed();
            }

            @Override
            public void onFail(ApiException e) {
                super.onFail(e);
                dismissLoadingDialog();
                // A failed code login re-checks the phone format to set the phone error and always
                // shows the code error, which disables the code login button until the code is
                // edited.
                if (llNoPassword.getVisibility() == View.VISIBLE) {
                    updatePhoneErrorVisibility(tvNoPasswordTellError, etNoPasswordTell);
                    tvNoPasswordCodeError.setVisibility(View.VISIBLE);

                } else if (llPassword.getVisibility() == View.VISIBLE) {

                    // Two server error codes open dialogs that lead to register or set a password;
                    // any other failure shows the inline password error.
                    if (e.getCode() == ApiException.IS_NOT_REGISTER) {
                        showRegisterDialog();
                    } else if (e.getCode() == ApiException.NO_SETTING_PASSWORD) {
                        showSetPasswordDialog();
                    } else {
                        tvPasswordCodeError.setVisibility(View.VISIBLE);
                    }
                }
            }

        };
        //无密码登陆
        if (llNoPassword.getVisibility() == View.VISIBLE && isNoPasswordFormValid()) {
            showLoadingDialog();
            ApiWrapper.getInstance().getNoPassWordLoginData(verifyId, etNoPasswordCode.getText().toString().trim()
                    , DeviceUtils.getModel())
                    .compose(bindToLifecycle())
                    .subscribe(networkSubscriber);
        } else if (llPassword.getVisibility() == View.VISIBLE) {//密码登陆
            showLoadingDialog();
            // The password is trimmed and passed through PasswordEncoder.encode before sending,
            // together with the device id.
            ApiWrapper.getInstance().getLoginSucData(etPasswordTell.getText().toString().trim(),
                    PasswordEncoder.encode(etPassword.getText().toString().trim()),
                    DeviceUtils2.getDeviceId()).compose(bindToLifecycle()).subscribe(networkSubscriber);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards the result to UMShareAPI so the social SDK can finish an authorization that
        // returned through another activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * 三方授权监听
     */
    private UMAuthListener createAuthListener(final String thirdPlateType) {
        // Shows the loading dialog when authorization starts and closes it on every outcome; only
        // a completed authorization continues to thirdPartyLogin with the platform's user map.
        return new UMAuthListener() {

            @Override
            public void onStart(com.umeng.socialize.bean.SHARE_MEDIA platform) {
                showLoadingDialog();

            }

            @Override
            public void onComplete(com.umeng.socialize.bean.SHARE_MEDIA platform, int action, Map<String, String> map) {
                dismissLoadingDialog();
                thirdPartyLogin(map, thirdPlateType);

            }

            @Override
            public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, int action, Throwable throwable) {
                dismissLoadingDialog();

            }

            @Override
            public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform, int action) {
                // A cancelled authorization also shows a short toast.
                ToastUtils.showShort(R.string.cancel_authorized_t0_log_in);
                dismissLoadingDialog();

            }
        };
    }

    private void thirdPartyLogin(Map<String, String> map, String thirdPlateType) {
        // A fixed epoch-millisecond value is formatted with this pattern and sent in its own
        // argument slot; it does not depend on the user or the platform.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long aLong = Long.parseLong("1495777335060");
        Date date = new Date(aLong);

        // Fields are read from the SDK map by key; a key the platform did not return gives null,
        // and a missing gender becomes "0".
        ApiWrapper.getInstance().getThirdPartyShellData(getLoginType(thirdPlateType),
                map.get("uid"),
                map.get("openid"),
                map.get("unionid"),
                map.get("access_token"),
                "",
                format.format(date),
                map.get("name"),
                map.get("profile_image_url"),
                getGenderCode(map.get("gender")),
                DeviceUtils2.getDeviceId())
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this) {
                    @Override
                    public void onSuccess(Object o) {
                        handleUserBean((RxUserBean) o);

                    }

                    public void handleUserBean(RxUserBean rxUserBean) {
                        dismissLoadingDialog();

                        // "1" from the server sends the user to bind a phone with the party id and
                        // login type; "0" clears the stored account before saving the new one and
                        // posting the same events as doLogin; any other value only closes the
                        // loading dialog.
                        if (StringUtils.equals("1", rxUserBean.getIs_binding_mobile())) {//去绑定手机号。
                            Navigator.toBindPhone(LoginActivity.this, rxUserBean.getParty_id(), false, getLoginType(thirdPlateType));

                        } else if (StringUtils.equals("0", rxUserBean.getIs_binding_mobile())) {
                            dismissLoadingDialog();
                            //登陆成功
                            AccountUtils.clearAccount(LoginActivity.this);
                            AccountUtils.saveUserInfo(LoginActivity.this, rxUserBean);
                            EventBus.getDefault().post(6);
                            EventBus.getDefault().post(new ReturnHomeEvent(0));
                            EventBus.getDefault().post(new MessageRefreshEvent());
                            onBackPressed();
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 根据三方平台返回登录类型
     */
    private String getLoginType(String thirdPlateType) {
        // Maps the platform string to the server login type: QQ gives "2", WEIXIN gives "1", and
        // every other value, SINA included, gives "3".
        if (StringUtils.equals(thirdPlateType, "QQ")) {
            return "2";
        }
        if (StringUtils.equals(thirdPlateType, "WEIXIN")) {
            return "1";
        }
        return "3";


    }

    private String getGenderCode(String s) {
        // "男" gives "1", "女" gives "2"; anything else, null included, gives "0".
        if ("男".equals(s)) {
            return "1";

        } else if ("女".equals(s)) {
            return "2";

        }
        return "0";
    }

    private void showRegisterDialog() {
        // The cancel button only closes the dialog; the positive button opens the register screen,
        // leaving this screen open beneath it.
        new AlertDialog.Builder(this)
                .setTitle("你尚未注册，是否前往注册")
                .setNegativeButton(R.string.cancel, (dialog, which) -> {

                })
                .setPositiveButton(R.string.go_register, (dialog, which) -> {

                    Navigator.toRegister(this);

                })
                .show();
    }

    private void showSetPasswordDialog() {
        new AlertDialog.Builder(this)
                .setTitle("你尚未设置密码，点击前往设置")
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                })
                .setPositiveButton("前往设置", (dialog, which) -> {
                    // Setting a missing password reuses the forgot-password screen.
                    Navigator.toForgetPassword(this);
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        // Null until a countdown has started; disposing stops the interval so no tick reaches the
        // views after destroy.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so finish runs there; a non-null event closes the login screen
     * from anywhere that posts it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseLoginEvent event) {
        if (this != null) {
            if (event != null) {
                finish();
            }
        }
    }

    private void setBackgroundByState(View view, boolean enable) {
        // Picks the highlight color when enable is true and the default text color otherwise.
        if (enable) {
            view.setBackgroundColor(ContextCompat.getColor(this, R.color.color_fc323a));
        } else {

            view.setBackgroundColor(ContextCompat.getColor(this, R.color.color_333333));
        }
    }
}
