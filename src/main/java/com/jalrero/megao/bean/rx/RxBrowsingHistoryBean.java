/*
 * Wraps one package-private list of RxGoodBean in footprint_list, read and replaced only through
 * its getter and setter.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

public class RxBrowsingHistoryBean {

    /**
     * footprint_list : []
     */

    List<RxGoodBean> footprint_list;

    public List<RxGoodBean> getFootprint_list() {
        return footprint_list;
    }

    public void setFootprint_list(List<RxGoodBean> footprint_list) {
        this.footprint_list = footprint_list;
    }
}
