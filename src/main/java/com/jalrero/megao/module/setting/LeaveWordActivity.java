/*
 * Checks the four text fields in on-screen order and stops at the first blank one. It then posts
 * their trimmed values as a form through ApiWrapper, showing a loading dialog until the answer
 * arrives. bindToLifecycle ties the request to the activity, so the request is dropped if the
 * screen goes away. Success closes the screen; failure leaves the form as the user typed it.
 */
package com.jalrero.megao.module.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Leave a word: name, phone, address and the message, opened from the contact page. Written from
 * its binding (LeaveWordActivity_ViewBinding) and its caller (ContactWeActivity); every field must
 * be filled in, then the form goes to the server (LeaveWord.addLeaveWord).
 */
public class LeaveWordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_word;
    }

    /**
     * The four field ids are listed too, but they match no case below, so tapping a field runs
     * none of this code.
     */
    @OnClick({R.id.iv_back, R.id.et_name, R.id.et_tel, R.id.et_address, R.id.et_content, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_next:
                for (EditText field : new EditText[]{etName, etTel, etAddress, etContent}) {
                    if (TextUtils.isEmpty(field.getText().toString().trim())) {
                        // The message is a fixed prefix followed by the blank field's own hint, so
                        // each field names itself.
                        showToast("请填写" + field.getHint());
                        return;
                    }
                }
                // LinkedHashMap keeps the form fields in the order they are put.
                Map<String, String> form = new LinkedHashMap<>();
                form.put("data[name]", etName.getText().toString().trim());
                form.put("data[mobile]", etTel.getText().toString().trim());
                form.put("data[address]", etAddress.getText().toString().trim());
                form.put("data[content]", etContent.getText().toString().trim());
                showLoadingDialog();
                // Calls server method LeaveWord.addLeaveWord with version "4".
                ApiWrapper.getInstance().uploadDataByForm(this, "LeaveWord.addLeaveWord", "4", new ArrayList<>(), form)
                        .compose(bindToLifecycle())
                        .subscribe(new NetworkSubscriber<Object>(this) {
                            @Override
                            public void onSuccess(Object o) {
                                dismissLoadingDialog();
                                showToast("留言已提交");
                                finish();
                            }

                            @Override
                            public void onFail(ApiException e) {
                                // The base failure handling runs first, then the loading dialog
                                // closes so the user can edit and send again.
                                super.onFail(e);
                                dismissLoadingDialog();
                            }
                        });
                break;
        }
    }
}
