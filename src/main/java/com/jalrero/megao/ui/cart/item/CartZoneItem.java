/*
 * Wraps a cart zone as an adapter list item whose type is TYPE_ZONE_FRA when the zone's pick_card
 * equals "fra_zone" and TYPE_ZONE_NORMAL otherwise, so a multi-type adapter can pick a layout per
 * zone. fromZone converts a single zone, and fromDataList converts every zone of a response's
 * normal list, keeping their order.
 */
package com.jalrero.megao.ui.cart.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalrero.megao.entity.cart.ShopCartDataBean;

import java.util.ArrayList;
import java.util.List;

public class CartZoneItem implements MultiItemEntity {
    public static final int TYPE_ZONE_FRA = 1;
    public static final int TYPE_ZONE_NORMAL = 2;

    public boolean isFra = false;

    public ShopCartDataBean.ShopCartZone zone;

    private int itemType;

    public CartZoneItem(int type, ShopCartDataBean.ShopCartZone zone) {
        this.itemType = type;
        this.zone = zone;
    }

    /**
     * Returns null for a null zone. equals is called on the literal, so a zone whose pick_card is
     * null becomes TYPE_ZONE_NORMAL rather than throwing.
     */
    public static CartZoneItem fromZone(ShopCartDataBean.ShopCartZone zone){
        if(zone == null)return null;
        if("fra_zone".equals(zone.pick_card)){
            return new CartZoneItem(TYPE_ZONE_FRA, zone);
        }else{
            return new CartZoneItem(TYPE_ZONE_NORMAL, zone);
        }
    }

    /**
     * Returns null, not an empty list, when dataList, its inner list or the normal list is null or
     * empty. For example, normal zones [fra_zone, other] give items of type [1, 2] in that order.
     */
    public static List<CartZoneItem> fromDataList(ShopCartDataBean.DataList dataList){
        if (dataList != null && dataList.list != null && dataList.list.normal != null && dataList.list.normal.size()>0) {
            List<CartZoneItem> goodsGroups = new ArrayList<>();
            List<CartZoneItem> list = new ArrayList<>();
            for (int i = 0, size = dataList.list.normal.size(); i < size; i++) {
                ShopCartDataBean.ShopCartZone zone = dataList.list.normal.get(i);
                if("fra_zone".equals(zone.pick_card)){
                    list.add(new CartZoneItem(TYPE_ZONE_FRA, zone));
                }else{
                    list.add(new CartZoneItem(TYPE_ZONE_NORMAL, zone));
                }
            }
            return list;
        }
        return null;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Sets only isFra; itemType stays 0, which matches neither type constant, and zone stays null.
     */
    public CartZoneItem(boolean isFraTypeequls) {
        this.isFra = isFraTypeequls;
    }
}
