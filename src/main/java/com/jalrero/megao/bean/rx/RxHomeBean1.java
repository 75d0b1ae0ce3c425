/*
 * Wraps a single RxHomeDataBean under data, with no logic of its own.
 */
package com.jalrero.megao.bean.rx;

public class RxHomeBean1 {

    private RxHomeDataBean data;

    public RxHomeDataBean getData() {
        return data;
    }

    public void setData(RxHomeDataBean data) {
        this.data = data;
    }
}
