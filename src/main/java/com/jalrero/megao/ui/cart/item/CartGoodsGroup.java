/*
 * Holds one cart's goods split into normal and invalid item lists, with an all-checked flag, a
 * loaded flag (false at start), a warehouse list that starts empty and a page size of 15.
 */
package com.jalrero.megao.ui.cart.item;

import com.jalrero.megao.entity.WarehouseSettlmentBean;
import com.jalrero.megao.entity.cart.ShopCartDataBean;

import java.util.ArrayList;
import java.util.List;

public class CartGoodsGroup {
    public static final int PAGE_SIZE = 15;

    public boolean allChecked;
    public boolean loaded = false;

    public List<ShopCartDataBean.ShopCartItem> normalGoods;
    public List<ShopCartDataBean.ShopCartItem> invalidGoods;
    public List<WarehouseSettlmentBean> warehouseList = new ArrayList<>();

}
