/*
 * Reports after settlement whether payment finished (pay_done) and which order id it belongs to.
 */
package com.jalrero.megao.entity.goodscargo.pay;

import com.jalrero.megao.base.bean.ApiBaseBean;

public class ApiSettlementBean  extends ApiBaseBean {

  public static class Data {
    public int pay_done; // 是否付款完成 1-是 0-否
    public String order_id; // 订单id
  }

  public Data data;
}
