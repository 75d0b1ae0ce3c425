// Stand-in for com.vit.arch's pull-to-refresh base activity (library not served), written from its
// subclasses: it finds the SmartRefreshLayout named by getRefreshLayoutId and routes its pull and
// load-more gestures to onRefresh and onLoadMore.
package com.vit.arch.base.ui;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class VRefreshBaseA extends VBaseA {

    private SmartRefreshLayout refreshLayout;

    /** The refresh layout's id; screens that name it getRefreshViewId override that instead. */
    public int getRefreshLayoutId() {
        return getRefreshViewId();
    }

    public int getRefreshViewId() {
        return 0;
    }

    /** Called when the user pulls down to refresh. */
    public void onRefresh() {
    }

    /** Called when the user scrolls to the end to load more. */
    public void onLoadMore() {
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        refreshLayout = findViewById(getRefreshLayoutId());
        refreshLayout.setOnRefreshListener(layout -> onRefresh());
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore());
    }

    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    public void finishRefresh(boolean success) {
        refreshLayout.finishRefresh(success);
    }

    public void finishLoadMore(boolean success) {
        refreshLayout.finishLoadMore(success);
    }

    /** More pages may follow: loading more is offered again. */
    public void showHasMoreData() {
        refreshLayout.setNoMoreData(false);
    }

    public void resetLoadMore() {
        refreshLayout.setNoMoreData(false);
    }

    /** Ends loading more and tells the user there is nothing more to load. */
    public void setNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void finishLoadMoreWithNoMoreData() {
        setNoMoreData();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        refreshLayout.setEnableLoadMore(enabled);
    }

    public void autoRefresh() {
        refreshLayout.autoRefresh();
    }
}
