/*
 * Runs phone sign-up and, when the intent flag key_flag_boolean is true, phone binding after a
 * WeChat authorisation. initView wires text-change streams so every edit of the area code, phone,
 * code or password re-evaluates whether the get-code and submit buttons are enabled, and then it
 * preloads the area-code list. Getting a code calls sendMsm and starts a countdown that keeps the
 * get-code button disabled through the CountDownHelper callbacks. It also switches the form
 * between register and login wording depending on whether the phone already has a user. Submit
 * calls register and then, depending on mode, shows a WeChat binding conflict dialog, sets the
 * password, or goes back.
 */
package com.jalrero.megao.ui.account;

import android.annotation.SuppressLint;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.ApiEmptyDataBean;
import com.jalrero.megao.entity.ApiMsmBean;
import com.jalrero.megao.entity.ApiUpdateBindBean;
import com.jalrero.megao.entity.account.ApiRegisterBean;
import com.jalrero.megao.entity.account.ApiRegisterCreateBean;
import com.jalrero.megao.entity.area.ApiAreaCodeBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.util.StringUtils;
import com.vit.arch.base.ui.VBaseA;
import com.vit.arch.helper.timer.CountDownHelper;
import com.vit.vmui.alpha.MUIAlphaTextView;
import com.vit.vmui.widget.dialog.BottomListDialog;
import com.vit.vmui.widget.dialog.MessageDialog;
import com.vit.vmui.widget.dialog.DialogButton;
import com.vit.vmui.widget.topbar.MUITopBar;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 注册页
 */
@Route(path = "/account/register")
public class RegisterActivity extends VBaseA implements CountDownHelper.OnCountDownListener {
    @BindView(R.id.topbar)
    MUITopBar mTopBar;

    @BindView(R.id.tv_area_number)
    TextView mAreaCodeTv;
    @BindView(R.id.et_phone_input)
    EditText mPhoneEt;
    @BindView(R.id.et_code_input)
    EditText mCodeEt;
    @BindView(R.id.ll_pwd_input)
    LinearLayout mPwdInputLl;
    @BindView(R.id.et_pwd_input)
    EditText mPwdEt;
    @BindView(R.id.btn_get_code)
    Button mGetCodeBtn;
    @BindView(R.id.tv_protocol_switch)
    TextView mProtocolSwitchTv;
    @BindView(R.id.btn_submit)
    Button mSubmitBtn;
    MUIAlphaTextView goLoginTv;
    @BindView(R.id.cb_pwd_status_switch)
    CheckBox mPwdStatusSwitchCb;

    /* 提示语 */
    @BindView(R.id.tv_register_title)
    TextView mRegisterTitleTv;

    /* 微信绑定点击注册布局 */
    @BindView(R.id.ll_td_register_container)
    LinearLayout mTdRegisterContainer;

    /* 微信绑定昵称 */
    @BindView(R.id.tv_td_nick)
    TextView mTdNickTv;

