/*
 * Describes one goods in full: base details, prices, numeric flags, an optional seckill block,
 * gallery and label lists, and two attribute views. goods_attr lists attribute names with their
 * selectable values. goods_attr_s lists concrete products with price, amount and value strings.
 * Each field sits just above its getter, and is_collect is the only one that can be changed.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

/**
 * Response data of the module API (members from their callers).
 */
public class RxGoodDetailsBean {
    private String goods_id;

    public String getGoods_id() {
        return goods_id;
    }

    private String goods_name;

    public String getGoods_name() {
        return goods_name;
    }

    private String brand_id;

    public String getBrand_id() {
        return brand_id;
    }

    private String brand_name;

    public String getBrand_name() {
        return brand_name;
    }

    private String goods_thumb;

    public String getGoods_thumb() {
        return goods_thumb;
    }

    private String shop_price;

    public String getShop_price() {
        return shop_price;
    }

    private String market_price;

    public String getMarket_price() {
        return market_price;
    }

    /**
     * max_discounts_price is a separate string from shop_price and market_price, and nothing in
     * this class relates them.
     */
    private String max_discounts_price;

    public String getMax_discounts_price() {
        return max_discounts_price;
    }

    private String introduction;

    public String getIntroduction() {
        return introduction;
    }

    private String description;

    public String getDescription() {
        return description;
    }

    /**
     * is_collect is the only field with a setter, so a caller can update the collected state on
     * this object.
     */
    private int is_collect;

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    private int is_svip_goods;

    public int getIs_svip_goods() {
        return is_svip_goods;
    }

    private int is_seckill;

    public int getIs_seckill() {
        return is_seckill;
    }

    private int is_erp;

    public int getIs_erp() {
        return is_erp;
    }

    /**
     * If nothing sets seckill_data it stays null, so check it before calling getSeckill_price.
     */
    private SeckillDataBean seckill_data;

    public SeckillDataBean getSeckill_data() {
        return seckill_data;
    }

    private List<String> goods_gallery;

    public List<String> getGoods_gallery() {
        return goods_gallery;
    }

    private List<String> label_arr;

    public List<String> getLabel_arr() {
        return label_arr;
    }

    private List<GoodsAttrBean> goods_attr;

    public List<GoodsAttrBean> getGoods_attr() {
        return goods_attr;
    }

    private List<GoodsAttrSBean> goods_attr_s;

    public List<GoodsAttrSBean> getGoods_attr_s() {
        return goods_attr_s;
    }

    public static class SeckillDataBean {
        private String seckill_price;

        public String getSeckill_price() {
            return seckill_price;
        }
    }

    /**
     * Each attribute name carries a list of values, and each value has a name and an image.
     */
    public static class GoodsAttrBean {
        private String name;

        public String getName() {
            return name;
        }

        private List<ValueBean> value;

        public List<ValueBean> getValue() {
            return value;
        }

        public static class ValueBean {
            private String name;

            public String getName() {
                return name;
            }

            private String img;

            public String getImg() {
                return img;
            }
        }
    }

    /**
     * The value list uses ValueBeanX, a different nested type from GoodsAttrBean.ValueBean, which
     * holds only a value string.
     */
    public static class GoodsAttrSBean {
        private String prod_id;

        public String getProd_id() {
            return prod_id;
        }

        private String price;

        public String getPrice() {
            return price;
        }

        /**
         * price and amount are strings, so any stock or price check must parse them first.
         */
        private String amount;

        public String getAmount() {
            return amount;
        }

        private List<ValueBeanX> value;

        public List<ValueBeanX> getValue() {
            return value;
        }

        public static class ValueBeanX {
            private String value;

            public String getValue() {
                return value;
            }
        }
    }
}
