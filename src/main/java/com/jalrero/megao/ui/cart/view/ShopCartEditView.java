/*
 * Declares the callbacks that drive a cart edit screen on top of BaseView. They cover refreshing
 * or emptying the item list, changing one row's quantity by adapter index, opening a SKU dialog
 * for an item, reflecting selection, showing deleted items and leaving edit mode.
 */
package com.jalrero.megao.ui.cart.view;

import com.jalrero.megao.mvp.view.BaseView;
import com.jalrero.megao.entity.cart.ShopCartDataBean;
import com.jalrero.megao.entity.goods.ApiGoodsDetailsDataBean;

import java.util.List;

public interface ShopCartEditView extends BaseView {


    void onCartItemUpdated();

    void clearNormalGoods();

    void showEmptyCart();

    void showItems(List<ShopCartDataBean.ShopCartItem> allGoods);

    /**
     * 更新 item的数量
     * @param adapterIndex
     * @param value
     */
    void setItemQuantity(int adapterIndex, int value);

    void showSkuDialog(ApiGoodsDetailsDataBean.Data goods, ShopCartDataBean.ShopCartItem selectItem);

    /**
     * Takes only the checked items together with one selection flag.
     */
    void showSelection(List<ShopCartDataBean.ShopCartItem> checkedGoods, boolean checked);

    void showEditMode();

    /**
     * Takes the full goods list with one flag, where showSelection takes the checked subset.
     */
    void updateSelection(List<ShopCartDataBean.ShopCartItem> allGoods,boolean checked);

    void showDeletedItems(List<ShopCartDataBean.ShopCartItem> checkedGoods);

    void finishEdit();
}
