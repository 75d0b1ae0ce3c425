/*
 * Holds one page of goods: list carries current_page, last_page and the rows, and each row carries
 * its cover, name, sale and shop prices, sold-out and purchase-limit flags, optional SKU prices
 * and fra_ fields.
 */
package com.jalrero.megao.entity.goods;

import com.jalrero.megao.base.bean.ApiBaseBean;

import java.util.List;

public class ApiGoodsListBean extends ApiBaseBean {
  public static class ApiGoodsSkuItem {
    public String goods_id;
    public double sale_price;
  }

  public static class Data {
    public String cover;
    public String id;
    public String name;
    public int is_sell_out; // 1是售罄
    public double sale_price;
    public double shop_sale_price;
    public String warehouse; // 1是韩国 0中国
    public String activity_logo;
    public String new_goods_logo;
    public List<ApiGoodsSkuItem> skus;
    public int is_restrict; // 是否限购商品 1-是，0-否
    /**
     * Kept as a string, so the no-limit value "0" has to be compared as text or parsed before use.
     */
    public String restrict_num; // 限购数量 若为0标识无限购
    public String fra_title;
    public String fra_id;
    public String fra_name;
    public double fra_preferential_price;
    public String fra_critical_num; // 临界值
  }

  public static class GoodsListItem {
    public int current_page;
    public List<Data> data;
    public int last_page;
  }

  public GoodsListItem list;
}
