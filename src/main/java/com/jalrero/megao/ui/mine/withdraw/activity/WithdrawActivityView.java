/*
 * Callbacks that WithDrawActivity implements: toggle the add-account prompt, store and show the
 * balance, set the chosen account, keep the account list, and react to a finished withdrawal.
 */
package com.jalrero.megao.ui.mine.withDraw.activity;

import com.jalrero.megao.entity.withdraw.ApiWidthDrawAllAccountInfo;
import com.jalrero.megao.entity.withdraw.ApiWithDrawDataBean;
import com.jalrero.megao.mvp.view.BaseLoadMvpView;

public interface WithdrawActivityView extends BaseLoadMvpView {

    void showAddWithdraw();

    void showBalance(ApiWithDrawDataBean.Data data);

    void setAccount(boolean isAlipay, ApiWidthDrawAllAccountInfo.AlipayList alipayData, ApiWidthDrawAllAccountInfo.BankList bankData);

    void setAccountList(ApiWidthDrawAllAccountInfo.Data data);

    void withdrawSuccess();
}