    /* 是否绑定模式 */
    private boolean bindMode = false;
    /* 请求成功的区域号列表数据 */
    private List<ApiAreaCodeBean.Data> areaCodes;
    /* 当前选中的区域号 */
    private ApiAreaCodeBean.Data selectedAreaCode;
    /* 验证码倒计时 */
    private static int COUNTDOWN_SECONDS = 60;
    /* 验证码是否正在倒计时 */
    private boolean counting = false;
    /* 验证码倒计时管理器 */
    private CountDownHelper countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_register;
    }


    /**
     * 是否要启用验证码按钮
     */
    private void updateGetCodeButton() {
        // Needs both a chosen area code and a non-empty phone. selectedAreaCode stays null until
        // the user picks from the dialog, because loading the list does not select an entry.
        if (selectedAreaCode == null) {
            mGetCodeBtn.setEnabled(false);
            return;
        }

        if (mPhoneEt.getText().length() == 0) {
            mGetCodeBtn.setEnabled(false);
            return;
        }

        // 正在倒计时
        if (counting) {
            // While counting, the enabled state is left as onCountdownStart set it (disabled), so
            // typing in the phone field cannot re-enable the button mid-countdown.
            return;
        }

        mGetCodeBtn.setEnabled(true);
    }

    /**
     * 是否要启用注册按钮
     */
    private void updateSubmitButton() {
        // Checks run in order and the first failing one disables submit. The password is only
        // required while its row is visible, so in bind mode, or after sendMsm reports an existing
        // user, an empty password still passes. For example, an area chosen, phone and code
        // filled, the password row gone and the agreement selected give an enabled button.
        if (selectedAreaCode == null) {
            mSubmitBtn.setEnabled(false);
            return;
        }

        if (mPhoneEt.getText().toString().length() == 0) {
            mSubmitBtn.setEnabled(false);
            return;
        }

        if (mCodeEt.getText().length() == 0) {
            mSubmitBtn.setEnabled(false);
            return;
        }

        // 当前可见
        if (mPwdEt.getText().length() == 0 && mPwdInputLl.getVisibility() == View.VISIBLE) {
            mSubmitBtn.setEnabled(false);
            return;
        }

        // The agreement flag is the view's selected state, toggled in onViewClick, not its text.
        if (!mProtocolSwitchTv.isSelected()) {
            mSubmitBtn.setEnabled(false);
            return;
        }

        mSubmitBtn.setEnabled(true);
    }

    /**
     * showDialog is false for the preload from initView. It is true when the area-code view is
     * tapped before any list has arrived, so the picker opens once the data lands. On error
     * areaCodes stays null and the next tap requests the list again.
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

                        // Replaces any earlier list; showAreaCodeDialog returns early while this
                        // is still null.
                        areaCodes = apiAreaCodeBean.getData();

                        if (showDialog) {
                            showAreaCodeDialog();
                        }
                    }
                });
    }

    /**
     * 绑定微信时，请求后台生成的昵称
     */
    private void loadNickname() {
        // Only called in bind mode. The generated nickname is shown with the 昵称 label in the
        // container that initView made visible.
        showLoading();

        ApiClient.getInstance()
                .getRegisterCreate()
                .subscribe(new ApiSubscriber<ApiRegisterCreateBean>() {
                    @Override
                    public void handleApiError(ApiException e) {
                        super.handleApiError(e);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ApiRegisterCreateBean apiRegisterCreateBean) {
                        hideLoading();

                        String nickname = apiRegisterCreateBean.getData().getNickname();
                        mTdNickTv.setText(StringUtils.localize("昵称：" + nickname));
                    }
                });
    }

    /**
     * phone, code and pwd are the raw field texts. pwd is empty when the password row was hidden,
     * because requestSmsCode clears it for existing users.
     */
    private void submitRegister(final String phone, String code, final String pwd) {
        showLoading();

        // 绑定模式
        if (bindMode) {
            // In bind mode the area prefix and id are sent as null, so selectedAreaCode is not
            // read here. A successful response marks the login state changed before choosing where
            // to go.
            ApiClient.getInstance()
                    .register(null, null, phone, code, pwd)
                    .subscribe(new ApiSubscriber<ApiRegisterBean>() {
                        @Override
                        public void handleApiError(ApiException e) {
                            super.handleApiError(e);
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(ApiRegisterBean apiRegisterBean) {
                            hideLoading();
                            // 标记用户登录变化
                            MegouApplication.setLoginChanged(true);

                            // 弹出绑定微信冲突
                            if (apiRegisterBean.getData().getIs_bind() == 1) {
                                // Per the dialog text, is_bind == 1 means the phone's account is
                                // already tied to another WeChat account. The user then chooses
                                // between leaving and updating the binding.
                                showBindConflictDialog();
                            } else {
                                onBackPressed();
                            }
                        }
                    });
        }

        else {
            // 绑定手机
            ApiClient.getInstance()
                    .register(selectedAreaCode.getMobile_prefix(), selectedAreaCode.getId(), phone, code, pwd)
                    .subscribe(new ApiSubscriber<ApiRegisterBean>() {
                        @Override
                        public void handleApiError(ApiException e) {
                            super.handleApiError(e);
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(ApiRegisterBean apiRegisterBean) {
                            hideLoading();
                            showToast("绑定成功");

                            // 动态设置登录密码
                            if (!TextUtils.isEmpty(pwd)) {
                                // A non-empty pwd triggers a second call that sets it as the login
                                // password. Only that call's success marks the login changed and
                                // leaves; if it fails, ApiSubscriber's own error handling runs and
                                // the screen stays open. For example, an existing user whose row
                                // was hidden sends pwd "" and takes the else branch straight back.
                                ApiClient.getInstance()
                                        .resetPasswordByPhone(selectedAreaCode.getMobile_prefix(), selectedAreaCode.getId(), phone, pwd)
                                        .subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
                                            @Override
                                            public void onSuccess(ApiEmptyDataBean result) {
                                                // 标记用户登录变化
                                                MegouApplication.setLoginChanged(true);
                                                onBackPressed();
                                            }
                                        });

                            } else {
                                // 标记用户登录变化
                                MegouApplication.setLoginChanged(true);
                                onBackPressed();
                            }

                        }
                    });
        }
    }

    /**
     * Precondition: selectedAreaCode is set. updateGetCodeButton enforces this by keeping the
     * button disabled until an area code is chosen.
     */
    private void requestSmsCode(String phone) {
        showLoading();

        ApiClient.getInstance()
                .sendMsm(selectedAreaCode.getMobile_prefix(), selectedAreaCode.getId(), phone)
                .subscribe(new ApiSubscriber<ApiMsmBean>() {
                    @Override
                    public void handleApiError(ApiException e) {
                        hideLoading();
                        super.handleApiError(e);
                    }

                    @Override
                    public void onSuccess(ApiMsmBean apiMsmBean) {
                        hideLoading();

                        showToast("已发送验证码至对应手机号，请查收");
                        // The countdown starts only after the server accepts the send, so a failed
                        // request leaves the button usable for another try.
                        startCountdown();

                        // 1已存在用户，注册按钮改为登录
                        // 其他：未存在用户，正常注册流程
                        if (apiMsmBean.getData().getIs_user() == 1) {
                            // Existing user: submit becomes a login, and the password row is
                            // emptied and hidden so it is no longer required. setText fires the
                            // password stream while the row is still visible, so an explicit
                            // refresh after hiding it is needed.
                            mSubmitBtn.setText(StringUtils.localize("登录"));
                            goLoginTv.setVisibility(View.GONE);
                            mPwdEt.setText("");
                            mPwdEt.clearFocus();
                            mPwdInputLl.setVisibility(View.GONE);
                            // 刷新注册按钮
                            updateSubmitButton();
                        } else {
                            // New user: the register wording and the password row return, undoing
                            // an earlier existing-user response.
                            mSubmitBtn.setText(StringUtils.localize("注册"));
                            goLoginTv.setVisibility(View.VISIBLE);
                            mPwdInputLl.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    /**
     * 解绑微信
     */
    private void unbindWechat() {
        // Called from the conflict dialog's update-binding button. On success the screen closes;
        // on error it stays open.
        showLoading();

        ApiClient.getInstance()
                .getUpdateBind()
                .subscribe(new ApiSubscriber<ApiUpdateBindBean>() {
                    @Override
                    public void handleApiError(ApiException e) {
                        super.handleApiError(e);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ApiUpdateBindBean apiUpdateBindBean) {
                        hideLoading();

                        onBackPressed();
                    }
                });
    }

    /**
     * 仅登录
     */
    private void onLoginOnlyClick(MessageDialog dialog, int index) {
        // Leaves without changing the binding; the login state was already marked changed when
        // register succeeded.
        dialog.dismiss();
        onBackPressed();
    }

    /**
     * 更新绑定
     */
    private void onUpdateBindClick(MessageDialog dialog, int index) {
        dialog.dismiss();

        unbindWechat();
    }


    /**
     * 区域码选择
     */
    private void showAreaCodeDialog() {
        // Without a loaded list there is nothing to show. onViewClick requests the list first in
        // that case.
        if (areaCodes == null) {
            return;
        }

        final BottomListDialog.BottomListBuilder dialog = new BottomListDialog.BottomListBuilder(this);

        for (int i = 0; i < areaCodes.size(); i++) {
            // Items are added in list order with an empty tag, so the clicked position indexes
            // areaCodes directly; for example, position 2 selects areaCodes.get(2).
            dialog.addItem(areaCodes.get(i).getCountry() + "  " + areaCodes.get(i).getMobile_prefix(), "");
        }

        dialog.setTitle(StringUtils.localize("请选择"))
                .setOnSheetItemClickListener((dialog1, itemView, position, tag) -> {
                    dialog1.dismiss();

                    selectedAreaCode = areaCodes.get(position);
                    // Setting the text fires the area-code streams from initView, which
                    // re-evaluate both buttons now that selectedAreaCode is set.
                    mAreaCodeTv.setText(selectedAreaCode.getMobile_prefix());
                })
                .build().show();

    }


    /**
     * 提示用户是否更新绑定微信
     */
    private void showBindConflictDialog() {
        new MessageDialog.MessageDialogBuilder(this)
                .setTitle(StringUtils.localize("提示"))
                .setMessage(StringUtils.localize("该手机号已注册且已绑定其它微信，是否需要更新绑定微信?"))
                .addDialogButton(new DialogButton(this, StringUtils.localize("仅登录"), (dialog, index) -> {
                        onLoginOnlyClick(dialog, index);
                    }))
                .addDialogButton(new DialogButton(this, "更新绑定", (dialog, index) -> {
                        onUpdateBindClick(dialog, index);
                    }))
                .show();
    }

    /**
     * Cancels any running helper before creating a new one so two countdowns never drive the
     * button at once. The helper gets COUNTDOWN_SECONDS (60) and 1 and reports back through this
     * activity's callbacks.
     */
    private void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownHelper(COUNTDOWN_SECONDS, 1, this);
        countDownTimer.start();
    }

    @Override
    public void onCountdownStart() {
        // counting makes updateGetCodeButton leave the button disabled while the timer runs.
        counting = true;

        if (mGetCodeBtn != null) {
            mGetCodeBtn.setEnabled(false);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // Looked up by hand because the field carries no @BindView.
        goLoginTv = (MUIAlphaTextView) findViewById(R.id.tv_go_login);
        // 验证码按钮状态
        Consumer<CharSequence> updateGetCodeConsumer = new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                updateGetCodeButton();
            }
        };

        // 注册按钮状态
        Consumer<CharSequence> updateSubmitConsumer = new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                updateSubmitButton();
            }
        };

        // 验证码按钮状态
        RxTextView.textChanges(mAreaCodeTv).subscribe(updateGetCodeConsumer);
        // textChanges emits the current text on subscribe, so these subscriptions also set each
        // button's initial state. The area-code view is watched because its text changes when a
        // code is picked.
        RxTextView.textChanges(mPhoneEt).subscribe(updateGetCodeConsumer);

        // 注册按钮状态
        RxTextView.textChanges(mAreaCodeTv).subscribe(updateSubmitConsumer);
        RxTextView.textChanges(mPhoneEt).subscribe(updateSubmitConsumer);
        RxTextView.textChanges(mCodeEt).subscribe(updateSubmitConsumer);
        // Keeps submit in step as the password is typed. The visibility check inside
        // updateSubmitButton decides whether the value matters.
        RxTextView.textChanges(mPwdEt).subscribe(updateSubmitConsumer);

        // 密码框过滤空格
        mPwdEt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only an insertion equal to exactly one space is dropped by returning "".
                // Returning null accepts the source unchanged, so pasted text like "a b" keeps its
                // space.
                if(source.equals(" ")){
                    return "";
                }
                return null;
            }
        }});

        mPwdStatusSwitchCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                if(isChecked){
                    mPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    mPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // 切换后将EditText光标置于末尾
                mPwdEt.setSelection(mPwdEt.getText().length());
            }
        });


        // 点击左侧图标
        mTopBar.addBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // 授权绑定
        if (bindMode) {
            // Bind mode hides the password row, so updateSubmitButton never asks for a password
            // here and submitRegister sends an empty one.
            mTopBar.setTitle(StringUtils.localize("授权绑定"));
            mTdRegisterContainer.setVisibility(View.VISIBLE);
            mRegisterTitleTv.setVisibility(View.GONE);
            mPwdInputLl.setVisibility(View.GONE);

            // 请求生成的昵称
            loadNickname();
        }



        // Preloads the list in both modes without opening the picker.
        requestAreaCodes(false);
    }

    @Override
    public void onCountdownTick(long time) {
        if (mGetCodeBtn != null) {
            // Shows the remaining value with an s suffix, for example 59 s.
            mGetCodeBtn.setText(time + " s");
        }
    }

    @Override
    public void onCountdownFinish() {
        // Clearing counting first lets later calls to updateGetCodeButton apply again. The label
        // is then restored and the button enabled without rechecking the phone or area code.
        counting = false;

        if (mGetCodeBtn != null) {
            mGetCodeBtn.setText(StringUtils.localize("获取验证码"));
            mGetCodeBtn.setEnabled(true);
        }
    }

    @Override
    public void initParams() {
        // Read before initView, which the base calls first.
        super.initParams();

        if (getIntent() != null) {
            // bindMode stays false when the extra is missing; initView reads it to choose the
            // binding layout.
            bindMode = getIntent().getBooleanExtra("key_flag_boolean", false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops a countdown that is still running when the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.btn_get_code, R.id.tv_area_number, R.id.tv_protocol_switch, R.id.btn_submit
        , R.id.tv_protocol, R.id.tv_privacy, R.id.tv_go_login})
    public void onViewClick(View v) {
        // Each id comes from the @OnClick list above, and the switch is the only place they are
        // told apart.
        switch (v.getId()) {
            case R.id.tv_go_login:
                RouteNavigator.getInstance().openAccountLogin();
                break;

            case R.id.tv_area_number:
                if (areaCodes == null) {
                    requestAreaCodes(true);
                } else {
                    showAreaCodeDialog();
                }

                break;

            case R.id.tv_protocol_switch: // 同意协议与条款

                // The selected state is the agreement flag. The submit check is rerun here because
                // this change fires no text event.
                mProtocolSwitchTv.setSelected(!mProtocolSwitchTv.isSelected());
                updateSubmitButton();

                break;

            case R.id.btn_get_code: // 获取验证码
                // Sends whatever the phone field holds; the button is only enabled for a non-empty
                // phone.
                requestSmsCode(mPhoneEt.getText().toString());

                break;

            case R.id.btn_submit: // 注册
                submitRegister(mPhoneEt.getText().toString(), mCodeEt.getText().toString(), mPwdEt.getText().toString());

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
