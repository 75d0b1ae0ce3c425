/*
 * Contract through which the presenter fills the order-selection list: a whole list, another page,
 * or an empty state.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.detail.ui;

import com.jalrero.megao.mvp.view.BaseView;
import com.jalrero.megao.entity.warehouse.ApiMatchedOrderBean;

import java.util.List;

/**
 * description:分配订单
 */

public interface MatchedOrderView extends BaseView {
    void showRecords(List<ApiMatchedOrderBean.Data> data);

    /**
     * The activity adds these rows without moving its page counter, since loadMore already did.
     */
    void appendRecords(List<ApiMatchedOrderBean.Data> data);

    void showEmpty();
}
