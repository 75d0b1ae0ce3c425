/*
 * Runs the login screen, where the user logs in with a password or with an SMS code. initView
 * sends every text change of the phone, code/password and area-code views to updateButtons, starts
 * in password mode and fetches the area list, whose first entry becomes the default area.
 * updateButtons enables "get code" only when no countdown is running, and enables submit only when
 * an area, a phone number, a code or password and the agreement tick are all present. A sent SMS
 * starts a CountDownHelper whose callbacks set and clear `counting`. A successful login sets two
 * application flags and finishes the activity.
 */
package com.jalrero.megao.ui.account;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.ApiEmptyDataBean;
import com.jalrero.megao.entity.area.ApiAreaCodeBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.util.StringUtils;
import com.vit.arch.base.ui.VBaseA;
import com.vit.arch.helper.timer.CountDownHelper;
import com.vit.vmui.widget.dialog.BottomListDialog;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 登录页: by password or by SMS code, with the area code picked from the server's list.
 */
@Route(path = "/account/login")
public class LoginActivity extends VBaseA implements CountDownHelper.OnCountDownListener {
    /**
     * ButterKnife injects these views from the layout given by getLayoutId, so they are null until
     * binding has run.
     */
    @BindView(R.id.topbar)
    MUITopBar mTopBar;
    @BindView(R.id.iv_code_pwd_icon)
    ImageView mCodePwdIv;
    @BindView(R.id.et_phone_input)
    EditText mPhoneEt;
    @BindView(R.id.et_code_pwd_input)
    EditText mCodePwdEt;
    @BindView(R.id.btn_get_code)
    Button mGetCodeBtn;
    @BindView(R.id.tv_switch_way)
    TextView mSwitchWay;
    @BindView(R.id.btn_submit)
    Button mSubmitBtn;
    @BindView(R.id.tv_area_number)
    TextView mAreaCodeTv;
    /**
     * The selected state of this view is the agreement tick, and submit stays disabled until it is
     * set.
     */
    @BindView(R.id.tv_protocol_switch)
    TextView protocolSwitchTv;
    @BindView(R.id.tv_apply_for_account)
    TextView tvApplyForAccount;

