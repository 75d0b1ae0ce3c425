package com.jalrero.megao.bean.rx;

import java.io.Serializable;

/**
 * A flow tag of the filter panel (hot, discount, in stock, presale) and whether it is chosen.
 */
public class RxFiltrateFlowBean implements Serializable {
    private String str;
    private boolean select;

    public RxFiltrateFlowBean(String str, boolean select) {
        this.str = str;
        this.select = select;
    }

    public String getStr() {
        return str;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
