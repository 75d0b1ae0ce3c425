/*
 * Contract through which the presenter hands the loaded goods detail to the detail screen.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.detail.ui;

import com.jalrero.megao.mvp.view.BaseLoadMvpView;
import com.jalrero.megao.entity.warehouse.ApiYunWarehouseDetailBean;

/**
 * description:商品详情
 */

public interface YunWarehouseDetailView extends BaseLoadMvpView {
    /**
     * The activity's handling also sets its submit mode, so this decides what the submit button
     * does.
     */
    void showDetail(ApiYunWarehouseDetailBean.Data data);
}
