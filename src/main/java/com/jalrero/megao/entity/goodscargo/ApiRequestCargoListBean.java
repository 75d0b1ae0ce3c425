/*
 * Holds a page of purchase requests: data carries the top banner image, and list carries
 * current_page, last_page and one row per request with its cover, price, quantity, property,
 * review and payment status and remaining pay time.
 */
package com.jalrero.megao.entity.goodscargo;

import com.jalrero.megao.base.bean.ApiBaseBean;

import java.util.List;

public class ApiRequestCargoListBean extends ApiBaseBean {
  public static class Data {
    public String id;
    public String cover; // 商品图片,
    public String name; // "商品名称",
    public double price; // 商品价格,
    public int pay_status; // 支付状态:0-待上传支付凭证;1-待付款;2-已付款-待排单;3-已付款-待采购;4-已付款-待到货;5-已付款-待录入发货信息;6-等待商家取件换货;7-已付款-待客户妥投;8-已完成(已妥投);9-已付款-收货异常
    public int examine_status; // 审核状态 1-待审核 2-审核通过 4-审核未通过
    public String num; // 数量
    public int remain_time; // 剩余支付时间
    public String purchase_order_id; // 共购订单id
    public String property; // 商品属性
    public String currency_unit_pre; // 货币单位
  }

  public static class CargoData {
    public String banner; // 顶部背景图
  }

  public static class CargoList {
    public int current_page; // 当前页
    public List<Data> data;
    public int last_page; // 最后一页
  }

  public CargoData data;
  public CargoList list;
}