    /* 验证码登录模式 (false: 密码登录) */
    private boolean codeMode = false;
    /**
     * Stays null until the first area request succeeds; a tap on the area code checks this null to
     * decide between fetching the list and opening the dialog.
     */
    private List<ApiAreaCodeBean.Data> areaCodes;
    /**
     * Null until the default or a picked area is set; both buttons stay disabled while it is null,
     * and requestSmsCode and submitLogin read its prefix and id.
     */
    private ApiAreaCodeBean.Data selectedAreaCode;
    /**
     * Total length of the resend wait handed to CountDownHelper, with a step of 1.
     */
    private static int COUNTDOWN_SECONDS = 60;
    /**
     * True from onCountdownStart to onCountdownFinish; while it is set, updateButtons leaves the
     * get-code button alone so that typing cannot re-enable it mid-countdown.
     */
    private boolean counting = false;
    /**
     * Kept so that a new SMS request or onDestroy can cancel the running countdown.
     */
    private CountDownHelper countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_login;
    }

    @Override
    public void initView() {
        mTopBar.setTitle(StringUtils.localize("登录"));
        mTopBar.addBackButton().setOnClickListener(v -> onBackPressed());
        // Programmatic setText calls also emit here, so switchWay and an area pick both re-run
        // updateButtons.
        RxTextView.textChanges(mPhoneEt).subscribe(s -> updateButtons());
        RxTextView.textChanges(mCodePwdEt).subscribe(s -> updateButtons());
        RxTextView.textChanges(mAreaCodeTv).subscribe(s -> updateButtons());
        // Starts in password mode, which also hides the get-code button and clears the input.
        switchWay(false);
        // false: no dialog after loading; only the default area gets filled in.
        requestAreaCodes(false);
    }

    private void updateButtons() {
        // Only checks that the field is non-empty; the number's format is never checked here.
        boolean hasPhone = selectedAreaCode != null && mPhoneEt.getText().length() > 0;
        if (!counting) {
            mGetCodeBtn.setEnabled(hasPhone);
        }
        // An empty password or code, or an unticked protocol, keeps login disabled.
        mSubmitBtn.setEnabled(hasPhone && mCodePwdEt.getText().length() > 0 && protocolSwitchTv.isSelected());
    }

    private void switchWay(boolean toCode) {
        codeMode = toCode;
        // Switching modes discards whatever was typed, which also fires a text change and so an
        // updateButtons call.
        mCodePwdEt.setText("");
        mCodePwdEt.setHint(StringUtils.localize(toCode ? "请输入验证码" : "请输入密码"));
        // A number keypad for codes, masked text for passwords.
        mCodePwdEt.setInputType(toCode ? InputType.TYPE_CLASS_NUMBER
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mGetCodeBtn.setVisibility(toCode ? View.VISIBLE : View.GONE);
        mSwitchWay.setText(StringUtils.localize(toCode ? "密码登录" : "验证码登录"));
        updateButtons();
    }

    /**
     * showDialog is true when the user tapped the area code before the list had loaded, so the
     * picker opens once it arrives.
     */
    private void requestAreaCodes(final boolean showDialog) {
        showLoading();
        ApiClient.getInstance()
                .getAreaCode()
                .subscribe(new ApiSubscriber<ApiAreaCodeBean>() {
                    @Override
                    public void handleApiError(ApiException e) {
                        super.handleApiError(e);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ApiAreaCodeBean apiAreaCodeBean) {
                        hideLoading();
                        // Replaces any earlier list; if the server sends none, it stays null and
                        // showAreaCodeDialog does nothing.
                        areaCodes = apiAreaCodeBean.getData();
                        // The first area is the default, so a user can log in without picking one.
                        if (selectedAreaCode == null && areaCodes != null && !areaCodes.isEmpty()) {
                            selectedAreaCode = areaCodes.get(0);
                            mAreaCodeTv.setText(selectedAreaCode.getMobile_prefix());
                        }
                        if (showDialog) {
                            showAreaCodeDialog();
                        }
                    }
                });
    }

    /**
     * Does nothing until the list has loaded.
     */
    private void showAreaCodeDialog() {
        if (areaCodes == null) {
            return;
        }
        final BottomListDialog.BottomListBuilder dialog = new BottomListDialog.BottomListBuilder(this);
        for (int i = 0; i < areaCodes.size(); i++) {
            dialog.addItem(areaCodes.get(i).getCountry() + "  " + areaCodes.get(i).getMobile_prefix(), "");
        }
        dialog.setTitle(StringUtils.localize("请选择"))
                .setOnSheetItemClickListener((dialog1, itemView, position, tag) -> {
                    dialog1.dismiss();
                    // Items were added in list order, so the sheet position indexes areaCodes
                    // directly.
                    selectedAreaCode = areaCodes.get(position);
                    mAreaCodeTv.setText(selectedAreaCode.getMobile_prefix());
                })
                .build().show();
    }

    /**
     * The phone is sent as typed, together with the selected area's prefix and id.
     */
    private void requestSmsCode(String phone) {
        showLoading();
        ApiClient.getInstance()
                .sendVerification(selectedAreaCode.getMobile_prefix(), selectedAreaCode.getId(), phone)
                .subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
                    @Override
                    public void handleApiError(ApiException e) {
                        hideLoading();
                        super.handleApiError(e);
                    }

                    @Override
                    public void onSuccess(ApiEmptyDataBean result) {
                        hideLoading();
                        showToast("已发送验证码至对应手机号，请查收");
                        // Cancelling first keeps two timers from driving the same button.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        // The listener callbacks below receive this countdown's start, ticks and
                        // finish.
                        countDownTimer = new CountDownHelper(COUNTDOWN_SECONDS, 1, LoginActivity.this);
                        countDownTimer.start();
                    }
                });
    }

    private void submitLogin(String phone, String codeOrPwd) {
        showLoading();
        // The shared input's text goes out as an SMS code or as a password, depending on codeMode
        // at submit time.
        ApiClient client = ApiClient.getInstance();
        // Both post to "logins": verifyCode with the SMS code, resetPasswordByPhone with the
        // password (md5).
        (codeMode ? client.verifyCode(selectedAreaCode.getMobile_prefix(), selectedAreaCode.getId(), phone, codeOrPwd)
                : client.resetPasswordByPhone(selectedAreaCode.getMobile_prefix(), selectedAreaCode.getId(), phone, codeOrPwd))
                .subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
                    @Override
                    public void handleApiError(ApiException e) {
                        super.handleApiError(e);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ApiEmptyDataBean result) {
                        hideLoading();
                        // Both flags are set before finish().
                        MegouApplication.setLoggedIn(true);
                        // 标记用户登录变化
                        MegouApplication.setLoginChanged(true);
                        finish();
                    }
                });
    }

    @Override
    public void onCountdownStart() {
        counting = true;
        if (mGetCodeBtn != null) {
            mGetCodeBtn.setEnabled(false);
        }
    }

    @Override
    public void onCountdownTick(long time) {
        if (mGetCodeBtn != null) {
            mGetCodeBtn.setText(time + " s");
        }
    }

    @Override
    public void onCountdownFinish() {
        counting = false;
        if (mGetCodeBtn != null) {
            mGetCodeBtn.setText(StringUtils.localize("获取验证码"));
            mGetCodeBtn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.btn_get_code, R.id.tv_switch_way, R.id.btn_submit, R.id.tv_area_number, R.id.tv_protocol_switch,
            R.id.tv_apply_for_account, R.id.tv_go_register, R.id.ll_wechat_container, R.id.ll_sina_container,
            R.id.ll_qq_container, R.id.tv_reset_pwd, R.id.tv_protocol, R.id.tv_privacy})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_code:
                requestSmsCode(mPhoneEt.getText().toString());
                break;
            case R.id.tv_switch_way:
                switchWay(!codeMode);
                break;
            case R.id.btn_submit:
                submitLogin(mPhoneEt.getText().toString(), mCodePwdEt.getText().toString());
                break;
            case R.id.tv_area_number:
                // With no list yet, the list is fetched and the picker opens on success.
                if (areaCodes == null) {
                    requestAreaCodes(true);
                } else {
                    showAreaCodeDialog();
                }
                break;
            case R.id.tv_protocol_switch: // 同意协议与条款
                // Toggling selection is not a text change, so updateButtons has to be called by
                // hand.
                protocolSwitchTv.setSelected(!protocolSwitchTv.isSelected());
                updateButtons();
                break;
            case R.id.tv_apply_for_account:
                RouteNavigator.getInstance().openAccountApplyForAccount();
                break;
            case R.id.tv_go_register:
                RouteNavigator.getInstance().openAccountRegister(false);
                break;
            case R.id.ll_wechat_container: // 微信授权后绑定手机
                RouteNavigator.getInstance().openAccountRegister(true);
                break;
            // Sina and QQ share one case that only shows a toast.
            case R.id.ll_sina_container:
            case R.id.ll_qq_container:
                showToast(StringUtils.localize("暂不支持该登录方式"));
                break;
            case R.id.tv_reset_pwd:
                RouteNavigator.getInstance().openAccountResetPwd();
                break;
            case R.id.tv_protocol: // 用户协议
                RouteNavigator.getInstance().openWebviewType6();
                break;
            case R.id.tv_privacy: // 隐私协议
                RouteNavigator.getInstance().openWebviewType7();
                break;
        }
    }
}
