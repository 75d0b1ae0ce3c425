/*
 * Callbacks through which the list screen's presenter updates it: filling or appending rows,
 * showing the empty state, setting the add row, and reacting to removals and changes.
 */
package com.jalrero.megao.ui.mine.editsender.activity;

import com.jalrero.megao.mvp.view.BaseView;
import com.jalrero.megao.entity.senderlist.ApiSenderNameListBean;

import java.util.List;

public interface SenderNameListView extends BaseView {
    void showSenderList(List<ApiSenderNameListBean.Data> senderList);

    void onDataChanged(int currentSenderAmount);

    void showAddLimitReached();

    /**
     * Receives the adapter position of the deleted row, which the activity then removes from its
     * adapter.
     */
    void onSenderRemoved(int adapterPosition);

    void showAddHint(int remaining);

    void showEmpty();

    /**
     * Empties the list before page 1 is shown again.
     */
    void clearList();
}
