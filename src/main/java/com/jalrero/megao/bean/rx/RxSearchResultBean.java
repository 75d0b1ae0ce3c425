/*
 * Holds one page of search hits as a list of RxSearchResultDataBean, null when the list was not
 * set.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

/**
 * A page of search results.
 */
public class RxSearchResultBean {
    private List<RxSearchResultDataBean> goods_list;

    public List<RxSearchResultDataBean> getGoods_list() {
        return goods_list;
    }
}
