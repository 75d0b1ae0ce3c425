/*
 * Screen for requesting a withdrawal: the user types an amount, sees the fee and available
 * balance, picks an Alipay or bank-card account, and submits. initParams builds the shared
 * WithdrawParamsModel from the intent, and initView asks the presenter for withdraw data and
 * account info. The presenter's callbacks (showBalance, setAccountList, setAccount,
 * showAddWithdraw) fill that model and the views. On submit the amount is written into the model,
 * which goes to the presenter; withdrawSuccess posts an event and closes the screen, and an
 * account-change event reloads the accounts.
 */
package com.jalrero.megao.ui.mine.withDraw.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.base.activity.MvpActivity;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.entity.withdraw.ApiWidthDrawAllAccountInfo;
import com.jalrero.megao.entity.withdraw.ApiWithDrawDataBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.mine.withdraw.model.WithdrawParamsModel;
import com.jalrero.megao.ui.mine.withdraw.presenter.WithdrawPresenter;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.widget.dialog.SelectWithDrawDialog;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.vit.vmui.widget.topbar.MUITopBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe  提现
 */
@Route(path = "/agent/withdraw")
public class WithDrawActivity extends MvpActivity<WithdrawPresenter> implements WithdrawActivityView {

    @BindView(R.id.topbar)
    MUITopBar mTopBar;

    @BindView(R.id.et_amount)
    EditText amountEt;

    @BindView(R.id.btn_submit)
    Button confirmBt;

    @BindView(R.id.tv_fee)
    TextView feeTv;

    @BindView(R.id.tv_balance)
    TextView balanceTv;

    @BindView(R.id.tv_add_withdraw)
    TextView addWithdrawTv;

    @BindView(R.id.ll_account_container)
    View accountContainerV;

    @BindView(R.id.tv_account)
    TextView accountTv;

    @BindView(R.id.tv_alipay_sign)
    TextView alipaySignTv;

