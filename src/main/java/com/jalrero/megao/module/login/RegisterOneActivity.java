/*
 * First registration step: collects a phone number and an image captcha answer, checks both
 * locally, asks the server about the number, then opens RegisterTwoActivity with it. initData
 * requests a captcha image, and its reply stores the expected answer in verifyCode and shows the
 * picture in sdvVerify; tv_change requests a fresh one. tv_next runs validateInput and, if that
 * passes, checkRegistered, whose success posts message 0 to resultHandler. That handler starts the
 * next screen with the phone number as tel_num. Both request payloads are built from beans as
 * JSON, then URL-encoded and passed through StringEncoder.
 */
package com.jalrero.megao.module.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.util.Navigator;
import com.jalrero.megao.util.KeyboardUtils;
import com.jalrero.megao.util.ImageLoader;
import com.jalrero.megao.util.PhoneUtils;
import com.jalrero.megao.util.StringEncoder;
import com.jalrero.megao.util.UrlUtils;
import com.jalrero.megao.util.prefs.PrefsUtils;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.api.ApiImgCodeBean;
import com.jalrero.megao.bean.api.ApiIsRegisterBean;
import com.jalrero.megao.bean.rx.RxImgVerifyCodeBean;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;

import java.util.ArrayList;

/**
 * 注册的第一步
 */

public class RegisterOneActivity extends BaseActivity {

