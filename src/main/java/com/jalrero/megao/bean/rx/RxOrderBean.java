/*
 * Holds one order's id, status, split flag, goods count and amount, plus its goods as RxGoodBean
 * objects. Every field is read-only and is declared just above its getter.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

/**
 * Response data of the module API (members from their callers).
 */
public class RxOrderBean {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    private int order_status;

    public int getOrder_status() {
        return order_status;
    }

    private int is_split;

    public int getIs_split() {
        return is_split;
    }

    /**
     * goods_num and order_amount are text, so totals need parsing. goods_num is kept apart from
     * the size of goods_list.
     */
    private String goods_num;

    public String getGoods_num() {
        return goods_num;
    }

    private String order_amount;

    public String getOrder_amount() {
        return order_amount;
    }

    private List<RxGoodBean> goods_list;

    public List<RxGoodBean> getGoods_list() {
        return goods_list;
    }
}
