/*
 * Holds a full-reduction promotion. data carries its name, title, threshold, image, stacking flag
 * and preferential price. list carries a paged goods list as ApiGoodsDetailsBean.Data items, plus
 * last_page and current_page. All fields are public and have no accessors.
 */
package com.jalrero.megao.entity;

import com.jalrero.megao.base.bean.ApiBaseBean;
import com.jalrero.megao.entity.goods.ApiGoodsDetailsBean;

import java.util.ArrayList;

/**
 * Description: 满减活动
 */
public class FullReductionData extends ApiBaseBean {
    public Data data;
    public GoodsList list;

    public static class Data {
        public String fra_name;
        public String fra_title;
        public String fra_critical_num;
        public String image;
        public int fra_is_overlying;
        /**
         * A double here, while GoodsList holds the preferential price as a String, so the same
         * kind of value appears in two types.
         */
        public double fra_preferential_price;
        public String show_category;
    }

    public static class GoodsSku {
        public String goods_id;
        public String sale_price;
    }

    public static class GoodsList {
        /**
         * Page bounds for the goods list; nothing here checks that current_page does not exceed
         * last_page.
         */
        public int last_page;
        public int current_page;
        public String fra_id;
        public String fra_name;
        public String restrict_num;
        public String fra_title;
        public String fra_critical_num;
        public String fra_preferential_price;
        /**
         * An int flag paired with restrict_num, which is kept as a String.
         */
        public int is_restrict;
        public ArrayList<ApiGoodsDetailsBean.Data> data;
    }
}
