/*
 * Declares the callbacks for a withdrawal-account screen: an account was added or removed, a bank
 * card or Alipay account was selected, or a bank account is to be shown.
 */
package com.jalrero.megao.ui.mine.withDraw.activity;

import com.jalrero.megao.entity.withdraw.ApiWidthDrawAllAccountInfo;
import com.jalrero.megao.mvp.view.BaseLoadMvpView;

public interface WithdrawAccountView extends BaseLoadMvpView {

    void onAccountAdded();

    void onAccountRemoved();

    void onBankSelected(ApiWidthDrawAllAccountInfo.BankList bankData);

    void onAlipaySelected(ApiWidthDrawAllAccountInfo.AlipayList alipayData);

    void showBankAccount(ApiWidthDrawAllAccountInfo.BankList bankData);
}
