/*
 * Holds similar-goods rows in data, each with a cover, id, name and a whole-number sale_price,
 * beside a separate list field.
 */
package com.jalrero.megao.entity.goods;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

public class ApiSimilarGoodsBean extends ApiBeanAbstact {
  public static class SimilarListItem {

  }

  public static class SimilarGoodsData {
    public String cover;
    public String id;
    public String name;
    public int sale_price;
  }

  public List<SimilarListItem> list;
  public List<SimilarGoodsData> data;
}
