/*
 * Holds the state of a bank-card form: the chosen province, city and bank ids, the branch, the
 * holder and the card number, plus the bank and area lists that back the pickers. buildBankParams
 * turns the filled fields into the request map. An existing account's id is included only when
 * accountId is set.
 */
package com.jalrero.megao.ui.mine.withdraw.model;

import android.text.TextUtils;

import com.jalrero.megao.entity.withdraw.ApiAllBankInfoBean;
import com.jalrero.megao.entity.withdraw.ApiAreaListDataBean;
import com.jalrero.megao.entity.withdraw.ApiWidthDrawAllAccountInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 银行卡model
 */
public class BankCardModel {


    public boolean isSubmitting;


    /**
     * 账户ID
     */
    public String accountId;
    /**
     * 银行卡信息
     */
    public List<ApiAllBankInfoBean.Data> banks;
    /**
     * 地区信息
     */
    public List<ApiAreaListDataBean.ListItem> areas;
    /**
     * 区域选中ID
     */
    public String provinceId;
    /**
     * Together with provinceId, these hold the picked ids and are sent as city_id and bank_id.
     */
    public String cityId;
    public String bankId;
    /**
     * 支行
     */
    public String subBranch;
    /**
     * 持卡人姓名
     */
    public String accountHolder;
    /**
     * 银行卡号
     */
    public String cardNumber;

    /**
     * 地址名
     */
    public ArrayList<ArrayList<String>> areaLevels = new ArrayList<>();


    /**
     * 银行卡账户
     */
    public ApiWidthDrawAllAccountInfo.BankList selectedBank;

    /**
     * Each field is added only when TextUtils.isEmpty is false, meaning it is neither null nor "".
     * Blank fields are left out instead of being sent empty. For example, with accountId null and
     * all other fields set, the map has six keys and no "id".
     */
    public Map<String, String> buildBankParams() {
        Map<String, String> params = new HashMap<>();

        if(!TextUtils.isEmpty(accountId))
            params.put("id", accountId);

        if(!TextUtils.isEmpty(provinceId))
            params.put("province_id", provinceId);

        if(!TextUtils.isEmpty(cityId))
            params.put("city_id", cityId);

        if(!TextUtils.isEmpty(bankId))
            params.put("bank_id", bankId);

        if(!TextUtils.isEmpty(subBranch))
            params.put("sub_branch", subBranch);

        if(!TextUtils.isEmpty(accountHolder))
            params.put("account_holder", accountHolder);

        if(!TextUtils.isEmpty(cardNumber))
            params.put("card_num", cardNumber);

        return params;
    }
}
