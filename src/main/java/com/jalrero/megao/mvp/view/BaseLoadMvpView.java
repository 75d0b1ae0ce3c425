package com.jalrero.megao.mvp.view;

/**
 * A screen whose content area shows the content, an error or a status; its calls are BaseView's.
 */
public interface BaseLoadMvpView extends BaseView {
}
