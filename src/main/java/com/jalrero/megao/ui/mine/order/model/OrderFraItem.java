package com.jalrero.megao.ui.mine.order.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalrero.megao.entity.order.ApiNewOrderDetailsBean;
import com.jalrero.megao.entity.order.ApiNewOrderGoodsItem;
import com.jalrero.megao.entity.order.ApiNewRefundOrderListBean;
import com.jalrero.megao.entity.order.ApiOrderSettlementBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of an order's goods list (OrderFraGoodsListAdapter): a full-reduction zone (pick card
 * "fra_zone", type 1, its goods in a nested list) or a plain goods zone (type 2).
 */
public class OrderFraItem implements MultiItemEntity {
    public static final int TYPE_ZONE = 1;
    public static final int TYPE_GOODS = 2;

    public ApiNewOrderGoodsItem zone;
    private int itemType;

    public OrderFraItem() {
    }

    public OrderFraItem(ApiNewOrderGoodsItem zone) {
        this.zone = zone;
        this.itemType = "fra_zone".equals(zone.getPick_card()) ? TYPE_ZONE : TYPE_GOODS;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Zones with no goods are skipped, since a goods row shows its zone's first goods.
     */
    public static List<OrderFraItem> fromZones(List<ApiNewOrderGoodsItem> zones) {
        List<OrderFraItem> items = new ArrayList<>();
        if (zones != null) {
            for (ApiNewOrderGoodsItem zone : zones) {
                if (zone != null && zone.getFra_zone_goods_list() != null && !zone.getFra_zone_goods_list().isEmpty()) {
                    items.add(new OrderFraItem(zone));
                }
            }
        }
        return items;
    }

    public static List<OrderFraItem> build(ApiNewOrderDetailsBean.Data data) {
        return fromZones(data == null ? null : data.getGoods_list());
    }

    public static List<OrderFraItem> buildRefundItems(ApiNewRefundOrderListBean.Data data) {
        return fromZones(data == null ? null : data.getGoods());
    }

    public List<OrderFraItem> fromSettlement(ApiOrderSettlementBean.Data data) {
        return fromZones(data == null ? null : data.getGoods_data());
    }
}