    /**
     * The text watchers keep these current while typing, and validateInput reads the fields again
     * before use, so checkRegistered and resultHandler work with the value that was validated.
     */
    private String phone = "";
    private String code = "";


    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.sdv_verify)
    SimpleDraweeView sdvVerify;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_read)
    LinearLayout llRead;

    /**
     * Holds the expected captcha answer from the most recent image-code reply. It stays null until
     * the first reply arrives.
     */
    private String verifyCode;   // 验证码



    /**
     * When false, validateInput skips the phone-format and captcha-match checks but still rejects
     * empty input.
     */
    private boolean verifyEnabled = true;

    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, the main
     * thread, so starting an activity from handleMessage is allowed.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Intent register2 = new Intent(RegisterOneActivity.this,RegisterTwoActivity.class);
                    register2.putExtra("tel_num", phone);
                    startActivity(register2);
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_one;
    }

    @Override
    public void initData() {
        loadImgCode();
        bindTextWatchers();
    }
    /**
     * 获取图形校验码
     */
    private void loadImgCode() {
        // onSuccess casts the reply to RxImgVerifyCodeBean, so any other payload type would throw
        // ClassCastException.
        RequestHelper.add(ApiWrapper.getInstance().getImgVerifyCodeData(buildImgCodeUrl())
                .subscribe(new NetworkSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        handleImgCode((RxImgVerifyCodeBean) data);
                    }

                    // The requested image width is one fifth of the screen width in pixels (1080
                    // gives 216) and the height is fixed at 90; both are passed as strings.
                    public void handleImgCode(RxImgVerifyCodeBean bean) {
                        // 保存验证码
                        verifyCode = bean.getStr();
                        // 验证码
                        String imgCodeUrl = "https://wap.shop.example" + bean.getVerify_code_img();
                        // 验证码
                        ImageLoader.getInstance().display(sdvVerify, imgCodeUrl,
                                String.valueOf(getResources().getDisplayMetrics().widthPixels/5), String.valueOf(90));
                    }
                })
        );
    }

    /**
     * The watchers mirror each field into phone or code after every edit, trimming surrounding
     * whitespace.
     */
    private void bindTextWatchers() {
        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                phone = editable.toString().trim();
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                code = editable.toString().trim();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.et_tel, R.id.et_code, R.id.tv_next,R.id.tv_change,R.id.ll_read})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_next:
                if (validateInput()) {
                    checkRegistered();
                }
                break;
            case R.id.tv_change:
                loadImgCode();
                break;
            case R.id.ll_read:
                // Opens a link built from two stored preferences: argement_type is passed as read,
                // argement_id goes through UrlUtils.normalize, and the last argument is empty.
                Navigator.openLink(RegisterOneActivity.this, PrefsUtils.getString(RegisterOneActivity.this, "argement_type"), UrlUtils.normalize(PrefsUtils.getString(RegisterOneActivity.this, "argement_id")),
                        "");
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure, which shows its own toast: empty
     * phone, bad phone format, empty code, then a code different from verifyCode. For example, a
     * valid phone with code "ab12" when verifyCode is "AB12" yields err_code and false, because
     * equals is case-sensitive.
     */
    private boolean validateInput() {
        boolean result = false;
        // 读取手机号
        phone = etTel.getText().toString().trim();
        // 读取验证码
        code = etCode.getText().toString().trim();
        // 1. 检查手机号是否为空
        if ("".equals(phone)) {
            showToast(R.string.empty_phone);
        }
        // 2. 检查手机号是否合法
        else if (!PhoneUtils.isPhoneNumber(phone) && verifyEnabled) {
            showToast(R.string.err_phone);
        }
        // 3. 检查验证码是否为空
        else if ("".equals(code)) {
            showToast(R.string.empty_code);
        }
        // 4. 检查验证码是否合法
        else if (!code.equals(verifyCode) && verifyEnabled){
            showToast(R.string.err_code);
        } else {
            result = true;
        }
        return result;
    }

    private void checkRegistered() {
        // This is only reached after validateInput has passed, so phone holds the checked number.
        RequestHelper.add(ApiWrapper.getInstance().getIsRegisterData(buildIsRegisterUrl(phone))
                .subscribe(new NetworkSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        handleIsRegistered((String) data);
                    }

                    // Any successful reply, whatever the string, posts message 0 so that
                    // resultHandler opens RegisterTwoActivity.
                    public void handleIsRegistered(String str) {
                        // 发送成功消息
                        resultHandler.sendEmptyMessage(0);
                    }
                }));
    }

    /**
     * Builds a verify_code_http request with an empty selelist, serialises it with Gson,
     * URL-encodes the JSON and then applies StringEncoder; the log line computes the same encoded
     * value.
     */
    private String buildImgCodeUrl(){
        ApiImgCodeBean bean = new ApiImgCodeBean();
        bean.setType("verify_code_http");

        ApiImgCodeBean.ApiVerify verify = new ApiImgCodeBean.ApiVerify();
        verify.setSelelist(new ArrayList());
        bean.setVerify_code_http(verify);

        String dataJson = getGson().toJson(bean);
        Log.i(TAG, "getUrlCode: " + StringEncoder.encode(UrlUtils.encode(dataJson)));
        return StringEncoder.encode(UrlUtils.encode(dataJson));
    }

    /**
     * Uses the same encoding chain as buildImgCodeUrl, with type is_mobile and the phone number
     * set inside the verify_code_http object.
     */
    private String buildIsRegisterUrl(String phone){
        ApiIsRegisterBean bean = new ApiIsRegisterBean();
        bean.setType("is_mobile");

        ApiIsRegisterBean.VerifyHttp verify_code_http = new ApiIsRegisterBean.VerifyHttp();
        verify_code_http.setMobile(phone);

        bean.setVerify_code_http(verify_code_http);

        String dataJson = getGson().toJson(bean);
        Log.i(TAG, "getUrlCodegetIsVerifyCode   : " + StringEncoder.encode(UrlUtils.encode(dataJson)));
        return StringEncoder.encode(UrlUtils.encode(dataJson));
    }



    /**
     * On each ACTION_DOWN, hides the soft keyboard for the focused view when
     * KeyboardUtils.shouldHideKeyboard returns true. The event is always passed on to super, so
     * normal touch handling continues.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(view, ev)) {
                KeyboardUtils.hideKeyboard(view.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
