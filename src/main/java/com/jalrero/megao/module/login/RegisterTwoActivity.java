/*
 * Runs a two-step phone registration screen: the user requests an SMS code, then submits phone
 * code, password and an optional invitation code. Tapping the verify button validates the number,
 * asks the server whether it may register, and only on success requests a code whose returned id
 * is kept in smsId. A Handler then counts down 60 seconds and blocks repeat requests while it
 * runs. Tapping complete re-reads every input through checkInput and sends smsId, the code, the
 * encrypted password and the invitation code. The invitation code can come from the launching
 * Intent, manual typing, or a scanned QR code.
 */
package com.jalrero.megao.module.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.api.ApiShareBean;
import com.jalrero.megao.bean.rx.RxVerifyCodeBean;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.net.rxjava.RetrofitUtil;
import com.jalrero.megao.utils.AccountUtils;
import com.jalrero.megao.utils.ClickUtils;
import com.jalrero.megao.utils.EncryptUtils;
import com.jalrero.megao.utils.IntentParser;
import com.jalrero.megao.utils.KeyboardUtils;
import com.jalrero.megao.utils.PhoneUtils;
import com.jalrero.megao.utils.ScanResultParser;
import com.uuzuche.lib_zxing.mego.QRCodeActivity;

import java.util.regex.Pattern;

/**
 * @描述: 注册页面
 */
