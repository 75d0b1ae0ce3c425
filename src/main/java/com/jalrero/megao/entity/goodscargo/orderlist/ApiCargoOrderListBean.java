/*
 * Holds one page of purchase orders: list gives current_page, last_page and the orders, and each
 * order carries its status, totals, payment method, payment and shipping flags and the goods lines
 * it contains. Most string fields start as empty strings, so when an object is made through its
 * no-arg constructor and a field is never filled, it reads as "" rather than null; id,
 * purchase_order_id, goods_cover and the count fields of an order have no default and may be null.
 */
package com.jalrero.megao.entity.goodscargo.orderlist;

import com.jalrero.megao.base.bean.ApiBaseBean;

import java.util.List;

public class ApiCargoOrderListBean extends ApiBaseBean {

  public static class Goods {
    public String id;
    public String goods_id = "";
    public String sku_id = "";
    public String erp_color = "";
    public String erp_size = "";
    public String sku_color = "";
    public String sku_size = "";
    public String purchase_order_id; // 共购订单id
    public String goods_name = "";
    public String sku_name = "";
    public String num = "";
    public double unit_price;
    public String goods_cover;
  }

  public static class Data {
    public String id;
    public int status; // 订单状态
    public String status_name = "";
    public String order_sn = "";
    public String goods_num; // 商品数量
    public String total_num; // 商品总数
    public double total_price; // 订单总价
    public String addressee_name; // 收货人姓名
    public String actual_price; // 实际支付款
    public int pay_method; // 支付方式
    public String currency_unit_pre;
    public List<Goods> goods;
    public double goods_price;
    public double paid_price; // 定金
    public int express_status; // 1 未发货(不可点击) 2 已发货(可点击)
    public int pay_status; // 1-待付款，2-已付款
    public double order_price; // 订金
    public long created_at;
  }

  public static class ListData {
    public int current_page; // 当前页
    public List<Data> data;
    public int last_page;
  }

  public ListData list;
}
