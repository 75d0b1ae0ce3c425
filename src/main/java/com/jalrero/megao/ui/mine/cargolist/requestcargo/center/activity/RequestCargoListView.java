package com.jalrero.megao.ui.mine.cargolist.requestcargo.center.activity;

import com.jalrero.megao.mvp.view.BaseView;
import com.jalrero.megao.entity.goodscargo.ApiRequestCargoListBean;

import java.util.List;

/**
 *
 * 申请帮买列表
 */

public interface RequestCargoListView extends BaseView {


    /**
     * 展示申请列表
     */
    void showRequestCargoList(List<ApiRequestCargoListBean.Data> data);

    /**
     * 加载之后的列表
     */
    void appendRequestCargoList(List<ApiRequestCargoListBean.Data> data);
}
