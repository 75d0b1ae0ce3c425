package com.jalrero.megao.mvp.view;

import android.content.Context;

/**
 * What the ui presenters ask of their screen: loading indicators, messages, the content area's
 * state (content, error, a status text with a picture) and the refresh list's state. The vit base
 * screens carry all of it; a screen without a refresh list ignores the list calls.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void showProgress();

    void hideProgress();

    void showToast(CharSequence text);

    Context getContext();

    void showContent();

    void showError();

    void showError(String message);

    void showStatus(int icon, String text, boolean retry);

    void showEmptyState(int icon, String text, boolean retry);

    void finishRefresh();

    void finishRefresh(boolean success);

    void finishLoadMore();

    void finishLoadMore(boolean success);

    void setLoadMoreEnabled(boolean enabled);

    void setNoMoreData();

    void showNoMoreData();

    void noMoreData();

    void showHasMoreData();

    void resetLoadMore();

    void setRefreshFailed(boolean failed);

    void setLoadMoreFailed(boolean failed);
}