    /**
     * Shared state for the whole screen. It holds the source type, the fee and balance data, the
     * account list for the dialog, the chosen account type and id, and the amount sent on submit.
     */
    WithdrawParamsModel model;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mwithdraw;
    }

    @Override
    public int getContentViewId() {
        return R.id.ll_content;
    }

    @Override
    public void initView() {
        mTopBar.setTitle(StringUtils.localize("提现"));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        amountEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The submit button is enabled only while the field holds a number other than
                // zero; an empty field disables it.
                if (TextUtils.isEmpty(s)) {
                    confirmBt.setEnabled(false);
                }else {
                    double amount;
                    // Text that cannot be parsed, such as a lone ".", is treated as 0, so the
                    // button is disabled instead of crashing.
                    try {
                        amount = Double.parseDouble(s.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        amount = 0;
                    }

                    if (amount != 0) {
                        confirmBt.setEnabled(true);
                        // The fee is the amount times withdrawData.fee divided by 10, e.g. amount
                        // 100 with fee 5 gives 50.0, which is passed to formatRmbPrice. It reads
                        // model.withdrawData, which showBalance sets.
                        double fee = amount * model.withdrawData.fee/10.0;

                        feeTv.setText(StringUtils.localize("手续费：" + PriceFormatter.formatRmbPrice(WithDrawActivity.this, fee)));
                    }else {
                        confirmBt.setEnabled(false);
                    }

                }
            }
        });

        // Uses the model that initParams creates. Balance and the account list load separately and
        // arrive through showBalance and setAccountList.
        presenter.loadWithdrawData(model.sourceType);
        presenter.loadAccountInfo();
    }

    @Override
    public WithdrawPresenter createPresenter() {
        return new WithdrawPresenter(this);
    }

    /**
     * Lists the accounts stored by setAccountList. Every callback dismisses the dialog first;
     * choosing an account fills the screen through setAccount, while add and edit actions open
     * other screens.
     */
    public void showSelectDialog() {
        new SelectWithDrawDialog(model.accountData)
                .setOnItemClickListener(new SelectWithDrawDialog.OnItemClickListener() {
            @Override
            public void onAddAlipay(SelectWithDrawDialog dialog) {
                dialog.dismiss();
                RouteNavigator.getInstance().openAlipayAccount(true, null);
            }

            @Override
            public void onAlipaySelected(SelectWithDrawDialog dialog, ApiWidthDrawAllAccountInfo.AlipayList alipayData) {
                dialog.dismiss();
                setAccount(true, alipayData, null);
            }

            @Override
            public void onBankSelected(SelectWithDrawDialog dialog, ApiWidthDrawAllAccountInfo.BankList bankData) {
                dialog.dismiss();
                setAccount(false, null, bankData);
            }

            @Override
            public void onBankAction(SelectWithDrawDialog dialog, ApiWidthDrawAllAccountInfo.BankList bankData, boolean isAdd) {
                dialog.dismiss();
                // Adding a bank card passes an empty id; editing passes the id of the chosen card.
                String bankId = isAdd ? "" : bankData.id;
                RouteNavigator.getInstance().openBankAccount(isAdd, bankId);
            }

            @Override
            public void onCancel(SelectWithDrawDialog dialog) {
                dialog.dismiss();
            }


        }).show(getSupportFragmentManager(), TAG);
    }

    @Override
    public void initParams() {
        // The model is created here because initView and every callback read it.
        model = new WithdrawParamsModel();

        if(getIntent() != null) {
            // Falls back to source type 1 when the intent carries no such extra.
            model.sourceType = getIntent().getIntExtra("key_flag_integer_type", 1);
        }

    }

    @Override
    public void showAddWithdraw() {
        addWithdrawTv.setVisibility(View.VISIBLE);
        accountContainerV.setVisibility(View.GONE);
    }

    @Override
    public void showBalance(ApiWithDrawDataBean.Data data) {
        // Keeps the data so that the fee calculation and the withdraw-all button can read the fee
        // and the balance.
        model.withdrawData = data;
        String content = "当前可提现金额：" + PriceFormatter.formatRmbPrice(this, data.balance);
        balanceTv.setText(content);
    }

    @Override
    public void setAccount(boolean isAlipay, ApiWidthDrawAllAccountInfo.AlipayList alipayData, ApiWidthDrawAllAccountInfo.BankList bankData) {
        addWithdrawTv.setVisibility(View.GONE);
        accountContainerV.setVisibility(View.VISIBLE);

        String content;
        // Records the account type and id in the model; these identify the account when the model
        // is submitted.
        if (isAlipay) {
            model.withdrawAccountType = "alipay";
            //alipay
            model.withdrawAccountId = alipayData.id;
            // The Alipay text is capped at 230 dp, which leaves room for the Alipay sign shown
            // next to it.
            accountTv.setMaxWidth(DensityUtil.dp2px(230));
            content = "支付宝 (" + alipayData.alipay_account + ")";
            accountTv.setText(StringUtils.localize(content));
            alipaySignTv.setVisibility(View.VISIBLE);
        }else {
            //bank
            model.withdrawAccountType = "bank_card";
            model.withdrawAccountId = bankData.id;
            // Bank text has no width cap, and the Alipay sign is hidden.
            accountTv.setMaxWidth(Integer.MAX_VALUE);
            content = bankData.bank_name + " (" + bankData.card_num + ")";
            accountTv.setText(content);
            alipaySignTv.setVisibility(View.GONE);
        }

    }

    @Override
    public void setAccountList(ApiWidthDrawAllAccountInfo.Data data) {
        // Only stored here; it is read later when the selection dialog opens.
        model.accountData = data;
    }

    @Override
    public void withdrawSuccess() {
        showToast("提现申请提交成功");
        // Lets other subscribers know a withdrawal was made before this screen closes.
        EventBus.getDefault().post(new ParamHolders.SwipeEvent());
        onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChangeEvent(ParamHolders.DismissEvent event) {
        presenter.loadAccountInfo();
    }

    @OnClick({R.id.btn_submit, R.id.tv_withdraw_all, R.id.ll_add_withdraw})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                double amount;
                try {
                    amount = Double.parseDouble(amountEt.getText().toString());
                    // Converts the typed amount to hundredths and rounds it, e.g. "12.345" becomes
                    // 1234.5, which rounds to 1235 and is stored as "1235".
                    amount *= 100;

                    model.amount = String.valueOf((int) Math.round(amount));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The whole model goes to the presenter, carrying the account type, account id and
                // amount set earlier.
                presenter.unbindAccount(model);
                break;
            case R.id.tv_withdraw_all:
                // The balance is kept in hundredths and shown in units, e.g. 12345 becomes 123.45
                // after formatting.
                amountEt.setText(PriceFormatter.formatPrice(model.withdrawData.balance/100.0));
                // move cursor to last position
                amountEt.setSelection(amountEt.getText().length());
                break;
            case R.id.ll_add_withdraw:
                showSelectDialog();
                break;
        }
    }
}
