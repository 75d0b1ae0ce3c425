/*
 * Screen for changing the account's phone number in two steps: request an SMS code for the entered
 * number, then submit the code. Clicks arrive at onViewClicked, which validates the input and
 * calls requestVerificationCode or submitVerificationCode. A successful code request starts a
 * Handler-driven 60-second countdown shown on tvVerificationCode; while the countdown runs, the
 * counting flag blocks new requests. A successful submit refreshes the account, posts EventBus
 * events, calls Navigator and goes back. The activity registers with EventBus when its layout id
 * is requested and unregisters in onDestroy, where it also drops pending countdown messages.
 */
package com.jalrero.megao.module.modifyphonenumber;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.module.setting.SettingActivity;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.FastClickUtils;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.account.AccountUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyPhoneNumberActivity extends BaseActivity {
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;

    /**
     * Message codes for the countdown handler: start, one tick per second, and finish.
     */
    private final int msgStartCountdown = 1;
    private final int msgTick = 2;
    private final int msgFinish = 3;
    /**
     * Seconds still to display. It is reset to countdownTotal by the start message and decremented
     * by each tick.
     */
    private int countdownSeconds = 0;
    private final int countdownTotal = 60;

    /**
     * True from the start message until the finish message. onViewClicked checks it, so no new
     * code can be requested during the countdown.
     */
    private boolean counting = false;
    private String deviceId;

    /**
     * The handler is created while the activity is constructed, so its messages run on the main
     * thread's looper, where touching tvVerificationCode is allowed.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Trace: start sets 60 and sends a tick. Each tick shows the current value and
            // schedules the next tick 1000 ms later, so the text reads 60, 59, … down to 1. The
            // tick that finds 0 sends finish, which clears counting and restores the resend text
            // about 60 seconds after the start.
            switch (msg.what) {
                case msgStartCountdown:
                    countdownSeconds = countdownTotal;
                    counting = true;
                    handler.sendEmptyMessage(msgTick);
                    break;
                case msgTick:
                    counting = true;
                    if (countdownSeconds <= 0) {
                        handler.sendEmptyMessage(msgFinish);
                        break;
                    }
                    // The postfix decrement shows the current value first, then lowers it for the
                    // next tick.
                    tvVerificationCode.setText("倒数" + countdownSeconds-- + "秒");
                    handler.sendEmptyMessageDelayed(msgTick, 1000);
                    break;
                case msgFinish:
                    counting = false;
                    tvVerificationCode.setText(R.string.once_again_send);
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler go on to its own handleMessage, which a plain
            // Handler leaves empty.
            return false;
        }
    });

    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        // EventBus refuses to register a class with no @Subscribe method; onEvent provides one.
        EventBus.getDefault().register(this);
        return R.layout.activity_modify_phone_number;
    }

    @Override
    public void initViews() {
        // The device id is read once here and sent with every verification-code request.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        deviceId = telephonyManager.getDeviceId();
        tvTitle.setText("更换手机号码");
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_binding, R.id.tv_verification_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.tv_binding:
                // An empty code gets a toast and never reaches the server.
                if (EmptyUtils.isEmpty(etVerificationCode.getText().toString())) {
                    showToast(getString(R.string.verification_code_error));
                    break;
                }
                submitVerificationCode(etVerificationCode.getText().toString());
                break;
            case R.id.tv_verification_code:
                // The if has no braces, so the validation below runs only when no countdown is
                // active and the click is not a fast click. Any other click on the button is
                // silently ignored.
                if (!counting && !FastClickUtils.isFastClick(1000))
                    if (!RegexUtils.isMobileSimple(etTel.getText().toString())) {
                        showToast(R.string.input_right_phone_number);
                        break;
                    } else {
                        requestVerificationCode(etTel.getText().toString(), deviceId);
                    }
                break;
            default:
                break;
        }
    }

    /**
     * The countdown starts only in onSuccess. A failed request dismisses the dialog after the
     * subscriber's default failure handling and leaves the button usable at once.
     */
    public void requestVerificationCode(String phoneNumber, String deviceId) {
        showLoadingDialog();
        ApiWrapper.getInstance().getModifyPhoneNumberVerificationCode(phoneNumber, deviceId).subscribe(new NetworkSubscriber<Object>(this) {
            @Override
            public void onSuccess(Object obj) {
                dismissLoadingDialog();
                showToast(R.string.get_verification_success);
                handler.sendEmptyMessage(msgStartCountdown);
            }

            @Override
            public void onFail(ApiException e) {
                super.onFail(e);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * On success the account is refreshed and the events are posted before navigating and going
     * back, so listeners see the new number. A failure only runs the default handling and
     * dismisses the dialog.
     */
    public void submitVerificationCode(String code) {
        ApiWrapper.getInstance().getBindingData(code).subscribe(new NetworkSubscriber<Object>(this) {
            @Override
            public void onSuccess(Object obj) {
                dismissLoadingDialog();
                showToast(R.string.modify_phone_success);
                AccountUtils.update(ModifyPhoneNumberActivity.this);
                EventBus.getDefault().post(Integer.valueOf(5));
                // The close event carries SettingActivity's simple class name as its target.
                EventBus.getDefault().post(new EventMessages.ActivityCloseEvent(SettingActivity.class.getSimpleName()));
                Navigator.navigateFrom(ModifyPhoneNumberActivity.this);
                onBackPressed();
            }

            @Override
            public void onFail(ApiException e) {
                super.onFail(e);
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all messages stops any pending tick, so the handler never updates the text view
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * This receives every ActivityCloseEvent on the main thread, including the one this activity
     * posts, and does nothing with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.ActivityCloseEvent event) {
    }
}
