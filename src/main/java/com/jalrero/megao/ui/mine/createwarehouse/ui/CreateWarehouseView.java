/*
 * Callbacks a presenter uses to push warehouse data, goods filter columns, messages, the empty
 * state and creation success to a screen, on top of the BaseView contract.
 */
package com.jalrero.megao.ui.mine.createwarehouse.ui;

import com.jalrero.megao.mvp.view.BaseView;
import com.jalrero.megao.entity.goods.GoodsFilterColumn;
import com.jalrero.megao.entity.warehouse.ApiWareHouseListBean;

import java.util.List;

public interface CreateWarehouseView extends BaseView {
    void showWarehouseList(List<ApiWareHouseListBean.Data> data) ;

    void onCreateSuccess() ;

    void showWarehouseItem(ApiWareHouseListBean.DataItem item) ;

    void showWarehouseUpdate(List<ApiWareHouseListBean.Data> data) ;

    void showFilterColumns(List<GoodsFilterColumn> data) ;

    void showEmpty() ;

    void showMessage(String msg) ;
}
