/*
 * Wraps a list of RxVarietyList under variety_list, with a toString that prints it.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

public class RxCategoryBean {

    List<RxVarietyList> variety_list;

    /**
     * Concatenation uses the list's own toString, so the text depends on RxVarietyList and shows
     * null when the list is unset.
     */
    @Override
    public String toString() {
        return "RxCategoryBean{" +
                "variety_list=" + variety_list +
                '}';
    }

    public List<RxVarietyList> getVariety_list() {
        return variety_list;
    }

    public void setVariety_list(List<RxVarietyList> variety_list) {
        this.variety_list = variety_list;
    }
}
