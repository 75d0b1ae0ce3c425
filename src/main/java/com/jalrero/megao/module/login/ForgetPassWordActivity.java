/*
 * Resets a forgotten password in two server calls. The verify-code button checks the phone number
 * and requests an SMS code with the phone and the device id read in initView. On success it stores
 * the returned id in verifyToken and starts a 60-second countdown on a Handler that blocks repeat
 * requests. The complete button validates all fields, encrypts the new password and sends it with
 * the typed code and verifyToken; success shows a full-screen popup whose confirm button clears
 * the saved login state and goes back. Taps outside the focused field hide the keyboard.
 */
package com.jalrero.megao.module.login;

import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxVerifyCodeBean;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.net.rxjava.RetrofitUtil;
import com.jalrero.megao.utils.AccountUtils;
import com.jalrero.megao.utils.ClickUtils;
import com.jalrero.megao.utils.EncryptUtils;
import com.jalrero.megao.utils.KeyboardUtils;
import com.jalrero.megao.utils.PhoneUtils;

/**
 * 忘记密码
 */

public class ForgetPassWordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.tv_complete)
    TextView tvComplete;

    /**
     * Filled from the verify-code response and sent with the reset request; only a successful code
     * request changes it.
     */
    private String verifyToken = "";
    private String deviceId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Read once here and sent with each verify-code request.
        deviceId = telephonyManager.getDeviceId();
    }

    private int countdown = 0;
    /**
     * Countdown length, plus the three message codes that drive the handler below.
     */
    private final int COUNTDOWN_SECONDS = 60;

    private final int MSG_START_COUNTDOWN = 1;
    private final int MSG_TICK = 2;
    private final int MSG_RESET = 3;

    /**
     * True from countdown start until MSG_RESET; onClick refuses new code requests while it is
     * set.
     */
    private boolean isCounting = false;

    /**
     * 倒计时Handler
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_COUNTDOWN:
                    // Pending ticks are removed before the first is sent so a restart never runs
                    // two one-second chains at once.
                    countdown = COUNTDOWN_SECONDS;
                    isCounting = true;
                    handler.removeMessages(MSG_TICK);
                    handler.sendEmptyMessage(MSG_TICK);
                    break;
                case MSG_TICK:
                    isCounting = true;
                    if (countdown <= 0) {
                        handler.sendEmptyMessage(MSG_RESET);
                        break;
                    }
                    // Post-decrement shows the current value, then lowers it. Starting at 60 the
                    // label reads 60, 59 … 1 at one-second steps; the next tick sees 0 and sends
                    // MSG_RESET, which restores "重发" and unlocks the button.
                    tvVerify.setText("倒数" + countdown-- + "秒");
                    handler.sendEmptyMessageDelayed(MSG_TICK, 1000);
                    break;
                case MSG_RESET:
                    isCounting = false;
                    tvVerify.setText("重发");
                    break;
            }
            return false;
        }
    });


    @Override
    protected void onDestroy() {
        // Drops any queued tick so none touches tvVerify after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The EditText ids are listed too but fall to default, so tapping a field does nothing here.
     */
    @OnClick({R.id.iv_back, R.id.ll_verify, R.id.tv_complete, R.id.et_verify, R.id.et_password,
            R.id.et_tel, R.id.et_new_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_complete:
                if (validateInput()) {
                    resetPassword();
                }
                break;
            case R.id.ll_verify:
                // Clicks are ignored while counting or within one second of the last click; the
                // phone is then checked for empty and for format before the request.
                if (!isCounting && !ClickUtils.isFastClick(1000)) {
                    if ("".equals(etTel.getText().toString())) {
                        showToast(R.string.empty_phone);
                    } else if (!PhoneUtils.isPhoneNumber(etTel.getText().toString())) {
                        showToast(R.string.err_phone);
                    } else {
                        requestVerifyCode();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 重置密码
     */
    private void resetPassword() {
        // Loading is hidden in both the success and the failure branch.
        showLoading();

        String smsCode = etVerify.getText().toString();
        // Only the first password field is encrypted and sent; the second serves only as the
        // confirmation in validateInput.
        String resetPwd = EncryptUtils.encrypt(etPassword.getText().toString());

        subscriptions.add(ApiWrapper.getInstance().getResetPassword(smsCode, resetPwd, verifyToken).subscribe(new NetworkSubscriber<Object>(this) {
            @Override
            public void onSuccess(Object data) {

                showSuccessPopup(tvComplete);

                hideLoading();
            }

            @Override
            public void onFail(RetrofitUtil.APIException e) {
                super.onFail(e);

                hideLoading();
                showToast(R.string.modify_password_fail);
            }
        }));
    }

    /**
     * 显示修改成功pop
     */
    private void showSuccessPopup(TextView rootLayout) {
        //隐藏软键盘
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        View contentView = LayoutInflater.from(ForgetPassWordActivity.this).inflate(com.jalrero.megao.R.layout.pop_modify_password, null);
        final TextView okTV = (TextView) contentView.findViewById(R.id.tv_confirm);

        // Full-size and focusable, so it covers the screen and takes input until dismissed;
        // rootLayout only supplies the window to show it in.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);

        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Saves an empty login state before returning to the previous screen.
                AccountUtils.saveLoginState(ForgetPassWordActivity.this, "");
                onBackPressed();
            }
        });
    }

    /**
     * 验证输入
     */
    private boolean validateInput() {
        // Checks run in order and stop at the first failure, whose message is the only one shown.
        // True is returned only when the phone is valid, the code and password are non-empty, and
        // both password fields match.
        if ("".equals(etTel.getText().toString())) {
            showToast(R.string.empty_phone);
        } else if (!PhoneUtils.isPhoneNumber(etTel.getText().toString())) {
            showToast(R.string.err_phone);
        } else if ("".equals(etVerify.getText().toString())) {
            showToast(R.string.empty_code);
        } else if ("".equals(etPassword.getText().toString())) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
        } else if (!etPassword.getText().toString().equals(etNewPassword.getText().toString())) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode() {
        String phone = etTel.getText().toString();
        subscriptions.add(ApiWrapper.getInstance().getFindPasswordVerifyCode(phone, deviceId).subscribe(new NetworkSubscriber<RxVerifyCodeBean>(this) {
            @Override
            public void onSuccess(RxVerifyCodeBean data) {

                showToast(R.string.send_verify_code_sucess);
                // Kept for resetPassword; a later successful request overwrites it.
                verifyToken = data.getId();

                handler.sendEmptyMessage(MSG_START_COUNTDOWN);
            }

            @Override
            public void onFail(RetrofitUtil.APIException e) {
                // Failure handling is left to the base subscriber and no countdown starts, so
                // after the one-second click guard the user can request again.
                super.onFail(e);

            }
        }));
    }

    /**
     * 使点击EditText内容以外的区域的软键盘可以消失
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected; the event always continues to super, so the tapped view
        // still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideKeyboard(v.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
