/*
 * Holds the four home-page showcase slots as separate fields, each an RxHomeItemsBean that may be
 * null.
 */
package com.jalrero.megao.bean.rx;

/*
 *首页橱窗
 * */
public class RxHomeShowcaseBean {
    /**
     * Slots are fixed at four, and there is no list to grow; callers fill them one at a time
     * through the setters.
     */
    RxHomeItemsBean bean1;
    RxHomeItemsBean bean2;
    RxHomeItemsBean bean3;
    RxHomeItemsBean bean4;

    public RxHomeItemsBean getBean1() {
        return bean1;
    }

    public void setBean1(RxHomeItemsBean bean1) {
        this.bean1 = bean1;
    }

    public RxHomeItemsBean getBean2() {
        return bean2;
    }

    public void setBean2(RxHomeItemsBean bean2) {
        this.bean2 = bean2;
    }

    public RxHomeItemsBean getBean3() {
        return bean3;
    }

    public void setBean3(RxHomeItemsBean bean3) {
        this.bean3 = bean3;
    }

    public RxHomeItemsBean getBean4() {
        return bean4;
    }

    public void setBean4(RxHomeItemsBean bean4) {
        this.bean4 = bean4;
    }
}
