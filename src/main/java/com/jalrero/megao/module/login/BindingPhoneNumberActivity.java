/*
 * Links a phone number to a third-party login that is identified by the partyId and terraceType
 * intent extras. Text watchers on the phone and code inputs keep two buttons in step with the
 * input. The get-code button works only for a valid-looking phone while no countdown runs. The
 * submit button works only with a valid phone and a six-character code. Tapping get-code starts a
 * 60-second countdown, and subscribing to it fires the code request, whose response fills
 * verifyId. Submitting sends partyId, verifyId, the code and the device id. On success the user is
 * saved, refresh events are posted and the screen closes. onDestroy stops the running countdown.
 */
package com.jalrero.megao.module.login;

import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxUserBean;
import com.jalrero.megao.bean.rx.RxVerifyCodeBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.DeviceUtils2;
import com.jalrero.megao.utils.account.AccountUtils;
import com.jalrero.megao.utils.EventMessages.BindingChangedEvent;
import com.jalrero.megao.utils.EventMessages.CartRefreshEvent;
import com.jalrero.megao.utils.EventMessages.MessageRefreshEvent;
import com.jalrero.megao.utils.EventMessages.ReturnHomeEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

/**
 * 绑定手机号码
 */
public class BindingPhoneNumberActivity extends BaseActivity {

