/*
 * Groups a cover image with its activity and new-goods logo strings, all three set by the
 * constructor.
 */
package com.jalrero.megao.entity.goods;

public class GoodsDetailPictureBean {

  public String activity_logo;
  public String new_goods_logo;
  public String cover;

  public GoodsDetailPictureBean(String activity_logo, String new_goods_logo, String cover) {
    this.activity_logo = activity_logo;
    this.new_goods_logo = new_goods_logo;
    this.cover = cover;
  }
}
