/*
 * Lets the user pick a pickup point from a paged list. The inherited page counter is advanced
 * before each load-more and reset to 1 on refresh, and loadPoints always requests its current
 * value. When a later page fails, the counter steps back so the next attempt retries that page. A
 * tap clears the other points' is_selected flags and returns the tapped item.
 */
package com.jalrero.megao.ui.mine.order;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.order.ApiPointListBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.mine.order.adapter.PointSelectAdapter;
import com.jalrero.megao.util.StringUtils;
import com.vit.arch.base.ui.VRefreshBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

/**
 * 选择自提点: the shop's pickup points, a page at a time; the tapped point goes back to the caller
 * under key_flag_data with result code 200, the code the settlement screens route on.
 */
@Route(path = RouteNavigator.SHOP_POINT_SELECT)
public class PointSelectActivity extends VRefreshBaseA {
    private PointSelectAdapter adapter;

    @Override
    public void initView() {
        MUITopBar topBar = findViewById(R.id.topbar);
        topBar.setTitle(StringUtils.localize("选择自提点"));
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        adapter = new PointSelectAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PointSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The adapter marks only the tapped point, so the others are cleared here.
                ApiPointListBean.ApiPointListItem selected = adapter.getData().get(pos);
                for (ApiPointListBean.ApiPointListItem item : adapter.getData()) {
                    // Items are compared by reference, so only the tapped object keeps its flag
                    // even if another item holds equal data.
                    if (item != selected) {
                        item.is_selected = 0;
                    }
                }
                setResult(200, new Intent().putExtra("key_flag_data", selected));
                finish();
            }
        });
        showLoading();
        // loadPoints sends the inherited page value as it stands, because initView does not set
        // it.
        loadPoints();
    }

    private void loadPoints() {
        ApiClient.getInstance().getPointList(page).subscribe(new ApiSubscriber<ApiPointListBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                hideLoading();
                finishRefresh();
                finishLoadMore();
                // Example: load-more moved page from 2 to 3 and page 3 failed, so page goes back
                // to 2 and the next load-more requests 3 again. A failure on page 1 shows the
                // error view instead.
                if (page > 1) {
                    page--;
                } else {
                    showError();
                }
            }

            @Override
            public void onSuccess(ApiPointListBean bean) {
                hideLoading();
                finishRefresh();
                finishLoadMore();
                // Page 1 replaces the list, later pages append; the last page stops load-more.
                if (bean.list.current_page == 1) {
                    // The branch uses the page number the server reports, not the local page
                    // field.
                    adapter.setNewData(bean.list.list);
                } else {
                    adapter.addData(bean.list.list);
                }
                if (bean.list.current_page >= bean.list.last_page) {
                    setNoMoreData();
                }
                // The empty view appears only when the merged list is empty, so an empty later
                // page leaves the earlier rows visible.
                if (adapter.getData().size() == 0) {
                    showEmptyView(0, StringUtils.localize("暂无自提点"), false);
                } else {
                    showContent();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Load-more is re-enabled before the request, because an earlier last-page response may
        // have turned it off. The success callback never re-enables it.
        resetLoadMore();
        loadPoints();
    }

    @Override
    public void onLoadMore() {
        // The counter moves before the request, and the error path undoes the move.
        page++;
        loadPoints();
    }

    @Override
    public int getRefreshViewId() {
        return R.id.refreshlayout;
    }

    @Override
    public int getContentViewId() {
        // The content view and the refresh view are the same layout.
        return R.id.refreshlayout;
    }

    @Override
    protected boolean useButterKnife() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_point_select;
    }
}
