/*
 * Runs a screen where the user adds a member account. The user picks a country area code, enters a
 * name and phone, requests an SMS code, then enters a password twice and submits. One shared
 * text-change consumer recomputes the get-code and submit button states from the whole form after
 * every edit. Area codes are fetched lazily the first time the area view is tapped. After a code
 * is sent, a countdown and the codeSending flag keep the get-code button locked. Submitting first
 * asks for confirmation, then validates all fields and sends them to the server. On success the
 * form is swapped for a completion panel and an event is posted on the EventBus.
 */
package com.jalrero.megao.ui.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.ApiEmptyDataBean;
import com.jalrero.megao.entity.area.ApiAreaCodeBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.vit.arch.base.ui.VBaseA;
import com.vit.arch.helper.timer.CountdownTimer;
import com.vit.vmui.widget.dialog.BottomListDialog;
import com.vit.vmui.widget.dialog.DialogButton;
import com.vit.vmui.widget.dialog.MessageDialog;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

/**
 * Registered with ARouter under /account/addmember so other screens can open it by path.
 */
@Route(path = "/account/addmember")
public class AddMemberActivity extends VBaseA {

    @BindView(R.id.topbar)
    MUITopBar mTopBar;
    @BindView(R.id.btn_get_code)
    Button mGetCodeBtn;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_area_number)
    TextView mAreaCodeTv;
    @BindView(R.id.et_phone_input)
    EditText mPhoneEt;
    @BindView(R.id.et_code_input)
    EditText mCodeVervifyEt;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_comfirm)
    EditText etPasswordComfirm;
    @BindView(R.id.btn_submit)
    Button mSubmitBtn;
    @BindView(R.id.ll_add_finish)
    LinearLayout llAddFinish;
    @BindView(R.id.ll_add_member)
    View llAddMember;

    /**
     * 获取验证码后的倒计时秒数
     */
    private static int countdownSeconds = 60;
    /**
     * Replaced on each successful code send. startCountdown cancels the previous timer first, and
     * onNewIntent also cancels it.
     */
    private CountdownTimer countdownTimer;
    /**
     * True from startCountdown until the timer finishes or a new intent arrives. While true,
     * updateGetCodeButton returns without touching the button.
     */
    private boolean codeSending = false;

    private String mobilePrefix = "";
    private String phone = "";

    /**
     * Null until loadAreaCodes succeeds. Tapping the area view loads it on demand, and a failed
     * load leaves it null so the next tap retries.
     */
    private List<ApiAreaCodeBean.Data> areaCodeList;
    /**
     * Set only from the area picker. It gates both buttons and supplies the prefix and id sent to
     * the server.
     */
    private ApiAreaCodeBean.Data selectedArea;


    /**
     * @return 布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_account_add_member;
    }


    @Override
    public void initView() {
        mTopBar.setTitle(StringUtils.localize(StringUtils.localize("添加会员客户")));
        mTopBar.addLeftBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // 输入内容变化时刷新按钮状态
        Consumer consumer = new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                updateGetCodeButton();
                updateSubmitButton();
            }
        };

        // RxBinding emits each view's current text on subscribe, so both buttons get their initial
        // state here. With no area selected yet, both start disabled.
        RxTextView.textChanges(mAreaCodeTv).subscribe(consumer);
        RxTextView.textChanges(mPhoneEt).subscribe(consumer);
        RxTextView.textChanges(mCodeVervifyEt).subscribe(consumer);

        RxTextView.textChanges(etPassword).subscribe(consumer);
        RxTextView.textChanges(etPasswordComfirm).subscribe(consumer);
        RxTextView.textChanges(etName).subscribe(consumer);

    }

    @Override
    public void initParams() {
        // Read before initView, which the base calls first.
        super.initParams();
        if (getIntent() != null) {
            phone = getIntent().getStringExtra("phone");
            mobilePrefix = getIntent().getStringExtra("mobilePrefix");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mPhoneEt != null) {
            mPhoneEt.setText("");
        }

        if (mCodeVervifyEt != null) {
            mCodeVervifyEt.setText("");
        }

        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        codeSending = false;
        mGetCodeBtn.setText(StringUtils.localize("获取验证码"));
        mGetCodeBtn.setEnabled(true);
    }

    /**
     * Single handler for four views wired by the generated binding. When no codes are cached, the
     * area case loads them and opens the picker from the success callback instead.
     */
    @OnClick({R.id.btn_get_code, R.id.tv_area_number, R.id.btn_submit,R.id.btn_finish})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_code:
                sendVerifyCode();
                break;
            case R.id.btn_submit:
                showConfirmDialog();
                break;
            case R.id.tv_area_number:
                if (areaCodeList == null) {
                    loadAreaCodes(true);
                    return;
                }
                showAreaPicker();
                break;
            case R.id.btn_finish:
                onBackPressed();
                break;
        }
    }

    /**
     * 更新获取验证码按钮
     */
    private void updateGetCodeButton() {
        // No area or an empty phone always disables the button. Otherwise, during a countdown the
        // method returns early, so a text edit cannot re-enable the button mid-countdown.
        if (selectedArea == null) {
            mGetCodeBtn.setEnabled(false);
            return;
        }

        if (mPhoneEt.getText().length() == 0) {
            mGetCodeBtn.setEnabled(false);
            return;
        }

        if (codeSending) {
            return;
        }
        mGetCodeBtn.setEnabled(true);
    }

    private void updateSubmitButton() {
        String phone = mPhoneEt.getText().toString();
        String vervifyCode = mCodeVervifyEt.getText().toString();
        String password = etPassword.getText().toString();
        String passwordComfirm = etPasswordComfirm.getText().toString();
        String name = etName.getText().toString();
        // This checks only that each field is present. Password match and length are checked later
        // in submitAddMember, so the button can be enabled while the passwords still differ.
        if (selectedArea == null || phone.length() <= 0 || com.blankj.utilcode.util.StringUtils.isEmpty(vervifyCode) || TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordComfirm) || TextUtils.isEmpty(name)) {
            mSubmitBtn.setEnabled(false);
            return;
        }
        mSubmitBtn.setEnabled(true);
    }

    /**
     * 向服务器获取国家区号
     *
     * @param pickerAfter 是否显示在回调成功后
     */
    private void loadAreaCodes(final boolean pickerAfter) {
        // The loading indicator is hidden on both the success path and the API error path.
        showLoading();
        ApiClient.getInstance().getAreaCode()
                .subscribe(new ApiSubscriber<ApiAreaCodeBean>() {
                    @Override
                    public void handleApiError(ApiException exception) {
                        super.handleApiError(exception);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ApiAreaCodeBean result) {
                        hideLoading();
                        // The list is stored even when pickerAfter is false, so later taps open
                        // the picker without another request.
                        areaCodeList = result.getData();
                        if (pickerAfter) {
                            showAreaPicker();
                        }

                    }
                });
    }

    /**
     * 发送短信验证码
     */
    private void sendVerifyCode() {
        // The phone text is used as typed, without trimming, and is rejected only when it has zero
        // length.
        final String trim = mPhoneEt.getText().toString();
        if (ObjectUtils.isEmpty(trim)) {
            ToastUtils.showShort(StringUtils.localize("输入手机号不能为空"));
            return;
        }

        showLoading();
        // The request needs the selected area's mobile prefix. updateGetCodeButton keeps the
        // button disabled until an area is chosen.
        if (selectedArea != null) {
            ApiClient.getInstance().sendSmsCode(trim, selectedArea.getMobile_prefix())
                    .subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
                        @Override
                        public void handleApiError(ApiException exception) {
                            super.handleApiError(exception);
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(ApiEmptyDataBean result) {
                            hideLoading();
                            showToast("已发送验证码至对应手机号，请查收");
                            // The countdown starts only after the server accepts the request, so a
                            // failed send leaves the button usable for a retry.
                            startCountdown();
                        }
                    });
        }
    }

    /**
     * Hides the form and fades the completion panel from alpha 0 to 1 over 333 ms. It then posts a
     * ClickEvent on the default EventBus for any registered subscribers.
     */
    private void showAddSuccess() {
        llAddMember.setVisibility(View.GONE);
        llAddFinish.setAlpha(0);
        llAddFinish.setVisibility(View.VISIBLE);
        llAddFinish.animate().alpha(1)
                .setDuration(333)
                .start();
        EventBus.getDefault().post(new ParamHolders.ClickEvent());
    }

    private void showAreaPicker() {
        if (areaCodeList == null) {
            return;
        }
        BottomListDialog.BottomListBuilder builder = new BottomListDialog.BottomListBuilder(this);

        for (int i = 0; i < areaCodeList.size(); i++) {
            // Items follow list order, so the clicked position indexes straight into areaCodeList.
            // Each label is the country, two spaces, then the prefix, and each tag is empty.
            builder.addItem(areaCodeList.get(i).getCountry() + "  " + areaCodeList.get(i).getMobile_prefix(), "");
        }

        builder.setTitle(StringUtils.localize("请选择"))
                .setOnItemClickListener(new BottomListDialog.BottomListBuilder.OnItemClickListener() {
                    @Override
                    public void onItemClick(BottomListDialog dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        // selectedArea is assigned before the text is set because setText fires
                        // the text-change consumer, which reads selectedArea to refresh both
                        // buttons.
                        selectedArea = areaCodeList.get(position);
                        mAreaCodeTv.setText(selectedArea.getMobile_prefix());
                    }
                })
                .build()
                .show();
    }

    /**
     * Warns that the details cannot be changed after adding. Only the confirm button proceeds: it
     * dismisses the dialog, then validates and submits.
     */
    private void showConfirmDialog() {
        new MessageDialog.MessageDialogBuilder(this)
                .setMessage(StringUtils.localize("添加成功后将不可更改信息，确认添加会员客户？"))
                .addButton(StringUtils.localize("取消"), new DialogButton.DialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addButton(StringUtils.localize("确认"), new DialogButton.DialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog dialog, int index) {
                        dialog.dismiss();
                        submitAddMember();
                    }
                })
                .show();
    }

    private void startCountdown() {
        // Cancelling any running timer first keeps two timers from writing to the button label at
        // once.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        // Built with countdownSeconds (60) and a step of 1. onTick writes the received count
        // followed by " s", so 45 becomes "45 s", and onFinish restores the label and clears
        // codeSending.
        countdownTimer = new CountdownTimer(countdownSeconds, 1, new CountdownTimer.CountdownCallback() {
            @Override
            public void onStart() {
                // The null checks guard callbacks that may arrive after unbind has cleared the
                // button field.
                if (mGetCodeBtn != null) {
                    mGetCodeBtn.setEnabled(false);
                }
            }

            @Override
            public void onTick(long countdown) {
                if (mGetCodeBtn != null) {
                    mGetCodeBtn.setText(countdown + " s");
                }
            }

            @Override
            public void onFinish() {
                codeSending = false;
                if (mGetCodeBtn != null) {
                    mGetCodeBtn.setText(StringUtils.localize("获取验证码"));
                    mGetCodeBtn.setEnabled(true);
                }
            }
        });
        // codeSending is set before start, so text changes during the countdown leave the disabled
        // button alone.
        codeSending = true;
        countdownTimer.start();
    }

    /**
     * Repeats the presence checks of updateSubmitButton, with a toast for each missing field in
     * the order area, name, phone, code, password and confirmation. It then requires the two
     * passwords to match and to have at least 8 characters.
     */
    private void submitAddMember() {

        if (selectedArea == null) {
            ToastUtils.showShort(StringUtils.localize("请选择区号"));
            return;
        }

        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(StringUtils.localize("请输入昵称"));
            return;
        }

        String phone = mPhoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(StringUtils.localize("请输入手机号"));
            return;
        }

        String vervifyCode = mCodeVervifyEt.getText().toString();
        if (TextUtils.isEmpty(vervifyCode)) {
            ToastUtils.showShort(StringUtils.localize("请输入验证码"));
            return;
        }

        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(StringUtils.localize("请输入密码"));
            return;
        }

        String passwordComfirm = etPasswordComfirm.getText().toString();
        if (TextUtils.isEmpty(passwordComfirm)) {
            ToastUtils.showShort(StringUtils.localize("请输入密码"));
            return;
        }

        if (!password.equals(passwordComfirm)) {
            ToastUtils.showShort(StringUtils.localize("输入的两次密码不一致"));
            return;
        }

        // For example, "abc12345" (8 characters) typed in both fields passes, while "abc1234"
        // passes the match check but fails here.
        if (!(password.length() >= 8 && passwordComfirm.length() >= 8)) {
            ToastUtils.showShort(StringUtils.localize("密码长度为8-16位"));
            return;
        }
        showLoading();
        // Sends the name, the area's prefix and id, the phone, the code and both password fields.
        // On success the form is replaced by the completion panel.
        ApiClient.getInstance().registerFull(name,selectedArea.getMobile_prefix(),selectedArea.getId(),phone,vervifyCode,password,passwordComfirm)
                .subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
                    @Override
                    public void handleApiError(ApiException exception) {
                        super.handleApiError(exception);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ApiEmptyDataBean result) {
                        hideLoading();
                        showAddSuccess();
                    }
                });
    }

}
