/*
 * Declares the callbacks that drive the main cart screen on top of BaseView. They cover
 * zone-grouped goods lists and zone headers, the overall check state with its navigation title,
 * invalid items, empty and refreshed states, per-row count changes, messages, recommendations and
 * opening a SKU dialog for an item.
 */
package com.jalrero.megao.ui.cart.view;

import com.jalrero.megao.mvp.view.BaseView;
import com.jalrero.megao.entity.cart.ShopCartDataBean;
import com.jalrero.megao.entity.goods.ApiGoodsDetailsDataBean;
import com.jalrero.megao.ui.cart.item.CartZoneItem;

import java.util.List;

public interface ShopCartView extends BaseView {


    void onCartItemUpdated();

    void clearCart();

    void showEmptyCart();

    void showMessage(String title, String content);


    /**
     * Receives the cart already grouped into CartZoneItem entries.
     */
    void showGoodsList(List<CartZoneItem> zoneList);

    void updateCheckState(boolean shopAllChecked, String navigationTitle);

    void showInvalidItems(List<ShopCartDataBean.ShopCartItem> invalid_goods);


    void showCartEmpty();

    void onCartRefreshed();

    /**
     * Addresses one row by adapter index plus item index inside it, together with a stock flag and
     * the new count.
     */
    void updateCount(int adapterIndex, int itemIndex, boolean isInstock,int num);

    void showRecommend();

    void showZoneItems(int zoneIndex,List<ShopCartDataBean.ShopCartItem> goods);

    void finishRefresh();

    void updateZone(ShopCartDataBean.ShopCartZone zone);

    void showSelectedItems(List<ShopCartDataBean.ShopCartItem> checkedGoods);

    /**
     * Addresses a row by section and child position, with a direction flag and the resulting
     * value.
     */
    void updateItemQuantity(int positionSection, int positionChild, boolean isUp, int value);

    void showZoneHeader(ShopCartDataBean.ShopCartZone zone);

    void onShowSku(ApiGoodsDetailsDataBean.Data goods, ShopCartDataBean.ShopCartItem selectItem);
}
