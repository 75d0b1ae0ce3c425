/*
 * Response data for a brand page, read from keys matching the field names: the brand's texts and
 * pictures, coll_num and is_collect, and goods_list as RxGoodBean entries.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

/**
 * A brand page: the brand, whether the user follows it, and a page of its goods.
 */
public class RxBrandListDateBean {
    private String brand_id;
    private String brand_name;
    private String brand_img;
    private String brand_logo;
    private String brand_describe;
    private int coll_num;
    private int is_collect;
    private List<RxGoodBean> goods_list;

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_img() {
        return brand_img;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public String getBrand_describe() {
        return brand_describe;
    }

    public int getColl_num() {
        return coll_num;
    }

    /**
     * coll_num and is_collect are the only writable fields, so the count and state shown can be
     * changed in place without a new response.
     */
    public void setColl_num(int coll_num) {
        this.coll_num = coll_num;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public List<RxGoodBean> getGoods_list() {
        return goods_list;
    }
}
