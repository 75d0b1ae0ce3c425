/*
 * Declares the single callback through which a presenter hands a list of transaction items to a
 * screen for display.
 */
package com.jalrero.megao.ui.mine.withDraw.activity;

import com.jalrero.megao.entity.withdraw.ApiTranscationDetailBean;
import com.jalrero.megao.mvp.view.BaseView;

import java.util.List;

/**
 * @describe  流水详情view
 *
 */

public interface TransactionDetailView extends BaseView {

    void showTransactions(List<ApiTranscationDetailBean.Item> transactions);
}
