package com.jalrero.megao.ui.mine.editshare.activity;

import com.jalrero.megao.mvp.view.BaseLoadMvpView;

/**
 * View of the share-editing screens: the status page (loading, empty with a message, content) and
 * toasts.
 */
public interface EditShareBaseView extends BaseLoadMvpView {
    void showLoadingStatus();

    void hideLoadingStatus();

    void showStatus(int iconResId, String message, boolean showRetry);
}
