/*
 * Pages through the user's after-sales in a refreshable list. The page value comes from the base
 * class. onRefresh resets it to 1 and onLoadMore increments it before calling loadRefunds.
 * bindRefunds replaces or appends rows and decides whether more can load, while a failed later
 * page undoes the increment. initView loads once with the page value the base class starts with.
 */
package com.jalrero.megao.ui.mine.order.refund.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.order.ApiNewRefundOrderListBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.mine.order.refund.adapter.RefundListAdapter;
import com.vit.arch.base.ui.VRefreshBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.List;

/**
 * The user's after-sales (mine tab, 售后), page by page; a row opens its details.
 */
@Route(path = RouteNavigator.SHOP_REFUND_LIST)
public class RefundListActivity extends VRefreshBaseA {
    private MUITopBar mTopBar;
    private RecyclerView recyclerView;

    private RefundListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_refund_list;
    }

    @Override
    public int getContentViewId() {
        return R.id.refreshlayout;
    }

    @Override
    public int getRefreshViewId() {
        return R.id.refreshlayout;
    }

    @Override
    public void initView() {
        mTopBar = findViewById(R.id.topbar);
        recyclerView = findViewById(R.id.recyclerview);
        mTopBar.setTitle(R.string.refund_list_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());

        adapter = new RefundListAdapter();
        // The row and its goods (the clickable goods container) both open the refund's details.
        adapter.setOnItemClickListener((a, view, position) -> openDetails(position));
        adapter.setOnItemChildClickListener((a, view, position) -> openDetails(position));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loadRefunds();
    }

    private void openDetails(int position) {
        // The id is read from the adapter's current data at the clicked position, so it matches
        // the row on screen.
        RouteNavigator.getInstance().openShopRefundDetails(adapter.getData().get(position).getId());
    }

    private void loadRefunds() {
        ApiClient.getInstance().getNewRefundOrderList(page)
                .subscribe(new ApiSubscriber<ApiNewRefundOrderListBean>() {
                    @Override
                    public void handleApiError(ApiException e) {
                        super.handleApiError(e);
                        // Both the refresh and the load-more indicators are stopped as failed,
                        // whichever one started the request.
                        finishRefresh(false);
                        finishLoadMore(false);
                        // A failed first page shows the error view. A failed later page steps page
                        // back, for example from 3 to 2, so the next load more asks for page 3
                        // again.
                        if (page == 1) {
                            showError();
                        } else {
                            page--;
                        }
                    }

                    @Override
                    public void onSuccess(ApiNewRefundOrderListBean bean) {
                        bindRefunds(bean.getList());
                    }
                });
    }

    /** Page 1 replaces the rows (or shows the empty view), later pages append; the last page ends loading more. */
    private void bindRefunds(ApiNewRefundOrderListBean.ApiOrderListItem list) {
        List<ApiNewRefundOrderListBean.Data> rows = list == null ? null : list.getData();
        if (page == 1) {
            finishRefresh();
            // An empty first page returns before showContent and before the more-data check,
            // leaving the empty view up.
            if (rows == null || rows.isEmpty()) {
                showEmptyView(R.drawable.ic_order_empty, getString(R.string.refund_empty), false);
                return;
            }
            adapter.setNewData(rows);
        } else if (rows != null) {
            adapter.addData(rows);
        }
        // rows is tested first, and a non-null rows needs a non-null list. For example, current
        // page 2 of last page 5 keeps load more open, while 5 of 5 ends it.
        if (rows == null || list.getCurrent_page() >= list.getLast_page()) {
            setNoMoreData();
        } else {
            finishLoadMore();
        }
        showContent();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadRefunds();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadRefunds();
    }
}
