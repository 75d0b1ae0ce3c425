/*
 * Shows one filtered, paged list of orders with pull-to-refresh, load-more and actions on each
 * row. newInstance puts the filter in the arguments. initData reads it, sets up the adapter and
 * refresh layout, and loads page 1. loadOrders requests a page. On success showOrders replaces the
 * list for page 1 or appends later pages and decides whether more can load; on failure a load-more
 * page number is rolled back. Row buttons are chosen by their visible label and either navigate or
 * open a confirmation dialog, whose OK calls operateOrder, which removes the row once the server
 * accepts.
 */
package com.jalrero.megao.module.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.rx.RxOrderBean;
import com.jalrero.megao.bean.rx.RxOrderListBean;
import com.jalrero.megao.module.order.adapter.AllOrderMegaoAdapter;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EmptyViewHelper;
import com.jalrero.megao.utils.Navigator;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

import java.util.List;

/**
 * 订单筛选列表fragment
 */
public class OrderListFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ptr)
    MSRefreshPtrLayout ptr;

    /**
     * 最近一次创建的订单fragment
     */
    private static OrderListFragment instance;
    /**
     * 当前页码
     */
    private int pageIndex = 1;
    private AllOrderMegaoAdapter adapter;
    /**
     * The filter sent with every list request. It is replaced in initData from the arguments.
     */
    private String orderIndex = "";

    /**
     * The filter goes into the arguments bundle, so it survives the system recreating the
     * fragment. The static instance points at the most recently built fragment until that
     * fragment is destroyed.
     */
    public static OrderListFragment newInstance(String index) {
        instance = new OrderListFragment();
        Bundle bundle = new Bundle();
        // The key must match the one initData reads back.
        bundle.putString("orderIndex", index);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_order_centre;
    }

    @Override
    public void initData() {
        // Needs a fragment created through newInstance, because otherwise getArguments returns
        // null here.
        orderIndex = getArguments().getString("orderIndex");
        initAdapter();
        initPtrLayout(ptr);
        // pageIndex is still 1 here, so the first load replaces the list contents.
        loadOrders(pageIndex, orderIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static reference is cleared only if it still points at this fragment, so destroying
        // an older fragment leaves a newer one in place.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Going back to page 1 makes showOrders replace the list rather than append to it.
        pageIndex = 1;
        loadOrders(pageIndex, orderIndex);
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        adapter = new AllOrderMegaoAdapter(R.layout.rv_order_item, null, (Activity) context, 0);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setEnableLoadMore(true);
        // The page number goes up before the request and onFail lowers it again. For example, if
        // page 3 fails, pageIndex returns to 2 and the next scroll asks for page 3 again.
        adapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            loadOrders(pageIndex, orderIndex);
        }, rv);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<RxOrderBean> datas = adapter.getData();
                // The order id and status are passed as strings to the detail screen.
                Navigator.toOrderDetail(context, String.valueOf(datas.get(position).getOrder_id()), String.valueOf(datas.get(position).getOrder_status()));
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                // Actions are chosen by the button's visible text, so the labels
                // AllOrderMegaoAdapter sets must match these literals exactly. A label that
                // matches no case does nothing.
                RxOrderBean rxOrderBean = (RxOrderBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_left:
                        String tv_left = ((TextView) view).getText().toString();
                        switch (tv_left) {
                            case "查看物流":
                                Navigator.toLogistics((Activity) context, String.valueOf(rxOrderBean.getOrder_id()),rxOrderBean.getIs_split());
                                break;
                            case "删除订单":
                                // Delete, cancel and confirm-receipt go through a confirmation
                                // dialog first, while the logistics, pay and review actions
                                // navigate straight away.
                                showConfirmDialog(R.string.dialog_order_detele, rxOrderBean, position, "delete", (AllOrderMegaoAdapter) adapter);
                                break;
                        }

                        break;
                    case R.id.tv_center:
                        String tv_center = ((TextView) view).getText().toString();
                        switch (tv_center) {
                            case "取消订单":
                                showConfirmDialog(R.string.dialog_order_cancel, rxOrderBean, position, "cancel", (AllOrderMegaoAdapter) adapter);
                                break;
                            case "查看物流":
                                Navigator.toLogistics((Activity) context, String.valueOf(rxOrderBean.getOrder_id()),rxOrderBean.getIs_split());
                                break;
                        }
                        break;
                    case R.id.tv_toolbar_right:
                        String tv_right = ((TextView) view).getText().toString();
                        switch (tv_right) {
                            case "商品评价"://发布评价
                                Navigator.toEvaluate(context, String.valueOf(rxOrderBean.getOrder_id()));
                                break;
                            case "立即付款"://付款界面
                                Navigator.toPay((Activity) context, String.valueOf(rxOrderBean.getOrder_id()), "");
                                break;
                            case "确认收货"://确定收货
                                showConfirmDialog(R.string.dialog_order_take, rxOrderBean, position, "affirm", (AllOrderMegaoAdapter) adapter);
                                break;
                            case "查看物流"://查看物流
                                Navigator.toLogistics(context, String.valueOf(rxOrderBean.getOrder_id()),rxOrderBean.getIs_split());
                                break;
                            case "删除订单"://删除订单
                                showConfirmDialog(R.string.dialog_order_detele, rxOrderBean, position, "delete", (AllOrderMegaoAdapter) adapter);
                                break;
                            case "提醒发货":
                                // Reminding about shipping only shows a toast and sends no
                                // request.
                                showToast(R.string.remind_send_goods);//提醒发货
                                break;

                        }
                        break;
                }
            }
        });
    }

    /**
     * 加载订单
     *
     * @param pageIndex 页数
     */
    private void loadOrders(final int pageIndex, String orderIndex) {
        // The requested page travels as the final parameter, so the callback works with the page
        // it asked for even if the field has changed since.
        ApiWrapper.getInstance().getMyOrderListData(orderIndex, pageIndex).compose(bindToLifecycle()).subscribe(new NetworkSubscriber(context) {
            @Override
            public void onSuccess(Object o) {
                showResult((RxOrderListBean) o);
            }

            public void showResult(RxOrderListBean rxOrderListBean) {
                // Both the loading indicator and the refresh indicator are closed before the
                // result is shown.
                hideLoading();
                onRefreshEnd();
                showOrders(rxOrderListBean.getOrder_list(), pageIndex);
            }

            @Override
            public void onFail(ApiException e) {
                super.onFail(e);
                hideLoading();
                onRefreshEnd();
                // Only load-more failures roll back the page counter and mark load-more as failed.
                // A failure on any page still shows the empty-order view.
                if (pageIndex > 1) {
                    OrderListFragment.this.pageIndex--;
                    adapter.loadMoreFail();
                }
                EmptyViewHelper.showEmptyView(adapter, rv, context, getResources().getString(R.string.null_order), R.mipmap.ic_empty_orderlist);
            }
        });
    }

    /**
     * 显示订单
     *
     * @param newData 新数据
     * @param page    页数
     */
    private void showOrders(List<RxOrderBean> newData, int page) {
        // A null or empty later page ends load-more; an empty first page shows the empty view and
        // returns without touching the data or the load-more state.
        if (EmptyUtils.isEmpty(newData)) {
            if (page > 1) {
                adapter.loadMoreEnd();
                return;
            }
            EmptyViewHelper.showEmptyView(adapter, rv, context, getResources().getString(R.string.null_order), R.mipmap.ic_empty_orderlist);
            return;
        }
        // Page 1 replaces the whole list, for example after a refresh, and later pages append to
        // it.
        if (page == 1) {
            adapter.setNewData(newData);
        } else {
            adapter.addData(newData);
        }
        // 15 is treated as a full page. 15 results leave load-more on, while 9 results end it, so
        // no request is made for page n+1.
        if (newData.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * 显示二次确认弹窗
     */
    private void showConfirmDialog(int tip, final RxOrderBean rxOrderBean,
                                   final int position, final String operation, final AllOrderMegaoAdapter adapter) {

        // The cancel button does nothing, so the dialog just closes and no request is sent.
        new AlertDialog.Builder(context)
                .setTitle(tip)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // This is the only route to operateOrder, so a cancel, delete or
                        // confirm-receipt request is sent only after the user presses OK.
                        operateOrder(rxOrderBean, position, operation, adapter);
                    }
                })
                .show();
    }

    /**
     * 订单操作
     */
    private void operateOrder(final RxOrderBean rxOrderBean,
                              final int position, final String operation, final AllOrderMegaoAdapter adapter) {
        ApiWrapper.getInstance().getOrderOperationData(String.valueOf(rxOrderBean.getOrder_id())
                , operation).compose(bindToLifecycle()).subscribe(new NetworkSubscriber<Object>(context) {
            @Override
            public void onSuccess(Object o) {
                // All three operations remove the row holding this order locally instead of
                // reloading, if it is still there.
                int index = adapter.getData().indexOf(rxOrderBean);
                if (operation.equals("cancel")) {
                    showToast(R.string.cancel_order_sucess);
                    if (index >= 0) {
                        adapter.remove(index);//移除集合中的item
                    }
                    // The whole list is redrawn after the removal.
                    adapter.notifyDataSetChanged();
                } else if (operation.equals("delete")) {
                    showToast(R.string.detele_order_sucess);
                    if (index >= 0) {
                        adapter.remove(index);
                    }
                    adapter.notifyDataSetChanged();
                } else if (operation.equals("affirm")) {
                    showToast(R.string.affirm_order_sucess);
                    if (index >= 0) {
                        adapter.remove(index);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(ApiException e) {
                super.onFail(e);
                // The failure toast is chosen by the operation string; an unknown operation gets
                // only the base failure handling.
                switch (operation) {
                    case "cancel":
                        showToast(R.string.cancel_order_failure);
                        break;
                    case "delete":
                        showToast(R.string.detele_order_failure);
                        break;
                    case "affirm":
                        showToast(R.string.affirm_order_failure);
                        break;
                }
            }
        });
    }


}
