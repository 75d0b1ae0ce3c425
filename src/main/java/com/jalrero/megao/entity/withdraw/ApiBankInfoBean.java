/*
 * Reuses ApiWidthDrawAllAccountInfo.BankList as the data body, so one bank account record sits
 * under data.
 */
package com.jalrero.megao.entity.withdraw;

import com.jalrero.megao.base.bean.ApiBaseBean;

public class ApiBankInfoBean extends ApiBaseBean {

    public ApiWidthDrawAllAccountInfo.BankList data;
}
