/*
 * Drives the phone-verification step of a password reset: the user enters a phone number, requests
 * an SMS code, then submits that code. Tapping the code button starts a 60-second countdown, and
 * subscribing to that countdown is what fires the code request. A successful request stores the
 * returned id in verifyId, and the check request later sends that id with the typed code. Text
 * watchers on both inputs keep the clear icons, error labels and buttons in step, and the code
 * button's label doubles as its state flag (idle label versus a running countdown). On a correct
 * code the screen opens password reset with the code, id and phone, then closes itself.
 */
package com.jalrero.megao.module.login;

import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxVerifyCodeBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.DeviceUtils2;

import java.util.concurrent.TimeUnit;

public class VerifyTellPhoneNumberActivity extends BaseActivity {

    @BindView(R.id.view_toolbar)
    View viewToolbar;
    @BindView(R.id.et_tell)
    EditText etTell;
    @BindView(R.id.tv_tell_error)
    TextView tvTellError;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.tv_code_error)
    TextView tvCodeError;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_tell_clear)
    ImageView ivTellClear;
    @BindView(R.id.iv_verify_clear)
    ImageView ivVerifyClear;

    /**
     * Id of the last code sent. Only a successful code request sets it, and checkVerifyCode and
     * the reset-password screen both need it to match the code the user types.
     */
    private String verifyId;
    private boolean codeRequested;
    private boolean nextRequested;
    /**
     * Handle to the running countdown, kept so onDestroy can stop the ticks before they touch
     * views of a finished screen.
     */
    private Disposable countdownDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_tellphone_number;
    }

    @Override
    protected void onDestroy() {
        if (countdownDisposable != null) {
            // Disposing stops the one-second ticks, and with them any later label or button
            // updates.
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void initViews() {

        viewToolbar.setVisibility(View.GONE);

        addTextWatchers();
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_tell_clear, R.id.iv_verify_clear, R.id.tv_verification_code, R.id.tv_next})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.iv_tell_clear:
                // Setting empty text runs the phone watcher, which hides this icon again and
                // re-evaluates both buttons.
                etTell.setText("");
                break;
            case R.id.iv_verify_clear:
                etCode.setText("");
                break;
            case R.id.tv_verification_code:
                codeRequested = true;

                // One call does two things: it starts the countdown, and the request for the code
                // is made when that countdown is subscribed.
                startCountdown();
                break;
            case R.id.tv_next:

                nextRequested = true;

                // Next is only enabled with a six-digit code and no phone error showing, so this
                // runs only on input of that shape.
                checkVerifyCode();


                break;
        }
    }

    /**
     * @describe 校验验证码
     */
    private void checkVerifyCode() {

        // Sends the trimmed code with verifyId. If no code request has succeeded yet, verifyId has
        // not been set.
        ApiWrapper.getInstance().getVerifyCodeIsCorrectData(etCode.getText().toString().trim(), verifyId)
                // 绑定生命周期
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(this, false) {
                    @Override
                    public void onSuccess(Object rxDefaultBean) {

                        // 跳转到下一步
                        Navigator.toResetPassword(VerifyTellPhoneNumberActivity.this, etCode.getText().toString().trim(), verifyId, etTell.getText().toString().trim());

                        // Closes this screen after starting the reset screen, so going back from
                        // the reset step does not return here.
                        onBackPressed();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);

                        // The label stays visible until the code text actually changes, when the
                        // code watcher hides it again.
                        tvCodeError.setVisibility(View.VISIBLE);
                    }

                });
    }

    /**
     * @describe 开启倒计时
     */
    private void startCountdown() {

        // interval emits 0, 1, 2 … one second apart, starting after the first second. take(61)
        // keeps 0..60, and map turns them into 60..0. For example, tick 15 shows "45s", and the
        // final tick (value 0) is followed by onComplete.
        Observable.interval(1, TimeUnit.SECONDS) //每一秒发射
                .take(61) //只取61个
                // 一分钟倒计时
                .map(aLong -> (60 - aLong)) //从60转为0
                .subscribeOn(Schedulers.io())
                // 获取验证码网络请求
                .doOnSubscribe(disposable -> {
                    // The upstream disposable is handed to the request so that a failed request
                    // can cancel the countdown it started.
                    requestVerifyCode(disposable);
                })
                //切换到主线程
                .observeOn(AndroidSchedulers.mainThread())
                //观察者
                .subscribe(new Observer<Long>() {
                    // 用于取消订阅
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        this.disposable = d;
                        // The same disposable is copied to the activity field so onDestroy can
                        // cancel the chain.
                        countdownDisposable = d;
                    }

                    // 每隔一秒更新显示的状态
                    @Override
                    public void onNext(Long aLong) {
                        updateCountdown(aLong);
                    }

                    public void updateCountdown(Long aLong) {

                        // 开启计算倒计时
                        if (aLong != 0) {

                            // If the phone field is cleared mid-countdown, the countdown stops at
                            // once. Disposing means onComplete never runs, so the idle label is
                            // set here instead.
                            if (StringUtils.isEmpty(etTell.getText().toString())) {
                                // 停止
                                disposable.dispose();
                                tvVerificationCode.setText("获取验证码");
                            } else {
                                tvVerificationCode.setText(aLong + "s后在获取");

                            }

                            // 重置按钮状态
                            resetCodeButton();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // 1.更新按钮的文字
                        tvVerificationCode.setText("获取验证码");
                        // 2.重置按钮的状态
                        resetCodeButton();
                    }

                    @Override
                    public void onComplete() {

                        // 1.更新按钮的文字
                        tvVerificationCode.setText("获取验证码");
                        // 2.重置按钮的状态
                        resetCodeButton();
                    }
                });

    }

    /**
     * @describe 获取验证码
     */
    private void requestVerifyCode(Disposable disposable) {


        showLoadingDialog();

        ApiWrapper.getInstance().getTellPhoneVerifyCode(etTell.getText().toString().trim(), DeviceUtils2.getDeviceId(), "forget_pass")
                // 绑定生命周期
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this, false) {
                    //请求成功
                    @Override
                    public void onSuccess(Object bean) {
                        // The subscriber is raw-typed, so the cast assumes this request's success
                        // payload is an RxVerifyCodeBean.
                        onVerifyCodeReceived((RxVerifyCodeBean) bean);
                    }

                    //请求成功-> 保存验证码id
                    public void onVerifyCodeReceived(RxVerifyCodeBean bean) {

                        verifyId = bean.getId();
                        showToast(R.string.send_verify_code_sucess);
                        // The loading dialog opened in requestVerifyCode is dismissed on success
                        // here and on failure in onFail.
                        dismissLoadingDialog();
                    }

                    //请求失败
                    @Override
                    public void onFail(ApiException e) {

                        super.onFail(e);
                        dismissLoadingDialog();
                        // Cancels the countdown started with this request. A disposed chain gets
                        // no onComplete, which is why the label and button are reset by hand
                        // below.
                        disposable.dispose();

                        // 未注册的处理
                        if (e.getCode() == ApiException.IS_NOT_REGISTER) {
                            showNotRegisteredDialog();
                        } else {
                            tvTellError.setVisibility(View.VISIBLE);
                        }

                        tvVerificationCode.setText("获取验证码");
                        resetCodeButton();
                    }
                });
    }

    private void addTextWatchers() {
        etTell.addTextChangedListener(new TextWatcher() {

            public CharSequence previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Captured before every edit, so afterTextChanged can tell whether the content
                // really changed.
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String trim = s.toString().trim();
                if ("".equals(trim)) {
                    ivTellClear.setVisibility(View.GONE);
                } else {
                    ivTellClear.setVisibility(View.VISIBLE);
                }


                // The error is hidden only on a real change. Setting the same text again leaves an
                // error from a failed request in place.
                if (!previousText.equals(s.toString())) {
                    tvTellError.setVisibility(View.INVISIBLE);
                }

                // Runs after the error is hidden, so updateNextButton sees the cleared error on
                // the same keystroke.
                updateCodeButtonState(s.toString());
                updateNextButton();
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {

            public CharSequence previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next depends only on the phone error and code length, so hiding the code error
                // afterwards does not affect it.
                updateNextButton();

                String trim = s.toString().trim();
                if ("".equals(trim)) {
                    ivVerifyClear.setVisibility(View.GONE);
                } else {
                    ivVerifyClear.setVisibility(View.VISIBLE);
                }

                if (!previousText.equals(s.toString())) {
                    tvCodeError.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * @describe 更新下一步按钮的样式和状态
     */
    private void updateNextButton() {
        // Both conditions must hold. For example, "12345 " trims to five characters and keeps next
        // disabled, and a visible phone error blocks even a six-digit code.
        if (tvTellError.getVisibility() == View.INVISIBLE && etCode.getText().toString().trim().length() == 6) {
            tvNext.setEnabled(true);
            tvNext.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_solide_circle_10_fc323a));
        } else {
            tvNext.setEnabled(false);
            tvNext.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_solide_circle_10_d7d7d7));
        }
    }

    private void updateCodeButtonState(String tell) {
        // Updates the code button from the phone number's validity. It can be clicked only while
        // showing the idle label, so a number typed mid-countdown cannot start a second request.
        if (!RegexUtils.isMobileSimple(tell)) {
            tvVerificationCode.setClickable(false);
            // During a countdown the active background is kept even for an invalid number, so only
            // the idle button turns grey.
            if (StringUtils.equals(tvVerificationCode.getText().toString(), "获取验证码")) {
                tvVerificationCode.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_solide_circle_10_d7d7d7));
            }
        } else {
            tvVerificationCode.setClickable(StringUtils.equals(tvVerificationCode.getText().toString(), "获取验证码"));
            tvVerificationCode.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_solide_circle_10_fc323a));
        }
    }

    private void resetCodeButton() {

        if (!RegexUtils.isMobileSimple(etTell.getText().toString())) {
            tvVerificationCode.setClickable(false);
        } else {
            tvVerificationCode.setClickable(true);
        }

        // When the idle label shows, updateCodeButtonState decides clickability and colour from
        // the current phone. Otherwise a countdown is running, so the button is locked.
        if (StringUtils.equals(tvVerificationCode.getText().toString(), "获取验证码")) {
            updateCodeButtonState(etTell.getText().toString());
        } else {
            tvVerificationCode.setClickable(false);
            tvVerificationCode.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_solide_circle_10_fc323a));
        }
    }

    private void showNotRegisteredDialog() {
        new AlertDialog.Builder(this)
                .setTitle("该手机未注册，是否前往注册")
                .setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                })
                .setPositiveButton(R.string.go_register, (dialogInterface, i) -> {
                    // Opens registration and closes this screen. Cancel only dismisses the dialog,
                    // leaving the user here with the idle code button.
                    Navigator.toRegister(this);

                    onBackPressed();
                })
                .show();
    }
}
