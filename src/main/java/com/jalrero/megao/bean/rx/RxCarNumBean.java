/*
 * Holds a single cart_number value kept as a String, not parsed to a number.
 */
package com.jalrero.megao.bean.rx;

public class RxCarNumBean {

    String cart_number;

    public String getCart_number() {
        return cart_number;
    }

    public void setCart_number(String cart_number) {
        this.cart_number = cart_number;
    }
}
