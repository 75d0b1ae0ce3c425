/*
 * Shows the order list requested with status argument "2", paged, with pull-to-refresh. Tapping a
 * row opens its detail, and the "提醒发货" button only shows a toast and sends no request. loadOrders,
 * showOrders and the page counter work together as a cycle: load-more moves page forward, refresh
 * resets it to 1, and a failed later page moves it back. Every pause marks the list for an
 * automatic refresh on the next resume.
 */
package com.jalrero.megao.module.order;

import android.app.Activity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.rx.RxOrderBean;
import com.jalrero.megao.bean.rx.RxOrderListBean;
import com.jalrero.megao.module.order.adapter.AllOrderMegaoAdapter;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.EmptyViewHelper;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

import java.util.List;

public class NoSendFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.ptr)
    MSRefreshPtrLayout ptr;

    private AllOrderMegaoAdapter adapter;

    private int page = 1;

    /**
     * 标记是否需要刷新
     */
    private boolean needRefresh = false;
    /**
     * Passed to each NetworkSubscriber and to ptr.autoRefresh; it becomes false once a request
     * fails with isNoLogin and stays false.
     */
    private boolean showLoading = true;

    @Override
    public int getLayoutId() {
        return R.layout.frag_order_centre;
    }

    @Override
    public void initView() {
        showLoading();
        setupRecycler();
        loadOrders(page);
        initPtrLayout(ptr);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reset first so that the reply replaces the rows instead of being appended.
        page = 1;
        loadOrders(page);
    }

    private void setupRecycler() {
        // Needs an Activity host because of the cast, and the 2 passed here matches the status
        // argument of the request.
        adapter = new AllOrderMegaoAdapter(R.layout.rv_order_item, null, (Activity) context, 2);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);

        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moved forward before the request and moved back in onFail if this page fails.
                page++;
                loadOrders(page);
            }
        });
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<RxOrderBean> data = adapter.getData();
                Navigator.toOrderDetail(context, String.valueOf(data.get(position).getOrder_id()), String.valueOf(data.get(position).getOrder_status()));
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_toolbar_right:
                        TextView tvRight = (TextView) view;
                        switch (tvRight.getText().toString()) {
                            case "提醒发货":
                                showToast(R.string.remind_send_goods);
                                break;

                            default:
                                break;
                        }
                        break;
                }
            }
        });
    }

    /**
     * The final pageIndex lets the callbacks match a reply to its request even after the page
     * field has moved on.
     */
    private void loadOrders(final int pageIndex) {
        ApiWrapper.getInstance()
                .getMyOrderListData("2", pageIndex)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(context, showLoading,showLoading) {
                    @Override
                    public void onSuccess(Object bean) {
                        RxOrderListBean orderListBean = (RxOrderListBean) bean;
                        handleOrderList(orderListBean);
                    }

                    private void handleOrderList(RxOrderListBean orderListBean) {
                        onRefreshEnd();
                        showOrders(orderListBean.getOrder_list(), pageIndex);
                        hideLoading();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        hideLoading();
                        onRefreshEnd();
                        if (e != null && e.isNoLogin()) {
                            showLoading = false;
                        }
                        // For example, page goes from 3 back to 2 only while it still equals the
                        // failed pageIndex 3; a refresh that already set it to 1 is kept.
                        if (pageIndex > 1) {
                            if (page == pageIndex) {
                                page--;
                            }
                            adapter.loadMoreFail();
                        }
                        EmptyViewHelper.showEmptyView(adapter,rv,context,getResources().getString(R.string.null_order), R.mipmap.ic_empty_orderlist);
                    }
                });
    }


    /**
     * 显示订单列表
     *
     * @param data
     * @param pageIndex
     */
    private void showOrders(List<RxOrderBean> data, int pageIndex) {
        // Null data leaves the list unchanged, and an empty list shows the empty view before the
        // paging logic below.
        if (data != null && data.size() == 0) {
            EmptyViewHelper.showEmptyView(adapter,rv,context,getResources().getString(R.string.null_order), R.mipmap.ic_empty_orderlist);
        }
        if (data == null) {
            return;
        }
        if (pageIndex == 1) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }

        // With fewer than 15 rows, load-more ends; with 15 or more, it stays open for the next
        // page.
        if (data.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs a refresh only after an earlier pause, and clears the flag so that one resume gives
        // one refresh.
        if (needRefresh) {
            ptr.autoRefresh(showLoading);
            needRefresh = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        needRefresh = true;
    }
}
