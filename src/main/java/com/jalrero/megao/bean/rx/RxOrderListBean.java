/*
 * Wraps one list of RxOrderBean, stored by reference and null until set.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

public class RxOrderListBean {
    List<RxOrderBean> order_list;

    public List<RxOrderBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<RxOrderBean> order_list) {
        this.order_list = order_list;
    }
}
