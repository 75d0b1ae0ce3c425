/*
 * Plain holder for a withdrawal account's type, name and number, with a boolean flag and an Alipay
 * account entry; it has no behavior.
 */
package com.jalrero.megao.ui.mine.withdraw.model;

import com.jalrero.megao.entity.withdraw.ApiWidthDrawAllAccountInfo;

/**
 * 提现账户model
 */
public class WithdrawAccountModel {


    public boolean isAlipay;


    /**
     * 账户类型
     */
    public String accountType;
    /**
     * 用户名 or 题目
     */
    public String accountName;
    /**
     * 数字账号
     */
    public String accountNumber;


    /**
     * 支付宝账户
     */
    public ApiWidthDrawAllAccountInfo.AlipayList alipayAccount;
}
