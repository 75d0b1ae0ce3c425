/*
 * Describes one cart line sent with a warehouse order: cart id, SKU id, minimum sale quantity,
 * chosen quantity and name, all public. Nothing here checks selectNum against start_shooting_num.
 */
package com.jalrero.megao.entity;

/**
 * <b>仓库</b>下单要提交的商品的bean
 *
 */
public class WarehouseSettlmentBean {

    /*    "cart_id": 购物车ID
          "sku_id":  商品SKUID
          "start_shooting_num": 起售数量
          "num": 选中数量
          "name": 名称 */

    public String cartID;
    public String goodsId;
    public int start_shooting_num;
    public int selectNum;
    public String name;


    /**
     * Arguments go to the fields in this order; goodsId receives the SKU id.
     */
    public WarehouseSettlmentBean(String cartID, String goodsId, int start_shooting_num, int selectNum, String name) {
        this.cartID = cartID;
        this.goodsId = goodsId;
        this.start_shooting_num = start_shooting_num;
        this.selectNum = selectNum;
        this.name = name;
    }

    public WarehouseSettlmentBean() {
    }

}
