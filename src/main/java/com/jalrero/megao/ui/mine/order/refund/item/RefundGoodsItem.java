/*
 * Wraps each entry of a refund goods list with a row type. BaseMultiItemQuickAdapter reads that
 * type through getItemType to choose the row's layout.
 */
package com.jalrero.megao.ui.mine.order.refund.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalrero.megao.entity.order.ApiNewRefundGoodsListBean;

import java.util.ArrayList;
import java.util.List;

public class RefundGoodsItem implements MultiItemEntity {

    public static final int TYPE_TITLE = 1;
    public static final int TYPE_GOODS = 2;

    private int itemType;

    public ApiNewRefundGoodsListBean.GoodsList goods;

    public RefundGoodsItem(int itemType, ApiNewRefundGoodsListBean.GoodsList fraGoodsList) {
        this.itemType = itemType;
        this.goods = fraGoodsList;
    }

    /**
     * Returns null when the bean or its list is null or the list is empty; otherwise it returns
     * one item per entry, in order. An entry whose pick_card is "fra_zone" becomes TYPE_TITLE, and
     * any other entry, including one with a null pick_card, becomes TYPE_GOODS.
     */
    public static List<RefundGoodsItem> buildItems(ApiNewRefundGoodsListBean bean) {
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            List<RefundGoodsItem> itemList = new ArrayList<>();

            for (int i = 0; i < bean.getList().size(); i++) {
                ApiNewRefundGoodsListBean.GoodsList list = bean.getList().get(i);
                if ("fra_zone".equals(list.getPick_card())) {
                    itemList.add(new RefundGoodsItem(TYPE_TITLE, list));
                } else {
                    itemList.add(new RefundGoodsItem(TYPE_GOODS, list));
                }
            }
            return itemList;
        }
        return null;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }
}
