/*
 * Manages the screen for one bank card and one Alipay withdrawal account.
 * WithdrawAccountsPresenter loads the accounts and calls back methods that switch the bank area
 * between three states: full details, a prompt to complete the card, or an add button. The Alipay
 * area switches between details and an add button. The reported entries are kept in bankInfo and
 * alipayInfo so edit clicks can pass them on. A DismissEvent on the event bus reloads the
 * accounts.
 */
package com.jalrero.megao.ui.mine.withDraw.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.base.activity.MvpActivity;
import com.jalrero.megao.entity.withdraw.ApiWidthDrawAllAccountInfo;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.mine.withdraw.presenter.WithdrawAccountsPresenter;
import com.vit.vmui.widget.topbar.MUITopBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * FileDescription: 提现账户管理
 */
@Route(path = "/withdraw/account")
public class WithDrawAccountActivity extends MvpActivity<WithdrawAccountsPresenter> implements WithdrawAccountView {
    @BindView(R.id.topbar)
    MUITopBar mTopBar;
    @BindView(R.id.tv_edit_apliay)
    TextView editApliayTv;
    @BindView(R.id.tv_alipay_account)
    TextView alipayAccountTv;
    @BindView(R.id.alipay_name)
    TextView alipayNameTv;
    @BindView(R.id.iv_alipay_add)
    ImageView alipayAddIv;
    @BindView(R.id.tv_edit_band)
    TextView editBandTv;
    @BindView(R.id.tv_band_account)
    TextView bandAccountTv;
    @BindView(R.id.tv_band_sub)
    TextView bandSubTv;
    @BindView(R.id.tv_band_name)
    TextView bandNameTv;
    @BindView(R.id.tv_band_go_complete_right)
    TextView bandGoCompleteRightTv;
    @BindView(R.id.tv_band_go_complete)
    TextView bandGoCompleteTv;
    @BindView(R.id.iv_band_add)
    ImageView bandAddIv;

    /**
     * Set by showBankAccount or onBankSelected and never reset here; bank edit clicks do nothing
     * while it is null.
     */
    private ApiWidthDrawAllAccountInfo.BankList bankInfo;
    /**
     * Set only by onAlipaySelected; onAccountRemoved hides its views but leaves this value as it
     * was.
     */
    private ApiWidthDrawAllAccountInfo.AlipayList alipayInfo;


    @Override
    public void initView() {
        mTopBar.setTitle(StringUtils.localize("提现账户"));
        mTopBar.addBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The first load passes true, while the event-driven reload passes false.
        presenter.loadAccounts(true);
    }

    /**
     * Returning true lets the base class register the activity, which onAccountChangeEvent needs.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public WithdrawAccountsPresenter createPresenter() {
        return new WithdrawAccountsPresenter(this);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChangeEvent(ParamHolders.DismissEvent event){
        // Any DismissEvent triggers a full reload, which decides afresh which bank and Alipay
        // views are shown.
        presenter.loadAccounts(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_bank_card;
    }

    @Override
    public int getContentContainerId() {
        return R.id.ll_container;
    }

    /**
     * description: 点击事件监听
     *
     * @param view
     */
    @OnClick({R.id.iv_band_add, R.id.iv_alipay_add, R.id.tv_band_go_complete, R.id.tv_edit_band, R.id.tv_edit_apliay})
    public void onClickView(View view) {
        // The edit text and the complete prompt share one case and both open the bank editor with
        // the stored id; the add buttons pass true with no data.
        switch (view.getId()) {
            case R.id.tv_edit_apliay:
                //修改支付宝账户
                if (alipayInfo != null)
                    RouteNavigator.getInstance().openAlipayAccount(false,alipayInfo);
                break;
            case R.id.iv_alipay_add:
                //添加支付宝账户
                RouteNavigator.getInstance().openAlipayAccount(true,null);
                break;
            case R.id.tv_edit_band:
            case R.id.tv_band_go_complete:
                if (bankInfo != null) {
                    RouteNavigator.getInstance().openBankAccount(false,bankInfo.id);
                }
                break;
            case R.id.iv_band_add:
                //添加银行账户
                RouteNavigator.getInstance().openBankAccount(true,null);
                break;
        }
    }


    @Override
    public void showBankAccount(ApiWidthDrawAllAccountInfo.BankList bankList) {
        bankInfo = bankList;
        // This makes bandSubTv visible too, so the sub_branch check below must come after it to
        // hide an empty branch.
        setBankInfoVisibility(View.VISIBLE);
        // Shown as the bank name, a colon and a space, then the card number.
        bandAccountTv.setText(bankList.bank_name + ": " + bankList.card_num);
        if (!TextUtils.isEmpty(bankList.sub_branch)) {
            bandSubTv.setVisibility(View.VISIBLE);
            bandSubTv.setText(bankList.sub_branch);
        } else bandSubTv.setVisibility(View.GONE);
        bandNameTv.setText(bankList.account_holder);

        // In the full-details state, both the complete prompt and the add button are hidden.
        setBankCompleteVisibility(View.GONE);
        setBankAddVisibility(View.GONE);
    }

    @Override
    public void onBankSelected(ApiWidthDrawAllAccountInfo.BankList bankList) {
        // The entry is stored even though its details stay hidden, so tapping the complete prompt
        // can open the editor with its id.
        bankInfo = bankList;
        setBankCompleteVisibility(View.VISIBLE);
        setBankAddVisibility(View.GONE);
        setBankInfoVisibility(View.GONE);
    }

    @Override
    public void onAccountAdded() {
        // Only the bank add button is shown; the Alipay views are left as they were.
        setBankAddVisibility(View.VISIBLE);
        setBankCompleteVisibility(View.GONE);
        setBankInfoVisibility(View.GONE);
    }

    @Override
    public void onAlipaySelected(ApiWidthDrawAllAccountInfo.AlipayList alipayData) {
        alipayInfo = alipayData;
        setAlipayViewsVisibility(View.VISIBLE);
        // The whole concatenated string, account number included, is passed to localize.
        alipayAccountTv.setText(StringUtils.localize("支付宝: " + alipayData.alipay_account));
        alipayNameTv.setText(alipayData.alipay_name);
        setAlipayAddVisibility(View.GONE);
    }


    @Override
    public void onAccountRemoved() {
        // The add button replaces the Alipay details and their edit link.
        setAlipayAddVisibility(View.VISIBLE);
        setAlipayViewsVisibility(View.GONE);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }



    /**
     * Shows or hides the account, name and edit link together so the Alipay details never appear
     * partly.
     */
    private void setAlipayViewsVisibility(int visiable) {
        alipayAccountTv.setVisibility(visiable);
        alipayNameTv.setVisibility(visiable);
        editApliayTv.setVisibility(visiable);
    }

    private void setAlipayAddVisibility(int visiable) {
        alipayAddIv.setVisibility(visiable);
    }

    private void setBankAddVisibility(int visiable) {
        bandAddIv.setVisibility(visiable);
    }

    /**
     * Both parts of the complete prompt are toggled together.
     */
    private void setBankCompleteVisibility(int visiable) {
        bandGoCompleteTv.setVisibility(visiable);
        bandGoCompleteRightTv.setVisibility(visiable);
    }

    private void setBankInfoVisibility(int visiable) {
        bandAccountTv.setVisibility(visiable);
        bandSubTv.setVisibility(visiable);
        bandNameTv.setVisibility(visiable);
        editBandTv.setVisibility(visiable);
    }
}
