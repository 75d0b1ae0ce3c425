package com.jalrero.megao.bean.rx;

import java.util.List;

/**
 * A page layout: its name and its sections in order.
 */
public class RxHomeDataBean {
    private String page_name;
    private List<RxPageListBean> page_list;

    public String getPage_name() {
        return page_name;
    }

    public List<RxPageListBean> getPage_list() {
        return page_list;
    }
}
