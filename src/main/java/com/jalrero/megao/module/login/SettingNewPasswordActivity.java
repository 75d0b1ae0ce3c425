/*
 * Lets the user enter a new password after a verification step and submits it with the code data
 * passed in through the intent. initViews reads the extras and attaches a text watcher. Each edit
 * toggles the clear icon and re-checks whether the submit view is enabled, so a submit click only
 * arrives through an enabled view. The eye icon switches between masked and plain display. A
 * successful request opens the login screen with the phone number and then leaves this one.
 */
package com.jalrero.megao.module.login;

import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.PasswordUtils;

public class SettingNewPasswordActivity extends BaseActivity {

    @BindView(R.id.view_toolbar)
    View viewToolbar;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_verify_clear)
    ImageView ivPasswordVerifyClear;
    @BindView(R.id.iv_eye)
    ImageView ivPasswordEye;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * 是否显示密码
     */
    private boolean passwordVisible;

    /**
     * Filled from intent extras in initViews; codeId and code go to the server with the new
     * password, and phoneNumber is handed to the login screen after success.
     */
    private String codeId = "";
    private String code = "";
    private String phoneNumber = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_new_password;
    }

    @Override
    public void initViews() {
        viewToolbar.setVisibility(View.GONE);

        // getStringExtra returns null when an extra is missing, so in that case these empty-string
        // defaults are replaced by null.
        codeId = getIntent().getStringExtra("code_id");
        code = getIntent().getStringExtra("code");
        phoneNumber = getIntent().getStringExtra("phone_number");
        // Attaches the password watcher; until the first edit, the submit view keeps whatever
        // enabled state the layout gives it.
        lockPortrait();
    }

    private void lockPortrait() {
        // Every edit runs afterTextChanged, including the programmatic setText("") from the clear
        // icon, so the clear icon and the submit state always follow the current text.
        etPassword.addTextChangedListener(new TextWatcher() {
            public CharSequence previousText;


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                previousText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // Whitespace-only input counts as empty for the clear icon. The submit check below
                // gets the trimmed text, the same text that is sent.
                if ("".equals(s.toString().trim())) {
                    ivPasswordVerifyClear.setVisibility(View.GONE);
                } else {
                    ivPasswordVerifyClear.setVisibility(View.VISIBLE);
                }
                updateSubmitState(s.toString().trim());
            }
        });
    }

    private void updateSubmitState(String s) {
        // PasswordUtils.isValid alone decides the state; the enabled flag and the background are
        // set together, so the look matches whether clicks go through.
        if (PasswordUtils.isValid(s,5)) {
            tvSure.setEnabled(true);
            tvSure.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_solide_circle_10_fc323a));
        } else {
            tvSure.setEnabled(false);
            tvSure.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_solide_circle_10_d7d7d7));
        }
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_eye, R.id.iv_verify_clear,R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();

                break;
            case R.id.iv_eye:
                // passwordVisible starts false, so the first tap switches to plain text with the
                // open-eye icon, and the next tap restores masking.
                if (passwordVisible) {
                    ivPasswordEye.setImageResource(R.mipmap.ic_login_close_eye);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordVisible = false;
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPasswordEye.setImageResource(R.mipmap.ic_login_open_eye);
                    passwordVisible = true;
                }
                // Moves the cursor to the end of the text once the display mode has changed.
                etPassword.setSelection(etPassword.getText().toString().length());
                break;
            case R.id.iv_verify_clear:
                // Clearing fires the watcher, which hides this icon and disables submit.
                etPassword.setText("");
                break;

            case R.id.tv_sure:
                // The trimmed text is sent, the same text whose validity was checked.
                ApiWrapper.getInstance().getForgivePasswordData(etPassword.getText().toString().trim(), codeId, code)
                        .compose(bindToLifecycle()).subscribe(new NetworkSubscriber<Object>(this) {
                    @Override
                    public void onSuccess(Object o) {
                        showToast("密码设置成功");
                        Navigator.navigateToLogin(SettingNewPasswordActivity.this, phoneNumber);
                        // Leaves this screen after the login screen has been started.
                        SettingNewPasswordActivity.this.onBackPressed();

                    }
                });
                break;
        }
    }

}
