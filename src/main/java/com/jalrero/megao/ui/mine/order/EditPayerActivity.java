/*
 * Adds a payer or changes one, each by name and ID card. initParams reads the type and payer id,
 * and initView titles the screen by type and prefills both fields for type 1. save checks that
 * both trimmed fields are filled. It then calls updatePayer for type 1 or verifyIdentity
 * otherwise, and on success answers RESULT_OK and closes.
 */
package com.jalrero.megao.ui.mine.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.ApiEmptyDataBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.util.StringUtils;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

/**
 * 添加/修改订购人: type 0 adds a payer, type 1 changes the one named by key_flag_id (name under
 * key_flag_name, ID card under key_flag_second_id). A save answers RESULT_OK.
 */
@Route(path = RouteNavigator.SHOP_EDIT_PAYER)
public class EditPayerActivity extends VBaseA {
    private MUITopBar mTopBar;
    private EditText etName;
    private EditText etIdCard;

    private int type;
    private String payerId;

    @Override
    public void initParams() {
        // A missing extra gives 0, so the screen adds, and any value other than 1 also behaves as
        // add.
        type = getIntent().getIntExtra("key_flag_integer_type", 0);
        payerId = getIntent().getStringExtra("key_flag_id");
    }

    @Override
    public void initView() {
        mTopBar = findViewById(R.id.topbar);
        etName = findViewById(R.id.et_name);
        etIdCard = findViewById(R.id.et_id_card);
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
        mTopBar.setTitle(StringUtils.localize(type == 1 ? "修改订购人" : "添加订购人"));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Only changing a payer prefills the fields, taking the name and ID card from the intent.
        if (type == 1) {
            etName.setText(getIntent().getStringExtra("key_flag_name"));
            etIdCard.setText(getIntent().getStringExtra("key_flag_second_id"));
        }
    }

    private void save() {
        // Trimming means a name of only spaces counts as empty and stops the save with a toast.
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(StringUtils.localize("请输入姓名"));
            return;
        }
        String idCard = etIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            showToast(StringUtils.localize("请输入身份证号"));
            return;
        }
        // Type 1 sends updatePayer with payerId. Any other type sends verifyIdentity with only the
        // name and ID card, so payerId goes unused. Both callbacks hide the loading shown here.
        showLoading();
        (type == 1 ? ApiClient.getInstance().updatePayer(payerId, name, idCard) : ApiClient.getInstance().verifyIdentity(name, idCard))
                .subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
                    @Override
                    public void handleApiError(ApiException e) {
                        // After the base error handling the screen stays open, so the user can
                        // correct the fields and save again.
                        super.handleApiError(e);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ApiEmptyDataBean bean) {
                        hideLoading();
                        showToast(StringUtils.localize("保存成功"));
                        // The result is set before finish so the caller sees RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Views here are looked up with findViewById instead.
     */
    @Override
    protected boolean useButterKnife() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_payer;
    }
}
