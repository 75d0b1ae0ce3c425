package com.jalrero.megao.bean.api;

/**
 * Request body of the module API (members from their callers).
 */
public class ApiJoinCarBean {

    private String goods_id;
    private String prod_id;
    private int number;

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setProd_id(String prod_id) {
        this.prod_id = prod_id;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
