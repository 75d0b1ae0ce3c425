/*
 * Flat holder of three private string ids, flag_id, cate_id and tag_id, each read and written by
 * its own getter and setter with no checks or defaults.
 */
package com.jalrero.megao.bean.api;

public class ApiShareBean {

    private String flag_id;
    private String cate_id;
    private String tag_id;

    public String getFlag_id() {
        return flag_id;
    }

    public void setFlag_id(String flag_id) {
        this.flag_id = flag_id;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }
}
