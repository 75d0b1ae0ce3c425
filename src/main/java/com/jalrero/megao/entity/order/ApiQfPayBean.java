/*
 * Wraps payment data for one order: an ApiOrderPayItem with the order id and sn, an out_trade_no
 * and a pay_url, all Strings.
 */
package com.jalrero.megao.entity.order;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

public class ApiQfPayBean extends ApiBeanAbstact {


    private ApiOrderPayItem data;

    public ApiOrderPayItem getData() {
        return data;
    }

    public void setData(ApiOrderPayItem data) {
        this.data = data;
    }

    /**
     * Only getters are defined, so these fields cannot be assigned through the class's own
     * methods.
     */
    public static class ApiOrderPayItem{
        private String order_id;
        private String order_sn;
        private String out_trade_no;
        private String pay_url;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getPay_url() {
            return pay_url;
        }
    }
}