    private String partyId; // 第三方登陆id
    private String terraceType;
    /**
     * verifyId is set only when a code request succeeds, and is sent with the binding request.
     * Until then it is null.
     */
    private String verifyId; // 验证码id
    private boolean isThirdPartyBinding;
    /**
     * Holds the most recent countdown subscription so onDestroy can stop it. A newer countdown
     * replaces the older reference.
     */
    private Disposable countdownDisposable;

    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_get_verify_code)
    TextView tvVerifyCode;
    @BindView(R.id.tv_binding)
    TextView tvBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone_number;
    }

    @Override
    public void initViews() {
        partyId = getIntent().getStringExtra("partyId");
        terraceType = getIntent().getStringExtra("terraceType");
        // When true, a successful binding also posts BindingChangedEvent.
        isThirdPartyBinding = getIntent().getBooleanExtra("is_third_party_into_account_binding", false);
        // Attaches the text watchers that keep both buttons in step with the inputs.
        lockPortrait();
    }

    /**
     * 监听手机号和验证码输入
     */
    private void lockPortrait() {
        // Editing the phone recomputes both buttons from the trimmed phone text.
        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 更新获取验证码按钮状态
                updateVerifyButton(s.toString().trim());
                // 更新提交按钮状态
                refreshSubmitButton();

            }
        });
        // Editing the code also re-runs the phone check, because submit depends on both inputs.
        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 更新获取验证码按钮
                updateVerifyButton(etTel.getText().toString().trim());
                // 更新提交按钮状态
                refreshSubmitButton();
            }
        });
    }

    private void updateVerifyButton(String phone) {
        // A phone that passes isMobileSimple makes the button clickable only while its label is
        // still the idle text, meaning no countdown is running. The red background is set either
        // way.
        if (RegexUtils.isMobileSimple(phone)) {
            // 输入的是手机号码 按钮可以用
            tvVerifyCode.setClickable(StringUtils.equals(tvVerifyCode.getText().toString(), "获取验证码"));
            tvVerifyCode.setBackground(ContextCompat.getDrawable(BindingPhoneNumberActivity.this, R.drawable.bg_solide_circle_10_fc323a));
        } else {
            // 输入的不是手机号码 按钮不可用
            tvVerifyCode.setClickable(false);
            // With an invalid phone the button is never clickable. It turns grey only when idle,
            // so a running countdown keeps its look.
            if (StringUtils.equals(tvVerifyCode.getText().toString(), "获取验证码")) {
                tvVerifyCode.setBackground(ContextCompat.getDrawable(BindingPhoneNumberActivity.this, R.drawable.bg_solide_circle_10_d7d7d7));
            }
        }
    }

    /**
     * 刷新验证码按钮
     */
    private void refreshVerifyButton() {
        // Clickability is first set from the untrimmed phone text, and the label check below may
        // then override it. For example, a valid phone with the label "45s后在获取" ends up not
        // clickable and red.
        if (!RegexUtils.isMobileSimple(etTel.getText().toString())) {
            // 输入的不是手机号码 按钮不可用
            tvVerifyCode.setClickable(false);
        } else {
            tvVerifyCode.setClickable(true);
        }
        // 处理按钮的背景
        if (StringUtils.equals(tvVerifyCode.getText().toString(), "获取验证码")) {
            // 更新获取验证码按钮
            updateVerifyButton(etTel.getText().toString());
        } else {
            tvVerifyCode.setClickable(false);
            tvVerifyCode.setBackground(ContextCompat.getDrawable(BindingPhoneNumberActivity.this, R.drawable.bg_solide_circle_10_fc323a));
        }
    }

    private void refreshSubmitButton() {
        // 输入的是手机号码
        boolean tag = RegexUtils.isMobileSimple(etTel.getText().toString()) &&
                (etVerifyCode.getText().length() == 6);
        if (tag) {
            tvBinding.setBackground(ContextCompat.getDrawable(BindingPhoneNumberActivity.this, R.drawable.bg_solide_circle_10_fc323a));
            tvBinding.setEnabled(true);
        } else {
            tvBinding.setBackground(ContextCompat.getDrawable(BindingPhoneNumberActivity.this, R.drawable.bg_solide_circle_10_d7d7d7));
            tvBinding.setEnabled(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_binding, R.id.tv_get_verify_code})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_get_verify_code:
                // interval emits 0, 1, 2 and so on, one per second, and take(61) stops it after 61
                // values. The map turns these into 60 down to 0, and then the stream completes.
                // doOnSubscribe hands the subscription to requestVerifyCode, so a failed request
                // can cancel this countdown.
                Observable.interval(1L, TimeUnit.SECONDS)
                        .take(61L).map(v -> 60L - v)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .doOnSubscribe((Consumer<Disposable>) disposable -> requestVerifyCode(disposable))
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        this.disposable = d;
                        // The subscription is shared with the activity so onDestroy can dispose
                        // it.
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Object aLong) {
                        updateCountdown((Long) aLong);
                    }

                    public void updateCountdown(Long i) {
                        // The last value, 0, is skipped here. onComplete then resets the label
                        // instead.
                        if (i != 0) {
                            // Clearing the phone stops the countdown at once. Disposing it means
                            // onComplete will not run, so the label is reset here.
                            if (StringUtils.isEmpty(etTel.getText().toString())) {
                                disposable.dispose();
                                tvVerifyCode.setText("获取验证码");
                            } else {
                                // The label shows the remaining seconds, for example "42s后在获取" on
                                // the eighteenth tick.
                                tvVerifyCode.setText(i + "s后在获取");
                            }

                            refreshVerifyButton();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Once the countdown ends, the idle label returns and the button state is
                        // recomputed from the current phone.
                        tvVerifyCode.setText("获取验证码");
                        refreshVerifyButton();
                    }
                });

                break;
            case R.id.tv_binding:
                submitBinding();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops ticks from updating views after the activity is destroyed.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * 提交绑定
     */
    private void submitBinding() {
        // The loading dialog is dismissed on both the success path and the failure path.
        showLoadingDialog();
        // compose(bindToLifecycle()) ties the request to the activity's lifecycle. verifyId is
        // whatever the last successful code request returned.
        ApiWrapper.getInstance().getThirdPartyBindingTellPhoneData(
                partyId,
                verifyId,
                etVerifyCode.getText().toString().trim(),
                DeviceUtils2.getDeviceId()).compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(BindingPhoneNumberActivity.this) {
                    @Override
                    public void onSuccess(Object data) {
                        handleBindingResult((RxUserBean) data);
                    }

                    public void handleBindingResult(RxUserBean data) {
                        dismissLoadingDialog();
                        // An is_unbind of "1" shows a toast and keeps the screen open. No user
                        // info is saved.
                        if (StringUtils.equals(data.getIs_unbind(),"1")) {
                            showToast("该手机号已与当前平台其他账号绑定");
                        } else {

                            // The account is stored first, and then the four refresh events are
                            // posted in this order.
                            AccountUtils.saveUserInfo(BindingPhoneNumberActivity.this, data);

                            EventBus.getDefault().post(Integer.valueOf(6));
                            EventBus.getDefault().post(new ReturnHomeEvent(0));
                            EventBus.getDefault().post(new MessageRefreshEvent());
                            EventBus.getDefault().post(new CartRefreshEvent());

                            // BindingChangedEvent is posted only when the screen was opened with
                            // the third-party account-binding flag.
                            if (isThirdPartyBinding) {
                                EventBus.getDefault().post(new BindingChangedEvent());
                            }

                            // The screen closes only after a successful binding.
                            onBackPressed();

                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // After the base failure handling the dialog is closed and the inputs stay
                        // as they are, so the user can resubmit.
                        super.onFail(e);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 提交二次绑定
     */
    private void submitBindingAgain() {
        // Sends the same parameters to a different binding call. It shows no loading dialog, does
        // not check is_unbind, and on success saves the user and posts the same events.
        ApiWrapper.getInstance().getThirdPartyPhoneBindingAgainData(
                partyId,
                verifyId,
                etVerifyCode.getText().toString().trim(),
                DeviceUtils2.getDeviceId()).compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(BindingPhoneNumberActivity.this) {
                    @Override
                    public void onSuccess(Object data) {
                        handleBindingAgainResult((RxUserBean) data);
                    }

                    public void handleBindingAgainResult(RxUserBean data) {
                        AccountUtils.saveUserInfo(BindingPhoneNumberActivity.this, data);
                        EventBus.getDefault().post(Integer.valueOf(6));
                        EventBus.getDefault().post(new ReturnHomeEvent(0));
                        EventBus.getDefault().post(new MessageRefreshEvent());
                        EventBus.getDefault().post(new CartRefreshEvent());

                        if (isThirdPartyBinding) {
                            EventBus.getDefault().post(new BindingChangedEvent());
                        }

                        onBackPressed();

                    }
                });
    }

    /**
     * 获取验证码
     */
    private void requestVerifyCode(Disposable disposable) {
        // The dialog opens here because this call runs when the countdown subscribes, before any
        // tick arrives.
        showLoadingDialog();
        ApiWrapper.getInstance()
                .getTellPhoneVerifyCode(
                        etTel.getText().toString().trim(),
                        DeviceUtils2.getDeviceId(),
                        "third_bind_mobile",
                        terraceType)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(BindingPhoneNumberActivity.this) {
                    @Override
                    public void onSuccess(Object data) {
                        handleVerifyCodeResult((RxVerifyCodeBean) data);
                    }

                    public void handleVerifyCodeResult(RxVerifyCodeBean info) {
                        // The returned id is stored for submitBinding.
                        verifyId = info.getId();
                        dismissLoadingDialog();
                        showToast(R.string.send_verify_code_sucess);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        dismissLoadingDialog();
                        // A failed request disposes the countdown that triggered it. The label and
                        // button state are then restored, so the user can request a code again.
                        disposable.dispose();
                        tvVerifyCode.setText("获取验证码");
                        tvVerifyCode.setEnabled(true);
                        refreshVerifyButton();
                    }
                });
    }

}
