/*
 * Models a paged cart response. DataList carries the total, the page size and the page numbers,
 * refund text, and a GoodsList in which valid items are grouped into ShopCartZone entries while
 * invalid items form a flat list. All fields are public and have no accessors, so callers read and
 * write them directly. Zones and items also carry local state such as selected, select_num and
 * allZoneSelected next to the received values.
 */
package com.jalrero.megao.entity.cart;

import com.jalrero.megao.base.bean.ApiBaseBean;

import java.util.List;

public class ShopCartDataBean extends ApiBaseBean {


    public DataList list;

    public static class DataList {
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public GoodsList list;
        public RefundTis refund_tis;
    }

    public static class RefundTis {
        public String title;
        public String content;
    }

    public static class GoodsList {
        /**
         * normal nests items one level deeper, inside each zone's fra_zone_goods_list, than
         * invalid does. Code that walks both lists therefore needs two loops for normal and one
         * for invalid.
         */
        public List<ShopCartZone> normal;
        public List<ShopCartItem> invalid;
    }

    public static class ShopCartZone {
        public String fra_id;
        public String pick_card;
        public String fra_name;
        /**
         * The zone price is a long here, while fra_critical_num is held as a String.
         */
        public long fra_preferential_price;
        public String fra_explain_text;
        public String fra_critical_num;
        public String fra_title;
        public int fra_is_overlying;
        public List<ShopCartItem> fra_zone_goods_list;
        /**
         * select_num is a long that starts at 0. Nothing in this class keeps it in step with the
         * items' selected flags.
         */
        public long select_num;
        public boolean allZoneSelected;//是否全选自购区

    }

    public static class ShopCartItem {
        /**
         * Fields initialised to "" read as an empty string before assignment. Fields without an
         * initialiser, such as is_sku and goods_status, read as null.
         */
        public String id = "";
        public String user_id = "";
        public String shop_user_id = "";
        public String goods_id = "";
        public String sku_id = "";
        public String name = "";
        public String cover = "";
        public String property = "";//商品属性
        public int num;
        /**
         * sale_price is a long here, while ApiCartBean.CartItem uses a double for the key of the
         * same name.
         */
        public long sale_price;
        public String is_sku;
        public String goods_status;//活动状态
        public int is_warehouse;
        public int is_bonded_warehouse;//是否保税仓商品
        public String erp_status = "";
        public double warehouse_price;
        public String new_goods_logo;
        public String activity_logo;
        public String is_shop_tpl;
        public int goods_source;
        public String fra_zone_time = "";
        public int is_restrict;
        public String restrict_num = "";
        public int stock; //库存
        public int is_sell_out;//是否售尽
        public String replenishment_tips = "";
        public String invalid_reason = "";//失效原因
        public String activity_start_time;
        public String activity_end_time;
        public int start_shooting_num;
        public String shop_sale_price;
        public int reduction_price;//VVIP省钱
        public List<GoodsProperty> property_comb;

        /**
         * isMaxSlectedNum, selected and isAdd start false on every new item.
         */
        public boolean isMaxSlectedNum = false;

        public long created_at;
        public long updated_at;
        public boolean selected;
        public boolean isAdd;
    }

    public static class GoodsProperty {
        public String sku_property_id;
        public String sku_property_value_id;
        public String sku_property_name;
        public String sku_property_value_name;
        public String sku_id;
    }


}
