// Stand-in for com.vit.arch's pull-to-refresh base fragment (library not served), written from its
// subclasses: it finds the SmartRefreshLayout named by getRefreshLayoutId and routes its pull and
// load-more gestures to onRefresh and onLoadMore.
package com.vit.arch.base.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class VRefreshBaseF extends VBaseF {

    private SmartRefreshLayout refreshLayout;

    /** The page the list fragments load next; they reset it to 1 on refresh. */
    protected int page = 1;

    /** The list named by getRecyclerViewId, else the refresh layout's content when that is a list. */
    protected RecyclerView recyclerView;

    /** The refresh layout's id; fragments that name it getRefreshViewId override that instead. */
    public int getRefreshLayoutId() {
        return getRefreshViewId();
    }

    public int getRefreshViewId() {
        return 0;
    }

    /** The fragment's list. */
    public int getRecyclerViewId() {
        return 0;
    }

    /** Sets up the list, before the fragment's init hooks run. */
    public void initRecyclerView() {
    }

    /** Whether pulling down refreshes. */
    public boolean isRefreshEnabled() {
        return true;
    }

    /** Called when the user pulls down to refresh. */
    public void onRefresh() {
    }

    /** Called when the user scrolls to the end to load more. */
    public void onLoadMore() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        refreshLayout = view.findViewById(getRefreshLayoutId());
        refreshLayout.setOnRefreshListener(layout -> onRefresh());
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore());
        refreshLayout.setEnableRefresh(isRefreshEnabled());
        View list = getRecyclerViewId() != 0 ? view.findViewById(getRecyclerViewId()) : refreshLayout.getChildAt(0);
        recyclerView = list instanceof RecyclerView ? (RecyclerView) list : null;
        // a fragment may set up a list of its own @BindView field
        bindButterKnife();
        initRecyclerView();
        super.onViewCreated(view, savedInstanceState);
    }

    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    public void stopRefreshing() {
        finishRefresh();
    }

    /** Ends both the refresh and the load-more indicators. */
    public void finishLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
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

    /** Ends a running refresh and offers loading more again (the cart presenters call it on page 1's answer). */
    public void resetLoadMore() {
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }

    /** Ends loading more and tells the user there is nothing more to load. */
    public void setNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        refreshLayout.setEnableLoadMore(enabled);
    }

    public void setRefreshEnable(boolean enabled) {
        refreshLayout.setEnableRefresh(enabled);
    }

    public void autoRefresh() {
        refreshLayout.autoRefresh();
    }
}
