/*
 * Groups exactly four RxHomeContentBean slots, bean1 to bean4, each with its own get/set. The
 * slots are independent and may be null, so callers must check each one, and there is no list or
 * count to loop over.
 */
package com.jalrero.megao.bean.rx;

public class RxTwoOneOneBean {

    RxHomeContentBean bean1,bean2,bean3,bean4;

    public RxHomeContentBean getBean1() {
        return bean1;
    }

    public void setBean1(RxHomeContentBean bean1) {
        this.bean1 = bean1;
    }

    public RxHomeContentBean getBean2() {
        return bean2;
    }

    public void setBean2(RxHomeContentBean bean2) {
        this.bean2 = bean2;
    }

    public RxHomeContentBean getBean3() {
        return bean3;
    }

    public void setBean3(RxHomeContentBean bean3) {
        this.bean3 = bean3;
    }

    public RxHomeContentBean getBean4() {
        return bean4;
    }

    public void setBean4(RxHomeContentBean bean4) {
        this.bean4 = bean4;
    }
}
