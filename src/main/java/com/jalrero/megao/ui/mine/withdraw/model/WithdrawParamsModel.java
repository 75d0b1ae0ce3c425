/*
 * Collects the values for a withdrawal request and builds its parameter map. withdrawData and
 * accountData hold screen data and are not read by buildParams.
 */
package com.jalrero.megao.ui.mine.withdraw.model;

import com.jalrero.megao.entity.withdraw.ApiWidthDrawAllAccountInfo;
import com.jalrero.megao.entity.withdraw.ApiWithDrawDataBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现参数
 */
public class WithdrawParamsModel {

    /**
     * String constants for the two account-type values; buildParams does not check
     * withdrawAccountType against them.
     */
    public static final String BANK_CARD_TYPE = "bank_card";
    public static final String ALIPAY_TYPE = "alipay";

    /**
     * 来源
     */
    public int sourceType;
    /**
     * 提现账户ID
     */
    public String withdrawAccountId;
    /**
     * 提现账户类型
     */
    public String withdrawAccountType;
    /**
     * 提现金额
     */
    public String amount;


    /**
     * 提现界面接口
     */
    public ApiWithDrawDataBean.Data withdrawData;


    /**
     * 提现账户
     */
    public ApiWidthDrawAllAccountInfo.Data accountData;

    /**
     * 构建提现参数
     *
     * @return 提现参数
     */
    public Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        // sourceType is turned into text, so 2 becomes "2". Unlike BankCardModel, all four keys
        // are always put, so a null field becomes a null value, which HashMap accepts.
        params.put("source", Integer.toString(sourceType));
        params.put("withdraw_account_type", withdrawAccountType);
        params.put("withdraw_account_id", withdrawAccountId);
        params.put("amount", amount);
        return params;
    }
}
