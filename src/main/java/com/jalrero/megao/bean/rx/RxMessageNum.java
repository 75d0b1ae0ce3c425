/*
 * Holds one count as a string, null until set; the empty constructor does nothing beyond the
 * default.
 */
package com.jalrero.megao.bean.rx;

public class RxMessageNum {
    String count;

    public RxMessageNum() {
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
