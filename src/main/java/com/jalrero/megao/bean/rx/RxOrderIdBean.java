/*
 * Holds one order_id string and an is_pay int; is_pay reads 0 when unset, and nothing here gives
 * the number a meaning.
 */
package com.jalrero.megao.bean.rx;

public class RxOrderIdBean {
    String order_id;
    int is_pay;

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
