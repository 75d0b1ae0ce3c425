/*
 * Holds a list of banner items, with viewType preset to 6.
 */
package com.jalrero.megao.entity.home;

import com.jalrero.megao.base.bean.ApiBaseBean;

import java.util.List;

public class ApiHomeBannerBean extends ApiBaseBean {

    public int viewType = 6;

    public List<BannerItem> list;

}
