/*
 * Mutable holder that gathers one filter choice: a category name and id, a single FindListBean
 * entry from RxFiltrateListBean, and upper and lower bounds held as str_max and str_min. Every
 * field is set and read on its own, and each starts null.
 */
package com.jalrero.megao.bean.api;

import com.jalrero.megao.bean.rx.RxFiltrateListBean;

public class ApiFiltrateCompleteData {
    String cate_name;
    String cate_id;
    RxFiltrateListBean.FiltrateListBean.FindListBean findListBean;
    /**
     * Bounds stay as the strings given; no parsing or min-below-max ordering is applied here.
     */
    String str_max;
    String str_min;

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public RxFiltrateListBean.FiltrateListBean.FindListBean getFindListBean() {
        return findListBean;
    }

    public void setFindListBean(RxFiltrateListBean.FiltrateListBean.FindListBean findListBean) {
        this.findListBean = findListBean;
    }

    public String getStr_max() {
        return str_max;
    }

    public void setStr_max(String str_max) {
        this.str_max = str_max;
    }

    public String getStr_min() {
        return str_min;
    }

    public void setStr_min(String str_min) {
        this.str_min = str_min;
    }
}
