/*
 * Runs the phone-number registration screen. Each of the four input fields (phone, verification
 * code, password, invitation code) gets a watcher that shows or hides its clear icon and re-checks
 * the register button through refreshRegisterButton. Tapping the verify button starts a 60-second
 * countdown, and subscribing to that countdown also sends the verification-code request; if the
 * request fails, the countdown is disposed and the button label is restored. The id returned by a
 * successful request is kept in verifyId and sent later by submitRegister along with the typed
 * code, the encoded password and the invitation code. The invitation code can come from the
 * launching Intent or from a scanned QR result read in onActivityResult.
 */
package com.jalrero.megao.module.login;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.api.ApiShareBean;
import com.jalrero.megao.bean.rx.RxVerifyCodeBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.IntentParams;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.KeyboardUtils;
import com.jalrero.megao.utils.PasswordEncoder;
import com.jalrero.megao.utils.PasswordUtils;
import com.jalrero.megao.utils.DeviceUtils2;
import com.jalrero.megao.utils.IdUtils;

import java.util.concurrent.TimeUnit;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_tel)
    EditText etTel; //手机号码
    @BindView(R.id.tv_verify)
    TextView tvVerify;  //获取验证码
    @BindView(R.id.et_code)
    EditText etCode;    //验证码
    @BindView(R.id.et_password)
    EditText etPassword;    //密码
    @BindView(R.id.et_invitation)
    EditText etInvitation;  //邀请码
    @BindView(R.id.tv_tell_error)
    TextView tvTellError;   //手机号错误提示
    @BindView(R.id.tv_code_error)
    TextView tvCodeError;   //验证码错误提示
    @BindView(R.id.iv_eye)
    ImageView ivEye;    //眼睛
    @BindView(R.id.iv_tell_clear)
    ImageView ivTellClear;  //手机号清除
    @BindView(R.id.iv_code_clear)
    ImageView ivCodeClear;  //验证码清除
    @BindView(R.id.iv_pass_clear)
    ImageView ivPassClear;  //密码清除
    @BindView(R.id.iv_invitation_clear)
    ImageView ivInvitationClear;    //邀请码清除
    @BindView(R.id.tv_register)
    TextView tvRegister;    //注册
    @BindView(R.id.iv_select)
    ImageView ivSelect; //选择协议
    /**
     * False means the password field uses the masking transformation; only the eye icon in onClick
     * flips it.
     */
    private boolean passwordVisible;
    /**
     * A successful verification-code request sets this, and submitRegister sends it unchanged;
     * each later successful request overwrites it.
     */
    private String verifyId = "";   //验证码id
    /**
     * parseIntent fills this from the Intent extras; it stays empty when there are no extras or
     * when reading them throws.
     */
    private String invitationCode = "";     //邀请码

    /**
     * Starts checked, so the register button can enable without touching the agreement icon; every
     * toggle runs refreshRegisterButton again.
     */
    private boolean protocolChecked = true; //协议是否勾选

    /**
     * Handle of the most recent countdown's final observer, which onDestroy disposes; it is null
     * until the first countdown, and each new countdown replaces it.
     */
    private Disposable countdownDisposable;

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops further ticks from updating views of a destroyed
        // screen.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initViews() {
        // parseIntent runs first so invitationCode is known before the field is filled; the
        // watchers are attached below, so this setText does not trigger any of them.
        parseIntent();
        if (!EmptyUtils.isEmpty(invitationCode)) {//不为空则展示邀请码
            etInvitation.setText(invitationCode);
        }

        // Phone watcher: toggles the clear icon, recomputes the verify button from the new number,
        // hides the phone error when the text differs from its value before the edit, then
        // refreshes the register button.
        etTel.addTextChangedListener(new TextWatcher() {
            CharSequence lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {//手机号为空
                    ivTellClear.setVisibility(View.GONE);
                } else {
                    ivTellClear.setVisibility(View.VISIBLE);
                }

                updateVerifyButton(s.toString());

                if (!lastText.equals(s.toString())) {
                    tvTellError.setVisibility(View.INVISIBLE);
                }

                //更新注册按钮颜色状态
                refreshRegisterButton();
            }
        });

        // refreshRegisterButton does not read the invitation field, so an edit here only re-checks
        // the other fields and toggles this field's clear icon.
        etInvitation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {//邀请码为空
                    ivInvitationClear.setVisibility(View.GONE);
                } else {
                    ivInvitationClear.setVisibility(View.VISIBLE);
                }

                //更新注册按钮颜色状态
                refreshRegisterButton();
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {//密码为空
                    ivPassClear.setVisibility(View.GONE);
                } else {
                    ivPassClear.setVisibility(View.VISIBLE);
                }

                //更新注册按钮颜色状态
                refreshRegisterButton();
            }
        });

        // The code watcher mirrors the phone watcher but leaves the verify button alone; hiding
        // tvCodeError matters because a visible code error keeps the register button disabled.
        etCode.addTextChangedListener(new TextWatcher() {
            CharSequence lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {//验证码为空
                    ivCodeClear.setVisibility(View.GONE);
                } else {
                    ivCodeClear.setVisibility(View.VISIBLE);
                }

                if (!lastText.equals(s)) {
                    tvCodeError.setVisibility(View.INVISIBLE);
                }

                //更新注册按钮颜色状态
                refreshRegisterButton();
            }
        });
    }

    /**
     * 更新获取验证码按钮状态
     */
    private void updateVerifyButton(String tellText) {
        // The label "获取验证码" marks the idle state, and any other label means a countdown is
        // showing. With an invalid number the button is unclickable and turns grey only when idle,
        // so a running countdown keeps its red look. With a valid number it is red and clickable
        // only when idle, so a number typed during "42s后在获取" still cannot start a second request.
        if (!RegexUtils.isMobileSimple(tellText)) {
            tvVerify.setClickable(false);
            if (StringUtils.equals(tvVerify.getText().toString(), "获取验证码")) {
                tvVerify.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_solide_circle_10_d7d7d7));
            }
        } else {
            tvVerify.setClickable(StringUtils.equals(tvVerify.getText().toString(), "获取验证码"));
            tvVerify.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_solide_circle_10_fc323a));
        }
    }

    /**
     * Reads the phone field itself instead of taking a string. The second block sets clickability
     * again in both of its branches, so it decides the final state: an idle label defers to
     * updateVerifyButton, and a countdown label forces the button unclickable and red.
     */
    private void refreshVerifyButton() {
        if (!RegexUtils.isMobileSimple(etTel.getText().toString())) {
            tvVerify.setClickable(false);
        } else {
            tvVerify.setClickable(true);
        }

        if (StringUtils.equals(tvVerify.getText().toString(), "获取验证码")) {
            updateVerifyButton(etTel.getText().toString());
        } else {
            tvVerify.setClickable(false);
            tvVerify.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_solide_circle_10_fc323a));
        }
    }

    /**
     * 更新注册按钮颜色和是否可点击状态
     */
    private void refreshRegisterButton() {
        // All seven checks must pass for the button to enable. An error label counts as shown
        // whenever it is not INVISIBLE, so GONE also blocks. PasswordUtils.isValid receives 5, and
        // the password rule is whatever that class applies.
        if (StringUtils.isEmpty(etTel.getText().toString()) ||//手机号码为空
                StringUtils.isEmpty(etCode.getText().toString()) ||//验证码为空
                !protocolChecked ||//协议未勾选
                !PasswordUtils.isValid(etPassword.getText().toString(), 5) || //密码校验不通过
                tvTellError.getVisibility() != View.INVISIBLE || //出现错误提示
                tvCodeError.getVisibility() != View.INVISIBLE ||
                StringUtils.isEmpty(etPassword.getText().toString())//密码为空
                ) {
            //注册按钮颜色灰色 且不可点击,有一个不满足则灰色按钮
            tvRegister.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_solide_circle_10_d7d7d7));
            tvRegister.setEnabled(false);
        } else {
            tvRegister.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_solide_circle_10_fc323a));
            tvRegister.setEnabled(true);
        }
    }

    /**
     * 解析Intent中的邀请码
     */
    private void parseIntent() {
        try {
            IntentParams params = new IntentParams(getIntent());
            // Only an Intent with extras is inspected. A logged-in user is sent to the main screen
            // and this activity finishes, and the invitation code is then read in either case. Any
            // exception is logged and swallowed, which leaves invitationCode empty.
            if (params.hasExtras()) {
                if (MyApplication.isLoggedIn()) {
                    Navigator.toMain(this, "0");
                    finish();
                }

                invitationCode = params.getInvitationCode();
            }
        } catch (Exception e) {
            Log.i(tag, "获取Intent数据异常");
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_verify, R.id.et_code, R.id.et_password, R.id.iv_eye, R.id.iv_tell_clear, R.id.iv_code_clear, R.id.iv_pass_clear, R.id.iv_invitation_clear, R.id.tv_register, R.id.iv_select, R.id.tv_protocol, R.id.iv_scan})
    public void onClick(View view) {
        // Every bound view routes its click here, and the switch picks the action by view id.
        switch (view.getId()) {
            case R.id.iv_back://返回
                onBackPressed();
                break;
            case R.id.tv_verify://获取验证码
                startCountdown();
                break;
            case R.id.iv_eye://显示密码
                if (passwordVisible) {//隐藏密码
                    ivEye.setImageResource(R.mipmap.ic_login_close_eye);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordVisible = false;
                } else {//显示密码
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivEye.setImageResource(R.mipmap.ic_login_open_eye);
                    passwordVisible = true;
                }
                // Swapping the transformation method can move the cursor, so it is put back at the
                // end of the text.
                etPassword.setSelection(etPassword.getText().toString().length());
                break;
            case R.id.iv_tell_clear://清除手机号
                // Setting empty text runs the field's watcher, which hides the clear icon and
                // refreshes the buttons; for the phone field that also greys out the verify
                // button.
                etTel.setText("");
                break;
            case R.id.iv_code_clear://清除验证码
                etCode.setText("");
                break;
            case R.id.iv_pass_clear://清除密码
                etPassword.setText("");
                break;
            case R.id.iv_invitation_clear://清除邀请码
                etInvitation.setText("");
                break;
            case R.id.tv_register://注册
                submitRegister();
                break;
            case R.id.iv_select://选择协议
                // Each toggle swaps the icon and updates protocolChecked, and
                // refreshRegisterButton then picks up the new value.
                if (protocolChecked) {//取消勾选
                    protocolChecked = false;
                    ivSelect.setImageResource(R.mipmap.ic_register_protocol_normal);
                } else {//勾选
                    protocolChecked = true;
                    ivSelect.setImageResource(R.mipmap.ic_register_protocol_select);
                }

                //更新注册按钮颜色状态
                refreshRegisterButton();
                break;
            case R.id.tv_protocol://跳转协议页面
                Navigator.toProtocol(this, "registration_protocol", 2);
                break;
            case R.id.iv_scan://邀请码扫描
                // The scan result comes back through onActivityResult, which reads it only for
                // request code 0.
                Navigator.toScan(this, true);
                break;
        }
    }

    /**
     * 获取验证码倒计时
     */
    private void startCountdown() {

        // Each count n is shown as 60 - n seconds, so n = 1 gives "59s后在获取" and n = 60 gives 0.
        // requestVerifyCode is hooked in through doOnSubscribe and calls dispose() on the handle it receives when
        // the request fails.
        Observable.interval(1L, TimeUnit.SECONDS)
                .take(61L)
                .map(aLong -> 60 - aLong)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(this::requestVerifyCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    // The same handle as countdownDisposable, kept here so updateCountdown can
                    // stop this particular countdown.
                    private Disposable subscription;

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        updateCountdown(aLong);
                    }

                    private void updateCountdown(Long aLong) {
                        // The last value, 0, leaves the label untouched, and onComplete resets it
                        // right after. If the phone field was emptied mid-countdown, the countdown
                        // is disposed and the idle label is restored here, because onComplete does
                        // not run after a dispose.
                        if (aLong != 0) {
                            if (StringUtils.isEmpty(etTel.getText().toString())) {//结束倒计时 注册页面手机号清空不允许开始倒计时
                                subscription.dispose();
                                tvVerify.setText("获取验证码");
                            } else {
                                tvVerify.setText(aLong + "s后在获取");
                            }
                        }

                        //按钮处于倒计时的可点击状态和颜色更新
                        refreshVerifyButton();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    // Runs after the 61st value (0), about 60 seconds in. Restoring the idle label
                    // makes the next refreshVerifyButton treat the button as idle and decide
                    // clickability from the phone number.
                    @Override
                    public void onComplete() {
                        tvVerify.setText("获取验证码");
                        tvVerify.setEnabled(true);

                        //按钮处于倒计时的可点击状态和颜色更新
                        refreshVerifyButton();
                    }
                });
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode(Disposable disposable) {
        // Runs from doOnSubscribe when startCountdown subscribes. Because doOnSubscribe sits below
        // subscribeOn, this happens on the subscribing thread before the first tick. The
        // disposable parameter is the countdown's upstream handle, not countdownDisposable.
        showLoadingDialog();
        ApiWrapper.getInstance()
                .getTellPhoneVerifyCode(etTel.getText().toString().trim(), DeviceUtils2.getDeviceId(), "register")
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<RxVerifyCodeBean>(this) {
                    @Override
                    public void onSuccess(RxVerifyCodeBean rxVerifyCodeBean) {
                        // Stored for submitRegister, since the register request needs this id
                        // alongside the typed code.
                        verifyId = rxVerifyCodeBean.getId();
                        showToast(R.string.send_verify_code_sucess);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        dismissLoadingDialog();
                        // A TELLPHONE_NUMBER_IS_ERROR makes tvTellError visible, and
                        // refreshRegisterButton then keeps the register button disabled until the
                        // phone watcher hides that label again.
                        if (e.getCode() == ApiException.ACCOUNT_IS_REGISTER) {//已经存在
                            showAlreadyRegisteredDialog();
                        } else if (e.getCode() == ApiException.TELLPHONE_NUMBER_IS_ERROR) {//手机号不可用
                            tvTellError.setVisibility(View.VISIBLE);
                        }

                        // Disposing stops the ticks, and because onComplete then never runs, the
                        // label and the button state are reset here.
                        disposable.dispose();
                        tvVerify.setText("获取验证码");
                        //按钮处于倒计时的可点击状态和颜色更新
                        refreshVerifyButton();
                    }
                });
    }

    /**
     * 注册
     */
    private void submitRegister() {
        // The password is trimmed before encoding, so leading and trailing spaces are not part of
        // what is sent. The invitation code sent is the current text of the invitation field.
        ApiWrapper.getInstance()
                .getCompteleRegisterData(verifyId, etCode.getText().toString().trim(), PasswordEncoder.encode(etPassword.getText().toString().trim()), etInvitation.getText().toString().trim(), etTel.getText().toString())
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(this) {

                    // Opens the login screen, finishes this one, then shows the long success
                    // toast.
                    @Override
                    public void onSuccess(Object o) {
                        Navigator.toLogin(RegisterActivity.this);
                        finish();
                        showLongToast(getString(R.string.register_success_jump_login));
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        // An already-registered number brings up the login dialog, and a wrong
                        // code shows tvCodeError, which blocks the register button until the code
                        // field is edited; any other code is handled only by super.onFail.
                        if (e.getCode() == ApiException.ACCOUNT_IS_REGISTER) {//已经存在
                            showAlreadyRegisteredDialog();
                        } else if(e.getCode() == ApiException.VERIFY_CODE_ERROR) {//验证码错误
                            tvCodeError.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void showAlreadyRegisteredDialog() {
        // The negative button's handler is empty, so tapping it only closes the dialog; the
        // positive button opens login and then leaves this screen through onBackPressed.
        new AlertDialog
                .Builder(this)
                .setTitle("该手机已注册，是否直接登录")
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                })
                .setPositiveButton(R.string.login_immediately, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Navigator.toLogin(RegisterActivity.this);
                        onBackPressed();
                    }
                })
                .show();
    }

    /**
     * 点击隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, once per gesture, and the event always goes on to super so
        // the views still receive it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideKeyboard(v.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 0 with RESULT_OK is handled, and any other result leaves the
        // invitation field as it is.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            //扫描结果
            String result = parseScanResult(data.getStringExtra("qr_scan_result_key"));
            ApiShareBean bean;
            try {
                // A result that fails to parse as JSON is logged and ignored, leaving the field
                // unchanged.
                bean = getGson().fromJson(result, ApiShareBean.class);
            } catch (RuntimeException e) {
                Log.i(tag, "解析扫描结果异常");
                return;
            }
            // An empty result leaves the field as it is. Otherwise the bean's flag_id goes into
            // the invitation field, whose watcher then shows the clear icon and refreshes the
            // register button.
            if (!EmptyUtils.isEmpty(result)) {
                //赋值给邀请码
                etInvitation.setText(bean.getFlag_id());
            }
        }
    }

    /**
     * Returns the decoded value of the "param=" part of an "&"-separated string, or "" if there is
     * none. For example, "id=7&param=abc%3D" yields IdUtils.decode("abc="). data must not be null.
     */
    private String parseScanResult(String data) {
        String[] params = data.split("&");
        //取出param参数的值
        String param = null;
        for (String pp : params) {
            if (pp.contains("param=")) {
                // Any part containing "param=" matches, and its value starts after that part's
                // first "=". So "x=1&param=a=b" gives "a=b", and when several parts match, the
                // last one wins.
                param = pp.substring(pp.indexOf("=") + 1);
            }
        }

        if (param != null) {
            return IdUtils.decode(EncodeUtils.urlDecode(param));
        }

        return "";
    }
}
