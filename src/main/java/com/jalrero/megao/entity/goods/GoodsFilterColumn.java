/*
 * Describes one column of a goods filter: a title, its filter items and a type code that tells
 * labels, brands, properties and categories apart. The constructors are private, so outside code
 * builds a column only through the four static factories, each of which fixes the matching type
 * constant; the setters can still change any field afterwards.
 */
package com.jalrero.megao.entity.goods;

import java.util.List;

/** 筛选用的bean */
public class GoodsFilterColumn {

  /** 标签类型 属性 */
  public static final int TYPE_LABLE = 1;
  /** 品牌 */
  public static final int TYPE_BRAND = 2;
  /** 属性 */
  public static final int TYPE_PROPERTY = 3;

  /** 分类 */
  public static final int TYPE_CATE = 4;

  private GoodsFilterColumn() {}

  /**
   * Stores list as given without copying it, so later changes to that list show in the column.
   */
  private GoodsFilterColumn(String name, List<GoodsFilterItem> list, int type) {
    this.name = name;
    this.type = type;
    this.list = list;
  }

  /** 生成标签列表 */
  public static GoodsFilterColumn generateLabaleColum(String name, List<GoodsFilterItem> list) {
    return new GoodsFilterColumn(name, list, TYPE_LABLE);
  }

  /** 生成品牌列表 */
  public static GoodsFilterColumn generateBrandColumn(String name, List<GoodsFilterItem> list) {
    return new GoodsFilterColumn(name, list, TYPE_BRAND);
  }

  /** 生成属性列表 */
  public static GoodsFilterColumn generatePropertyColumn(String name, List<GoodsFilterItem> list) {
    return new GoodsFilterColumn(name, list, TYPE_PROPERTY);
  }

  /** 生成分类列表 */
  public static GoodsFilterColumn generateCateColumn(String name, List<GoodsFilterItem> list) {
    return new GoodsFilterColumn(name, list, TYPE_CATE);
  }

  /** 筛选item 标题 */
  private String name;

  public List<GoodsFilterItem> getList() {
    return list;
  }

  public String getName() {
    return name;
  }

  public int getType() {
    return type;
  }

  public void setList(List<GoodsFilterItem> list) {
    this.list = list;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setType(int type) {
    this.type = type;
  }

  /**
   * Holds 1 to 4 when built by a factory, but setType accepts any int.
   */
  private int type;
  private List<GoodsFilterItem> list;
}
