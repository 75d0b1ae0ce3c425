/*
 * Holds one collected page entry as get/set properties: its id, a link bean, an image string, a
 * name and the time it was added. No value is validated, so every field stays null until it is
 * set.
 */
package com.jalrero.megao.bean.rx;

public class RxCollectPageBean {

    private String page_id;
    /**
     * The link is a structured RxUrlBean, while page_img is only a string.
     */
    private RxUrlBean page_url;
    private String page_img;
    private String page_name;
    private String add_time;

    public String getPage_id() {
        return page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public RxUrlBean getPage_url() {
        return page_url;
    }

    public void setPage_url(RxUrlBean page_url) {
        this.page_url = page_url;
    }

    public String getPage_img() {
        return page_img;
    }

    public void setPage_img(String page_img) {
        this.page_img = page_img;
    }

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
