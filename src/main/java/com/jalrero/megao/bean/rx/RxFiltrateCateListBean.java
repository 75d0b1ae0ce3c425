/*
 * Keeps a category's id, name and sel value read-only, and lets callers change only the select
 * flag through setSelect.
 */
package com.jalrero.megao.bean.rx;

import java.io.Serializable;

/**
 * A category of the filter screen's "whole" list.
 */
public class RxFiltrateCateListBean implements Serializable {
    private int cate_id;
    private String name;
    private int sel;
    /**
     * select is separate from sel, and setSelect writes select alone, so sel keeps its value.
     */
    private boolean select;

    public int getCate_id() {
        return cate_id;
    }

    public String getName() {
        return name;
    }

    public int getSel() {
        return sel;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
