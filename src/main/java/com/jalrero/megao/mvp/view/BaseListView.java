package com.jalrero.megao.mvp.view;

/**
 * A screen with a pull-to-refresh list; its list calls are BaseView's.
 */
public interface BaseListView extends BaseView {
}
