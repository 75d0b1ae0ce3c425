/*
 * Wraps the coupon array of a response so the whole discount_coupon_list parses into RxCouponBean
 * rows.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

/*
* 优惠券对象
* */
public class RxCouponListBean {
    /**
     * Stays null until set or parsed; callers should check it before iterating.
     */
    List<RxCouponBean> discount_coupon_list;

    public List<RxCouponBean> getDiscount_coupon_list() {
        return discount_coupon_list;
    }

    public void setDiscount_coupon_list(List<RxCouponBean> discount_coupon_list) {
        this.discount_coupon_list = discount_coupon_list;
    }
}
