package com.jalrero.megao.mvp.view;

/**
 * A screen whose content area shows the content or an error state.
 */
public interface BaseLoadMvpView extends BaseView {

    void showContent();

    void showError();
}
