/*
 * Shared jump-target fields. BannerItem and ApiHomeDataBean.DetailData extend it to inherit them;
 * being abstract, it is never instantiated on its own.
 */
package com.jalrero.megao.entity.home;

public abstract class BaseJumpDataBean {
    //用户跳转H5的链接
    public String link;
    /**
     * 用于跳转店铺自定义页面
     */
    public String link_shop_page_id;
    /**
     * 商品id
     */
    public String goods_id;
    /**
     * 代发货商品，活动
     */
    public int activity_id;
    /**
     * 代发货商品规格id
     */
    public String fra_id;
    //根据这个id跳转
    public String id;
}
