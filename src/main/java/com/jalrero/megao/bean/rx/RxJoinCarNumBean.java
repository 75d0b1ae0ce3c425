/*
 * Carries a single count held as a string, so callers must parse it before using it as a number.
 */
package com.jalrero.megao.bean.rx;

/**
 * 获取购物车数量
 */

public class RxJoinCarNumBean {
    String cart_count;

    public String getCart_count() {
        return cart_count;
    }

    public void setCart_count(String cart_count) {
        this.cart_count = cart_count;
    }
}
