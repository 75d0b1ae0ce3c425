/*
 * Holds one back_id string, which is null until set.
 */
package com.jalrero.megao.bean.rx;

/**
 * 退货id
 */
public class RxRefundBean {
    String back_id;

    public String getBack_id() {
        return back_id;
    }

    public void setBack_id(String back_id) {
        this.back_id = back_id;
    }
}
