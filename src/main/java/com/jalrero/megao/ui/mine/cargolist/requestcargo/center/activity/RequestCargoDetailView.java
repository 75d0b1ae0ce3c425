package com.jalrero.megao.ui.mine.cargolist.requestcargo.center.activity;

import com.jalrero.megao.mvp.view.BaseView;
import com.jalrero.megao.entity.goodscargo.ApiGoodsCargoDetailBean;

/**
 *
 * 帮买详情
 *
 */

public interface RequestCargoDetailView extends BaseView {


    /**
     * 展示帮买详情
     */
    void showDetail(ApiGoodsCargoDetailBean.Data data);

    /**
     * 撤销成功
     */
    void onRevokeSuccess(String id);

}