public class RegisterTwoActivity extends BaseActivity {
	/**
	 * Accepts 6 to 20 characters that are not all digits, not all letters and not all other
	 * symbols: "abc123" passes, while "123456" and "abcdef" fail.
	 */
	private static final String PASSWORD_PATTERN = "^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).{6,20}$";
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.et_tel)
	EditText etTel;
	@BindView(R.id.tv_verify)
	TextView tvVerify;
	@BindView(R.id.et_code)
	EditText etCode;
	@BindView(R.id.et_password)
	EditText etPassword;
	@BindView(R.id.et_invitation)
	EditText etInvitation;

	/**
	 * 短信验证ID 用于 完成注册接口
	 */
	private String smsId = "";
	/**
	 * These fields are overwritten from the inputs by checkInput before submitRegister reads them;
	 * phone is also kept current by the watcher in initView.
	 */
	private String phone = "";
	private String code = "";
	private String password = "";
	/**
	 * 邀请码
	 */
	private String invitationCode = "";
	/**
	 * Sent along with the phone number when requesting the verification code.
	 */
	private String deviceId;

	/**
	 * Seconds still to show; set to COUNTDOWN_TOTAL on start and lowered by one per tick.
	 */
	private int countdownSeconds = 0;

	/**
	 * 倒计时开始总时长
	 */
	private final int COUNTDOWN_TOTAL = 60;
	/**
	 * 倒计时是否进行中
	 */
	private boolean isCountingDown = false;

	/**
	 * Message codes for countdownHandler; each case in its callback handles one of them.
	 */
	private final int MSG_START_COUNTDOWN = 1;
	private final int MSG_TICK = 2;
	private final int MSG_STOP_COUNTDOWN = 3;

	/**
	 * Trace: START sets 60 and posts TICK; each TICK shows the current value, decrements it and
	 * reschedules itself one second later, so the label reads 60 down to 1, then the tick at 0
	 * posts STOP, which clears the busy flag and shows the resend text.
	 */
	private Handler countdownHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_START_COUNTDOWN:
					countdownSeconds = COUNTDOWN_TOTAL;
					isCountingDown = true;
					countdownHandler.sendEmptyMessage(MSG_TICK);
					break;

				case MSG_TICK:
					isCountingDown = true;
					if (countdownSeconds <= 0) {
						countdownHandler.sendEmptyMessage(MSG_STOP_COUNTDOWN);
					} else {
						// The post-decrement shows the current value before lowering it, so 60 is
						// shown first and 1 last.
						tvVerify.setText("倒数" + countdownSeconds-- + "秒");
						countdownHandler.sendEmptyMessageDelayed(MSG_TICK, 1000);
					}
					break;

				case MSG_STOP_COUNTDOWN:
					isCountingDown = false;
					isCountingDown = false;
					tvVerify.setText("重发");
					break;
				default:
					break;
			}
			return false;
		}
	});

	@Override
	protected int getLayoutId() {
		return R.layout.activity_register_two;
	}

	@Override
	protected void onDestroy() {
		// Drops any pending delayed TICK so the callback never touches tvVerify after the screen
		// is gone.
		countdownHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void initView() {
		handleIntent();
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		deviceId = tm.getDeviceId();
		if (!EmptyUtils.isEmpty(invitationCode)) {
			etInvitation.setText(invitationCode);
		}

		etTel.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Keeps phone in step with the input, because checkPhoneRegistered reads this
				// field rather than the view.
				phone = s.toString().trim();
			}
		});
	}

	private void handleIntent() {
		try {
			IntentParser parser = new IntentParser(getIntent());
			if (parser.hasInvitationCode()) {
				// A user already logged in who arrives with an invitation code is sent to the main
				// screen instead.
				if (MyApplication.isLoggedIn()) {
					AccountUtils.startMainActivity(this, "0");
					finish();
				}
				invitationCode = parser.getInvitationCode();
			}

		} catch (Exception e) {
			Log.i(TAG, "获取Intent数据异常");
		}
	}

	@OnClick({R.id.iv_back, R.id.iv_scan, R.id.tv_verify, R.id.et_code, R.id.et_password, R.id.tv_complete, R.id.tv_protocol})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				onBackPressed();
				break;
			case R.id.iv_scan:
				Intent scanIntent = new Intent(this, QRCodeActivity.class);
				startActivityForResult(scanIntent, 0);
				break;
			case R.id.tv_complete:
				if (checkInput()) {
					submitRegister();
				}
				break;
			case R.id.tv_verify:
				// While a countdown runs, or within a second of the last tap, the request is
				// ignored so no duplicate codes are sent.
				if (isCountingDown || ClickUtils.isFastClick(1000)) {
					return;
				}
				if ("".equals(etTel.getText().toString().trim())) {
					showToast(R.string.empty_phone);
					return;
				}
				if (!PhoneUtils.isMobile(etTel.getText().toString().trim())) {
					showToast(R.string.err_phone);
					return;
				}
				// The number is checked only for being present and well formed; the server check
				// follows asynchronously.
				checkPhoneRegistered();
				break;
			case R.id.tv_protocol:
				AccountUtils.startWebActivity(this, "registration_protocol", 2);
				break;
			default:
				break;
		}
	}

	private void checkPhoneRegistered() {
		subscriptions.add(ApiWrapper.getInstance().getIsRegisterData(phone)
				.subscribe(new NetworkSubscriber<Object>(this) {
					@Override
					public void onSuccess(Object bean) {
						// The code is requested only after the registration check succeeds;
						// failures go to the base subscriber's handling.
						requestVerifyCode();
					}

					@Override
					public void onFail(RetrofitUtil.APIException e) {
						super.onFail(e);
					}
				}));
	}

	private void requestVerifyCode() {
		subscriptions.add(ApiWrapper.getInstance().getRegisterVerifyCode(etTel.getText().toString().trim(), deviceId)
				.subscribe(new NetworkSubscriber(RegisterTwoActivity.this) {
					@Override
					public void onSuccess(Object bean) {
						onSuccess((RxVerifyCodeBean) bean);
					}

					public void onSuccess(RxVerifyCodeBean bean) {
						// Kept for submitRegister, which identifies the SMS by this id rather than
						// by phone number.
						smsId = bean.getId();
						showToast(R.string.send_verify_code_sucess);
						countdownHandler.sendEmptyMessage(MSG_START_COUNTDOWN);
					}

					@Override
					public void onFail(RetrofitUtil.APIException e) {
						super.onFail(e);
						showToast(R.string.send_failure_please_wait);
					}
				}));
	}

	/**
	 * 提交注册请求
	 */
	private void submitRegister() {
		// Uses the fields just refreshed by checkInput, and the smsId from the last successful
		// code request.
		subscriptions.add(ApiWrapper.getInstance().getCompteleRegisterData(smsId, code, EncryptUtils.encrypt(password), invitationCode)
				.subscribe(new NetworkSubscriber<Object>(RegisterTwoActivity.this) {
					@Override
					public void onSuccess(Object bean) {
						AccountUtils.startLoginActivity(RegisterTwoActivity.this);
						finish();
						showToastText(getString(R.string.register_success_jump_login));
					}

					@Override
					public void onFail(RetrofitUtil.APIException e) {
						super.onFail(e);
					}
				}));
	}

	private boolean checkInput() {
		phone = etTel.getText().toString().trim();
		code = etCode.getText().toString().trim();
		password = etPassword.getText().toString().trim();
		// The invitation code is optional, so it is read here but never checked.
		invitationCode = etInvitation.getText().toString().trim();
		if ("".equals(phone)) {
			showToast(R.string.empty_phone);
			return false;
		}
		if (!PhoneUtils.isMobile(phone)) {
			showToast(R.string.err_phone);
			return false;
		}
		if ("".equals(code)) {
			showToast(R.string.empty_code);
			return false;
		}
		if (EmptyUtils.isEmpty(password)) {
			showToast(R.string.empty_password);
			return false;
		}
		if (!Pattern.compile(PASSWORD_PATTERN).matcher(password).matches()) {
			showToast(R.string.error_password_rule);
			return false;
		}
		return true;
	}

	/**
	 * 事件分发：
	 * 监听输入框外的区域，点击时隐藏软键盘
	 *
	 * @param ev ev
	 * @return boolean
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			// Only on a touch-down; the event is passed on to super either way so normal touch
			// handling continues.
			if (KeyboardUtils.shouldHideKeyboard(v, ev)) {
				KeyboardUtils.hideKeyboard(v.getWindowToken(), this);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the one used when starting the QR scanner.
		if (requestCode != 0 || resultCode != RESULT_OK) {
			return;
		}
		String result = data.getStringExtra("qr_scan_result_key");
		// 解析扫描结果
		result = parseScanResult(result);
		ApiShareBean shareBean;
		try {
			shareBean = getGson().fromJson(result, ApiShareBean.class);
		} catch (Exception e) {
			Log.i(TAG, "扫描结果解析异常");
			return;
		}
		// A scan with no param segment yields an empty result, which leaves the invitation field
		// untouched.
		if (!EmptyUtils.isEmpty(result)) {
			etInvitation.setText(shareBean.getFlag_id());
		}
	}

	/**
	 * 解析二维码扫描结果
	 *
	 * @param result result
	 * @return 解码后的param参数，没有param时为空串
	 */
	private String parseScanResult(String result) {
		// The last "&"-separated segment that contains "param=" wins, and its value is everything
		// after its first '='. For "a=1&param=xyz", param is "xyz".
		String[] array = result.split("&");
		String param = null;
		for (String str : array) {
			if (str.contains("param=")) {
				param = str.substring(str.indexOf("=") + 1);
			}
		}
		// Returns an empty string when no segment contains "param="; otherwise the value is
		// URL-decoded, then decoded by ScanResultParser.
		result = "";
		if (param != null) {
			param = EncodeUtils.urlDecode(param);
			result = ScanResultParser.decode(param);
		}
		return result;
	}
}
