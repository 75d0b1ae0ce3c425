/*
 * The one callback through which WithDrawDetailActivity receives each page of withdrawal records.
 */
package com.jalrero.megao.ui.mine.withDraw.activity;

import com.jalrero.megao.entity.withdraw.ApiWithDrawDetailBean;
import com.jalrero.megao.mvp.view.BaseView;

import java.util.List;

/**
 * @describe  提现详情view
 *
 */

public interface WithdrawDetailView extends BaseView {

    void showDetailList(List<ApiWithDrawDetailBean.Data> data);
}
