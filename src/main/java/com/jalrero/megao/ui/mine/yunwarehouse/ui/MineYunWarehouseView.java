/*
 * Callbacks through which MineWarehouseListPresenter fills, extends and clears the two warehouse
 * list sections and reports that there are no goods.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.ui;

import com.jalrero.megao.mvp.view.BaseView;
import com.jalrero.megao.entity.warehouse.ApiMineYunWareHouseListBean;

import java.util.List;

public interface MineYunWarehouseView extends BaseView {

    /**
     * Adds rows to the matching section; refreshMatchingList replaces them instead.
     */
    void showMatchingList(List<ApiMineYunWareHouseListBean.Match> matchList);
    void showMatchedList(List<ApiMineYunWareHouseListBean.Match> matchList);

    void showNoProducts();

    void appendMatchedList(List<ApiMineYunWareHouseListBean.Match> matchList);
    void refreshMatchingList(List<ApiMineYunWareHouseListBean.Match> matchList);
    void clearMatchedList();
    /**
     * Clears the matching section and, in the activity, also switches the submit button to the
     * create-warehouse flow.
     */
    void clearMatchingList();

}
