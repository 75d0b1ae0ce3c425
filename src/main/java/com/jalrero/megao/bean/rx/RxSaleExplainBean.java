/*
 * Groups a shop name, market, phone, a setting flag and a nested RxUrlBean as plain pass-through
 * properties.
 */
package com.jalrero.megao.bean.rx;

public class RxSaleExplainBean {

    private String shop_name;
    private String shop_market;
    private String shop_tel;
    /**
     * Unlike the int is_set in RxSetShopBean, this flag is a String, so checks need string
     * equality rather than numeric comparison, and null means it was never set.
     */
    private String is_set;
    private RxUrlBean explain;

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_market() {
        return shop_market;
    }

    public void setShop_market(String shop_market) {
        this.shop_market = shop_market;
    }

    public String getShop_tel() {
        return shop_tel;
    }

    public void setShop_tel(String shop_tel) {
        this.shop_tel = shop_tel;
    }

    public String getIs_set() {
        return is_set;
    }

    public void setIs_set(String is_set) {
        this.is_set = is_set;
    }

    public RxUrlBean getExplain() {
        return explain;
    }

    public void setExplain(RxUrlBean explain) {
        this.explain = explain;
    }

}
