/*
 * Holds the payment detail of one purchase request: the price figures, review and payment status,
 * the chosen delivery, the product and SKU picked, the shipping address with its ID card status
 * and number, credits typed from the order settlement bean and an optional pickup point. Every
 * field is public except pickup, which is private and read only through getPickup.
 */
package com.jalrero.megao.entity.goodscargo.pay;

import com.jalrero.megao.base.bean.ApiBaseBean;
import com.jalrero.megao.entity.order.ApiOrderSettlementBean;
import com.jalrero.megao.entity.order.ApiPointListBean;

public class ApiCargoPayDetailBean extends ApiBaseBean {
  public static class Address {
    /**
     * Address text parts start empty, so unset ones read as "" when built by the no-arg
     * constructor; address, id, the ID card images and the region ids have no default and may be
     * null.
     */
    public String phone = "";
    public String address;
    public String province = "";
    public String city = "";
    public String postcode = "";
    public String district = "";
    public String town = "";
    public int is_default; // 0,1
    public String consignee = "";
    public String id;
    public String idcard_front; //身份证正面照片
    public String idcard_verso;   //身份证反面照片
    public int idcard_status; //身份证上传状态 1-待上传 2-待审核 4-审核未通过 8-审核通过
    public String province_id;
    public String city_id;
    public String town_id;
    public String district_id;

    public int is_show_idcard_no_tips; // 是否文字提示关闭身份证号填写 是否文字提示 1-否 0-是
    public String idcard_number = "";
  }

  public static class GoodsInfo {
    public String id;
    public String name; // 商品名称
  }

  public static class GoodsSkuInfo {
    public String id;
    public String color;
    public String size;
    public String images;
  }

  public static class Data {

    public String id;
    public String purchase_goods_id; // 产品信息id
    public String purchase_goods_sku_id; // 规格信息id
    public String goods_apply; // 商品名称
    public String delivery_method; // 配送方式:人工打包、改色发货、换色发货、韩国发货
    public double pay_price; // 应付款
    public int pay_status; // 支付状态:1-待付款，2-已付款
    public int examine_status; // 审核状态 1-待审核 2-审核通过 4-审核未通过
    public String choice_delivery; // 自配送提货还是快递配送
    public long remain_time;  // 相对支付完成时间剩余时间
    public double examine_price; // 审核价格
    public String examine_num; // 审核价格规格
    public int is_show_idcard_no_tips;  // 是否文字提示关闭身份证号填写 是否文字提示 1-否 0-是

    public String currency_unit_pre; // 货币符号/单位
    public GoodsInfo goods_info;
    public GoodsSkuInfo goods_sku_info;
    public Address address;
    public ApiOrderSettlementBean.CreditsData credits;
    public double goods_total_price; // 商品总额
    public double sum_price; // 应付款
    public double pay_express_price;

    /**
     * Typed as an entry of the point list bean, so a pickup location has the same shape as an item
     * of that list.
     */
    private ApiPointListBean.ApiPointListItem pickup;

    public ApiPointListBean.ApiPointListItem getPickup() {
      return pickup;
    }
  }

  public Data data;
}
