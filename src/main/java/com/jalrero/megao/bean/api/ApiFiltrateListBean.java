/*
 * Filter-list request data that extends BaseApiBean; its nested Filtrate type declares no fields,
 * so it adds no content.
 */
package com.jalrero.megao.bean.api;

import com.jalrero.megao.base.BaseApiBean;

/**
 * 类描述：筛选
 */


public class ApiFiltrateListBean extends BaseApiBean {

    Filtrate filtrate;

    public Filtrate getFiltrate() {
        return filtrate;
    }

    public void setFiltrate(Filtrate filtrate) {
        this.filtrate = filtrate;
    }

    public static class Filtrate {
    }
}
