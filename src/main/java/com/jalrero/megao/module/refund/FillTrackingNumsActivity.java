/*
 * Lets the user enter or edit the carrier and tracking number for a refund and send them to the
 * server. The refund id and any existing carrier and code arrive as intent extras and prefill the
 * fields. The scan icon opens a QR scanner whose result replaces the code. Submit checks that both
 * fields are filled, calls the API, then shows a toast and opens the refund detail for the same
 * id. A touch down outside the input can hide the soft keyboard.
 */
package com.jalrero.megao.module.refund;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.KeyboardUtils2;
import com.jalrero.megao.utils.Navigator;
import com.uuzuche.lib_zxing.mego.QRCodeActivity;

public class FillTrackingNumsActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_code)
    EditText etCode;

    private String recId;
    private String company;
    private String trackingCode;



    @Override
    protected int getLayoutId() {
        // Extras are read here to set recId, company and trackingCode for initViews and the submit
        // callback; with no extras, all three stay null.
        if (getIntent().getExtras() != null) {
            recId = getIntent().getExtras().getString("rec_id");
            company = getIntent().getExtras().getString("company");
            trackingCode = getIntent().getExtras().getString("code");
        }
        return R.layout.activity_refund_fill_tracking_nums;
    }

    @Override
    public void initViews() {
        tvTitle.setText("填写运单号");
        if (!EmptyUtils.isEmpty(company)) {
            etCompany.setText(company);
        }
        if (!EmptyUtils.isEmpty(trackingCode)) {
            etCode.setText(trackingCode);
        }


    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_scan, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.iv_scan:
                // onActivityResult checks for request code 0 to recognise the scanner's answer.
                startActivityForResult(new Intent(this, QRCodeActivity.class), 0);
                break;
            case R.id.btn_submit:
                // lockPortrait shows a toast and returns false when either field is blank, so no
                // request is sent.
                if (lockPortrait()) {
                    submitTrackingInfo();
                }
                break;
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View 
            View v = getCurrentFocus();
            // Only ACTION_DOWN is checked, so the keyboard is hidden at most once per gesture, and
            // only when KeyboardUtils2 says the touch should hide input.
            if (KeyboardUtils2.isShouldHideInput(v, ev)) {
                KeyboardUtils2.hideSoftInput(v.getWindowToken(), this);
            }
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了 
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // The scanner returns its text under this key; a cancelled scan has another result
            // code and leaves the field unchanged.
            String result = data.getStringExtra("qr_scan_result_key");


            etCode.setText(result);

        }
    }

    private boolean lockPortrait() {
        // Values are trimmed first, so a field of only spaces counts as empty; the carrier is
        // checked before the code, so only one toast appears.
        if (EmptyUtils.isEmpty(etCompany.getText().toString().trim())) {
            showToast("请填写物流公司");
            return false;
        } else if (EmptyUtils.isEmpty(etCode.getText().toString().trim())) {
            showToast("请填写物流单号");
            return false;
        }
        return true;
    }


    private void submitTrackingInfo() {
        ApiWrapper.getInstance().getFillShipCode(recId,etCompany.getText().toString().trim(),etCode.getText().toString().trim())
                .compose(bindToLifecycle()).subscribe(new NetworkSubscriber<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                // company holds the value passed in, not the edited text, so the message says
                // "changed" when the screen opened with an existing carrier and "submitted"
                // otherwise.
                if (!EmptyUtils.isEmpty(company)){
                    showToast("修改运单信息成功");
                }else {
                    showToast("提交运单信息成功");
                }
                Navigator.toRefundDetail(FillTrackingNumsActivity.this, recId);
            }


        });
    }


}
