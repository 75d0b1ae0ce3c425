package com.jalrero.megao.entity.order;

import java.util.List;

/**
 * What a settlement posts as JSON: either the cart lines the server returned for settlement, or
 * one goods' sku and count; with the address or pickup point, credits, payer and remark.
 */
public class OrderSettlementCartBean {
    public List<ApiOrderSettlementBean.SettlementPostData> cart;
    public int goods_id;
    public int sku_id;
    public int num;
    public String fraId;
    public int user_subscriber_id;
    public String desc;
    public String address_id;
    public String pickup_id;
    public String use_credits;
    public String credits_goods_id;
    public String device;
}
