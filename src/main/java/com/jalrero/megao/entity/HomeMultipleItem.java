/*
 * Models one row of the home page's multi-layout list. getItemType returns the type int, which the
 * adapter library's MultiItemEntity interface uses to choose a layout. Each of the three
 * constructors sets the type: a floor row with ApiIndex_Details data, a title row with title and
 * subtitle, or a category column with a CateItem list. Fields that the chosen constructor does not
 * set stay null.
 */
package com.jalrero.megao.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalrero.megao.entity.index.ApiIndexBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * <b>首页多布局 - 实体</b>
 */
public class HomeMultipleItem implements MultiItemEntity {

    /**
     * 类型 - 栏目
     */
    public static final int TTYPE_CATE_COLUMN = 1;

    /**
     * 类型 - 标题
     */
    public static final int TYPE_TITLE = -1;
    /**
     * 类型 - 顶部banner
     */
    public static final int TYPE_BANNER = 11;
    /**
     * 类型 - 分类导航
     */
    public static final int TYPE_CLASSIFY_NAV = 12;
    /**
     * 类型 - 单个图片
     */
    public static final int TYPE_SINGLE_ONE_IMAGE = 2;
    /**
     * 类型 - 【一左二右】 图片
     */
    public static final int TYPE_ONE_LEFT_TWO_RIGHT_IMAGE = 3;
    /**
     * 类型 - 【两左一右】 图片
     */
    public static final int TYPE_TWO_LEFT_ONE_RIGHT_IMAGE = 4;
    /**
     * 类型 - 【带文案】 横向列表-图片
     */
    public static final int TYPE_MORE_IMAGE = 5;
    /**
     * 类型 - 【带文案】 更多品牌
     */
    public static final int TYPE_MORE_BRAND = 6;
    /**
     * 类型 - 【带文案】 横向列表-商品
     */
    public static final int TYPE_HORIZONTAL_GOODS = 7;
    /**
     * 类型 - 【带标题】 一上三下 商品
     */
    public static final int TYPE_ONE_TOP_THREE_BOTTOM_GOODS = 8;
    /**
     * 类型 - 【带标题】 一上 横滚下 商品
     */
    public static final int TYPE_ONE_TOP_HORIZONTAL_BOTTOM_GOODS = 9;
    /**
     * 类型 - 更多商品
     */
    public static final int TYPE_MORE_GOODS = 10;
    /**
     * 类型 - 被遮挡的跨度铺位
     */
    public  static final int TYPE_SPAN_EMPTY = 13;
    /**
     * 楼层数据
     */
    private ApiIndexBean.ApiIndex_Details data;
    /**
     * 标题与子标题
     */
    private String title;
    private String subtitle;

    /**
     * Set only by the list constructor; null for floor and title rows.
     */
    private List<ApiIndexBean.CateItem> mCateList;

    /**
     * The type is stored unchecked, so any int is accepted, including the title and column
     * constants handled by the other constructors.
     */
    public HomeMultipleItem(int type, ApiIndexBean.ApiIndex_Details data) {
        this.type = type;
        this.data = data;
    }

    public List<ApiIndexBean.CateItem> getCateList() {
        return mCateList;
    }

    public ApiIndexBean.ApiIndex_Details getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Declared after the constructors; this is fine because the field has no initializer, and each
     * constructor assigns it.
     */
    @HomeMultiType
    private int type;

    /**
     * Makes a TYPE_TITLE row; data and the category list remain null.
     */
    public HomeMultipleItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.type = TYPE_TITLE;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getCateList.
     */
    public HomeMultipleItem(List<ApiIndexBean.CateItem> cateList) {
        mCateList = cateList;
        this.type = TTYPE_CATE_COLUMN;
    }

    /**
     * Source retention with no members: the compiler discards it, and it does not limit type to
     * the listed constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HomeMultiType {
    }
}
