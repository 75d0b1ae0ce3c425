/*
 * A plain pair of SKU id and quantity for placing an order from goods details; the no-argument
 * constructor leaves sku_id null and num 0.
 */
package com.jalrero.megao.entity;

/**
 * Description 商品详情进入下单的,简易实体
 */
public class JumpWarehouseOrderBean {
    // {"sku_id":"...","num":1}

    public String sku_id;
    public int num;

    public JumpWarehouseOrderBean(String sku_id, int num) {
        this.sku_id = sku_id;
        this.num = num;
    }

    public JumpWarehouseOrderBean() {
    }
}
