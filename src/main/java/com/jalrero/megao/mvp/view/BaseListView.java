package com.jalrero.megao.mvp.view;

/**
 * A screen with a pull-to-refresh list: the presenter ends its refresh and load-more.
 */
public interface BaseListView extends BaseView {

    void finishRefresh();

    void finishLoadMore();
}
