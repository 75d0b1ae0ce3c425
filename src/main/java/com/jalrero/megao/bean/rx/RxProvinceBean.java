/*
 * Holds province_list, city_list and district_list, all lists of RxCityListBean; nothing links an
 * entry in one list to an entry in another, and any of them may be null.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

public class RxProvinceBean {
    private List<RxCityListBean> province_list;
    private List<RxCityListBean> city_list;
    private List<RxCityListBean> district_list;

    public List<RxCityListBean> getProvince_list() {
        return province_list;
    }

    public void setProvince_list(List<RxCityListBean> province_list) {
        this.province_list = province_list;
    }

    public List<RxCityListBean> getCity_list() {
        return city_list;
    }

    public void setCity_list(List<RxCityListBean> city_list) {
        this.city_list = city_list;
    }

    public List<RxCityListBean> getDistrict_list() {
        return district_list;
    }

    public void setDistrict_list(List<RxCityListBean> district_list) {
        this.district_list = district_list;
    }
}
