package com.jalrero.megao.bean.rx;

/**
 * Response data of the module API (members from their callers): a province, city or district and
 * the id of the one it lies in.
 */
public class RxCityListBean {
    private String id;
    private String region_name;
    private String pid;

    public String getId() {
        return id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getPid() {
        return pid;
    }
}
