/*
 * Lets the user enter or edit an Alipay withdrawal account and hands the entries to
 * AlipayPresenter. The intent extras are copied into a WithdrawAccountModel in initParams.
 * initView uses them for the title and to prefill both fields, and the submit button fills the
 * model's request fields before calling the presenter. onRetry, the callback for a saved account,
 * closes the screen.
 */
package com.jalrero.megao.ui.mine.withDraw.activity;

import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.base.activity.MvpActivity;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.mine.withdraw.model.WithdrawAccountModel;
import com.jalrero.megao.ui.mine.withdraw.presenter.AlipayPresenter;
import com.vit.vmui.widget.topbar.MUITopBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付宝账户: adds an account (key_flag_boolean true) or edits the one passed in key_flag_data.
 */
@Route(path = RouteNavigator.ALIPAY_ACCOUNT)
public class AlipayAccountActivity extends MvpActivity<AlipayPresenter> implements WithdrawPageView {
    private EditText accountEt;
    private EditText nameEt;
    private final WithdrawAccountModel model = new WithdrawAccountModel();

    @Override
    public void initParams() {
        // A missing extra counts as true and gives the 添加 title; only an explicit false selects
        // the 修改 title.
        model.isAlipay = getIntent().getBooleanExtra("key_flag_boolean", true);
        // Null when no account is passed. initView then leaves both fields empty, and submit sends
        // a null account id.
        model.alipayAccount = getIntent().getParcelableExtra("key_flag_data");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alipay_account;
    }

    @Override
    public AlipayPresenter createPresenter() {
        return new AlipayPresenter(this);
    }

    @Override
    public void initView() {
        MUITopBar topBar = findViewById(R.id.topbar);
        topBar.setTitle(StringUtils.localize(model.isAlipay ? "添加支付宝账户" : "修改支付宝账户"));
        topBar.addBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        accountEt = findViewById(R.id.et_alipay_account);
        nameEt = findViewById(R.id.et_alipay_name);
        if (model.alipayAccount != null) {
            accountEt.setText(model.alipayAccount.alipay_account);
            nameEt.setText(model.alipayAccount.alipay_name);
        }
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presenter sends accountNumber and accountType as the account and the name,
                // and accountName as the id of the account being edited.
                model.accountNumber = accountEt.getText().toString().trim();
                model.accountType = nameEt.getText().toString().trim();
                model.accountName = model.alipayAccount == null ? null : model.alipayAccount.id;
                presenter.submitAccount(model);
            }
        });
    }

    /** Saved: the account screens reload on DismissEvent. */
    @Override
    public void onRetry() {
        EventBus.getDefault().post(new ParamHolders.DismissEvent());
        finish();
    }
}
