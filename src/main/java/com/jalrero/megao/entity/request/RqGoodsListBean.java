/*
 * Holds the opening arguments of the goods filter list in one object that can travel whole in an
 * Intent extra or Bundle, since it is Serializable and every field is a String, int or boolean.
 * Callers fill it through one of the three constructors and then the setters, and the list screen
 * reads the title and the narrowing ids back through the getters. A narrowing value that is never
 * set stays null, or 0 for activity_id, or false for the flags.
 */
package com.jalrero.megao.entity.request;

import java.io.Serializable;

/**
 * What the goods filter list is opened with: its title, and what narrows the list (categories,
 * brand, name, activity, notice, banner, start ad or index section).
 */
public class RqGoodsListBean implements Serializable {

    private String pageTitle;
    private String first_cate_id;
    private String second_cate_id;
    private String third_cate_id;
    /**
     * checkAll, search and needBanner have no getter here. checkAll and needBanner can be changed
     * after construction, but search is set only through the seven-argument constructor.
     */
    private boolean checkAll;
    private boolean search;
    private boolean needBanner;
    /**
     * isFilter is public and has no accessor, so it is read and written directly on the object.
     */
    public boolean isFilter;
    private int activity_id;
    private String shop_index_details_id;
    private String notice_id;
    private String appstart_id;
    private String banner_id;
    private String preset_brand_id;
    private String name;

    public RqGoodsListBean() {
    }

    /**
     * Sets the title only. The categories stay null and the three flags stay false, as with the
     * empty constructor.
     */
    public RqGoodsListBean(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    /**
     * Sets the title, the three category ids and the three flags at once. Activity, notice,
     * banner, start ad, index section, brand and name are left to the setters.
     */
    public RqGoodsListBean(String pageTitle, String firstCateId, String secondCateId, String thirdCateId,
                           boolean checkAll, boolean search, boolean needBanner) {
        this.pageTitle = pageTitle;
        this.first_cate_id = firstCateId;
        this.second_cate_id = secondCateId;
        this.third_cate_id = thirdCateId;
        this.checkAll = checkAll;
        this.search = search;
        this.needBanner = needBanner;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setCheckAll(boolean checkAll) {
        this.checkAll = checkAll;
    }

    public void setNeedBanner(boolean needBanner) {
        this.needBanner = needBanner;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public void setShop_index_details_id(String shop_index_details_id) {
        this.shop_index_details_id = shop_index_details_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public void setAppstart_id(String appstart_id) {
        this.appstart_id = appstart_id;
    }

    public void setBanner_id(String banner_id) {
        this.banner_id = banner_id;
    }

    public void setPreset_brand_id(String preset_brand_id) {
        this.preset_brand_id = preset_brand_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getFirst_cate_id() {
        return first_cate_id;
    }

    public String getSecond_cate_id() {
        return second_cate_id;
    }

    public String getThird_cate_id() {
        return third_cate_id;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public String getShop_index_details_id() {
        return shop_index_details_id;
    }

    public String getNotice_id() {
        return notice_id;
    }

    public String getAppstart_id() {
        return appstart_id;
    }

    public String getBanner_id() {
        return banner_id;
    }

    public String getPreset_brand_id() {
        return preset_brand_id;
    }

    public String getName() {
        return name;
    }
}
