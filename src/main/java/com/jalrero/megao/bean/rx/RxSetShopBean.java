/*
 * Holds one int is_set flag, which reads 0 until it is set.
 */
package com.jalrero.megao.bean.rx;

public class RxSetShopBean {

    private int is_set;

    public int getIs_set() {
        return is_set;
    }

    public void setIs_set(int is_set) {
        this.is_set = is_set;
    }

}
