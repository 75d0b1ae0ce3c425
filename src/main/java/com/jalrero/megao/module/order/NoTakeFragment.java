/*
 * Shows the order list requested with status argument "3", paged, with pull-to-refresh. Tapping a
 * row opens its detail, and the "查看物流" button opens logistics with the order id and getIs_split.
 * loadOrders fills or extends the list through showOrders, while the page counter goes forward on
 * load-more, back on a failed later page, and to 1 on refresh or on event 8 from the event bus. A
 * pause marks the list for one automatic refresh on the next resume.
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoTakeFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.ptr)
    MSRefreshPtrLayout ptr;

    private AllOrderMegaoAdapter adapter;
    private int page = 1;

    // 标记是否需要刷新
    private boolean needRefresh = false;
    /**
     * Given to each NetworkSubscriber and to ptr.autoRefresh; it turns false after a failure with
     * isNoLogin and is never set back.
     */
    private boolean showLoading = true;

    @Override
    public int getLayoutId() {
        // The event bus is registered before the layout id is returned, so that onEvent can
        // receive the posted integers.
        registerEventBus();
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
        // The page is reset before the load, so that showOrders replaces the rows.
        page = 1;
        loadOrders(page);
    }


    private void loadOrders(final int pageIndex) {
        ApiWrapper.getInstance()
                .getMyOrderListData("3", pageIndex)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(context,showLoading,showLoading) {
                    @Override
                    public void onSuccess(Object bean) {
                        RxOrderListBean orderListBean = (RxOrderListBean) bean;
                        handleOrderList(orderListBean);
                    }

                    private void handleOrderList(RxOrderListBean orderListBean) {
                        onRefreshEnd();
                        // Here the loading indicator is hidden before the rows are filled in, not
                        // after.
                        hideLoading();
                        showOrders(orderListBean.getOrder_list(), pageIndex);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        onRefreshEnd();
                        hideLoading();
                        EmptyViewHelper.showEmptyView(adapter,rv,context,getResources().getString(R.string.null_order), R.mipmap.ic_empty_orderlist);
                        if (e != null && e.isNoLogin()) {
                            showLoading = false;
                        }
                        // Only load-more failures are rolled back: a failed page 4 returns page to
                        // 3 while page still equals 4, so the next load-more asks for page 4
                        // again.
                        if (pageIndex > 1) {
                            if (page == pageIndex) {
                                page = pageIndex - 1;
                            }
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * 显示订单列表
     * @param data
     * @param pageIndex
     */
    private void showOrders(List<RxOrderBean> data, int pageIndex) {
        if (data != null && data.size() == 0) {
            EmptyViewHelper.showEmptyView(adapter,rv,context,getResources().getString(R.string.null_order), R.mipmap.ic_empty_orderlist);
        }
        if (data == null) {
            return;
        }
        // Page 1 replaces the rows and later pages are appended; null data returns before this
        // point and changes nothing.
        if (pageIndex == 1) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }

        // With 15 or more rows load-more stays open; with fewer, for example 6, load-more ends.
        if (data.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }



    private void setupRecycler() {
        // The context must be an Activity, and the 3 matches the status argument that loadOrders
        // sends.
        adapter = new AllOrderMegaoAdapter(R.layout.rv_order_item, null, (Activity) context, 3);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);

        // 加载更多
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setEnableLoadMore(true);
        // The counter moves forward before the request, and onFail moves it back if that page
        // fails.
        adapter.setOnLoadMoreListener(() -> {
                page++;
                loadOrders(page);
        }, rv);

        // 条目点击
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<RxOrderBean> data = adapter.getData();
                Navigator.toOrderDetail(context, String.valueOf(data.get(position).getOrder_id()), String.valueOf(data.get(position).getOrder_status()));
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final RxOrderBean orderBean = (RxOrderBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_toolbar_right:
                        TextView tvRight = (TextView) view;
                        switch (tvRight.getText().toString()) {
                            case "查看物流":
                                Navigator.toLogistics((Activity) context, String.valueOf(orderBean.getOrder_id()), orderBean.getIs_split());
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
     * 处理更新列表事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer event) {
        // 收到事件 8 时刷新列表
        if (event == 8) {
            // Reset to 1 so that the reload replaces the list instead of appending to it.
            page = 1;
            loadOrders(page);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // needRefresh is set only by onPause, so a pull-to-refresh runs just once after each
        // return from a pause.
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
