/*
 * Returns the id of a newly created purchase request inside data.
 */
package com.jalrero.megao.entity.goodscargo;

import com.jalrero.megao.base.bean.ApiBaseBean;

public class ApiAddRequestCargoBean extends ApiBaseBean {
  public static class Data {
    public String purchaseGoodsApplyId; // 求购申请id
  }

  public Data data;
}
