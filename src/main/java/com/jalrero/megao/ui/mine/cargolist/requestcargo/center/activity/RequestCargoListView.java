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

    // The screen's other list callbacks; the presenter calls none of them, so a view may leave them out.
    default void setRefreshEnabled(boolean isEnable) {
    }

    default void onRefreshFinished() {
    }

    default void onLoadMoreFinished() {
    }

    default void onSubmitResult(boolean isTRUE) {
    }

    default void onRefreshStarted() {
    }

    default void onLoadMoreStarted() {
    }

    default void onDeleteResult(boolean isTRUE) {
    }

    default void onEmptyData() {
    }
}
