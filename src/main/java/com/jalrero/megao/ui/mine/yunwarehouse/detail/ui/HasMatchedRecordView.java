/*
 * Contract through which the presenter fills the change-record list: a whole list, another page,
 * or an empty state.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.detail.ui;

import com.jalrero.megao.mvp.view.BaseView;
import com.jalrero.megao.entity.warehouse.ApiHasMatchedRecordBean;

import java.util.List;

/**
 * description:已配记录
 */

public interface HasMatchedRecordView extends BaseView {
    void showRecords(List<ApiHasMatchedRecordBean.Data> data);

    /**
     * Adds one more page to the rows already shown; the activity advances its page counter here.
     */
    void appendRecords(List<ApiHasMatchedRecordBean.Data> data);

    void showEmpty();
}
