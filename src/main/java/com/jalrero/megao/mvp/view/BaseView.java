package com.jalrero.megao.mvp.view;

/**
 * What every ui presenter asks of its screen: a loading indicator and short messages.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void showToast(CharSequence text);
}
