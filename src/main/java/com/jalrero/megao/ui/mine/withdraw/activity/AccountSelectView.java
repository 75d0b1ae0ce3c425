/*
 * Declares the callbacks a presenter uses to drive an account-selection screen: an empty state, an
 * area list with nested string lists, a list of banks, and the details of one bank account.
 */
package com.jalrero.megao.ui.mine.withDraw.activity;

import com.jalrero.megao.entity.withdraw.ApiAllBankInfoBean;
import com.jalrero.megao.entity.withdraw.ApiAreaListDataBean;
import com.jalrero.megao.entity.withdraw.ApiWidthDrawAllAccountInfo;
import com.jalrero.megao.mvp.view.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface AccountSelectView extends BaseView {

    void showEmpty();

    void showAreaList(ApiAreaListDataBean areaInfo, ArrayList<ArrayList<String>> areaList);

    void showBankList(List<ApiAllBankInfoBean.Data> bankList);

    void showBankDetail(ApiWidthDrawAllAccountInfo.BankList bankData);
}
