/*
 * Wraps an address response that can carry a single ApiAddressBean in data, a list of them in
 * list, or both. Each field stays null until it is set.
 */
package com.jalrero.megao.entity.area;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

public class ApiAddressListBean extends ApiBeanAbstact {

    private ApiAddressBean data;
    private List<ApiAddressBean> list;

    public ApiAddressBean getData() {
        return data;
    }

    public void setData(ApiAddressBean data) {
        this.data = data;
    }

    public List<ApiAddressBean> getList() {
        return list;
    }

    public void setList(List<ApiAddressBean> list) {
        this.list = list;
    }
}
