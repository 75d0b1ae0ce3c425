/*
 * Builds goods filter columns from label, brand and SKU property lists, and reads back the
 * selected item ids of a column. buildFilterColumns turns each source item into a GoodsFilterItem
 * holding its id and name. getSelectedIds joins the ids the user has selected in one column.
 */
package com.jalrero.megao.util;

import com.jalrero.megao.entity.goods.ApiBrandValueListBean;
import com.jalrero.megao.entity.goods.ApiGoodsLableListBean;
import com.jalrero.megao.entity.goods.ApiSkuValueListBean;
import com.jalrero.megao.entity.goods.GoodsFilterColumn;
import com.jalrero.megao.entity.goods.GoodsFilterItem;

import java.util.ArrayList;
import java.util.List;

public class FilterUtils {


    /**
     * Appends the id plus a comma for each selected item, then drops the last comma, so items 3
     * and 7 selected give "3,7"; with nothing selected, the buffer stays empty.
     */
    public static StringBuffer getSelectedIds(GoodsFilterColumn column) {
        StringBuffer ids = new StringBuffer();
        for (GoodsFilterItem lable : column.getList()) {
            if (lable.isSelected()) {
                ids.append(lable.getId()).append(",");
            }
        }
        if (ids.length() > 0) ids.deleteCharAt(ids.length() - 1);
        return ids;
    }


    public static List<GoodsFilterColumn> buildFilterColumns(List<ApiBrandValueListBean.ApiBrandValueItem> mBrandValueList,
                                                             List<ApiSkuValueListBean.ApiSkuValueItem> mSkuValueList,
                                                             List<ApiGoodsLableListBean.LableItem> goodsLableItem) {

        // Columns come out in a fixed order: labels, then brands, then one column per SKU
        // property; a null or empty source list adds no column.
        List<GoodsFilterColumn> columns = new ArrayList<>();
        if (goodsLableItem != null && goodsLableItem.size() > 0) {
            // 创建标签列数据
            List<GoodsFilterItem> lables = new ArrayList<>();
            for (ApiGoodsLableListBean.LableItem lable : goodsLableItem) {
                lables.add(new GoodsFilterItem(lable.getId(), lable.getName()));
            }
            columns.add(GoodsFilterColumn.generateLabaleColum("标签", lables));
        }
        if (mBrandValueList != null && mBrandValueList.size() > 0) {
            // 创建品牌列数据
            List<GoodsFilterItem> brands = new ArrayList<>();
            for (ApiBrandValueListBean.ApiBrandValueItem brand : mBrandValueList) {
                brands.add(new GoodsFilterItem(brand.getId(), brand.getName()));
            }
            if (brands.size() > 0)
                columns.add(GoodsFilterColumn.generateBrandColumn("品牌", brands));
        }
        if (mSkuValueList != null && mSkuValueList.size() > 0) {
            // Each SKU entry becomes its own column, titled with the entry's name and listing its
            // property values.
            for (ApiSkuValueListBean.ApiSkuValueItem propertyName : mSkuValueList) {
                List<GoodsFilterItem> propertys = new ArrayList<>();
                for (ApiSkuValueListBean.ApiSkuValueItem property : propertyName.getProperty_value()) {
                    propertys.add(new GoodsFilterItem(property.getId(), property.getName()));
                }
                // Added even when the entry has no values, which gives an empty column.
                columns.add(GoodsFilterColumn.generatePropertyColumn(propertyName.getName(), propertys));
            }
        }

        return columns;
    }

}
