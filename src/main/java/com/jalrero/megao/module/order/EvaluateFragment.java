/*
 * Shows the orders fetched with list type "4" in a paged pull-to-refresh list. Each row can open
 * its detail, the evaluation screen or the logistics screen, or delete the order after a
 * confirmation dialog. Refresh, load-more, resume and bus codes 9 and 10 all go through
 * loadOrders, which shares the page field with the load-more listener. Results land in showOrders,
 * which either replaces the rows or appends to them and decides whether more pages can load. Row
 * operations go through showConfirmDialog and then operateOrder, which updates the adapter and
 * posts an integer code on EventBus.
 */
package com.jalrero.megao.module.order;

import android.app.Activity;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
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
import com.jalrero.megao.utils.EmptyViewHelper;
import com.jalrero.megao.utils.Navigator;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluateFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ptr)
    MSRefreshPtrLayout ptr;

    /**
     * Page most recently requested; 1 means the next result replaces the rows instead of being
     * appended to them.
     */
    private int page = 1;

    /**
     * Starts true and turns false once a load fails with a no-login error; from then on it is
     * passed to each later subscriber and to the refresh on resume.
     */
    private boolean loggedIn = true;

    private AllOrderMegaoAdapter orderAdapter;

    /**
     * Set only in onPause, so onResume refreshes after the fragment has been paused at least once,
     * not when it is first shown.
     */
    private boolean wasPaused = false;

    @Override
    public int getLayoutId() {
        initView();
        return R.layout.frag_order_centre;
    }

    @Override
    public void initData() {
        registerEventBus();
        // The adapter must exist before any load, because every load callback writes into
        // orderAdapter.
        setupRecyclerView();
        loadOrders(page);

        initPtrLayout(ptr);
        ptr.autoRefresh(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // Resetting to 1 makes showOrders call setNewData, so stale pages are dropped instead of
        // having the first page appended after them.
        page = 1;
        loadOrders(page);
    }

    private void setupRecyclerView() {
        orderAdapter = new AllOrderMegaoAdapter(R.layout.rv_order_item, null, (Activity) context,4);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(orderAdapter);

        orderAdapter.setLoadMoreView(getLoadMoreView());
        orderAdapter.setEnableLoadMore(true);
        // The page is advanced before the request; if that request fails, onFail steps the field
        // back so the same page is asked for again.
        orderAdapter.setOnLoadMoreListener(() -> {
            page++;
            loadOrders(page);
        }, rv);
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen receives the order id and the status, both turned into
                // strings.
                List<RxOrderBean> data = adapter.getData();
                Navigator.toOrderDetail(context, String.valueOf(data.get(position).getOrder_id()),
                        String.valueOf(data.get(position).getOrder_status()));
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RxOrderBean rxOrderBean = (RxOrderBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_toolbar_right:
                        // Buttons are told apart by their current label text, so one view id can
                        // carry different actions; a label with no matching case does nothing.
                        switch (((TextView)view).getText().toString()) {
                            case "评价":
                                Navigator.toEvaluate(context, String.valueOf(rxOrderBean.getOrder_id()));
                                break;
                        }

                        break;
                    case R.id.tv_left:
                        switch (((TextView) view).getText().toString()) {
                            case "删除订单":
                                // "delete" is both the operation sent to the server and the key
                                // that operateOrder uses to pick its toast and bus code.
                                showConfirmDialog(R.string.dialog_order_detele, rxOrderBean, position, "delete", (AllOrderMegaoAdapter) adapter);
                                break;
                            default:
                        }

                        break;
                    case R.id.tv_center:
                        switch (((TextView) view).getText().toString()) {
                            case "查看物流":
                                Navigator.toLogistics(((Activity) context), String.valueOf(rxOrderBean.getOrder_id()), rxOrderBean.getIs_split());
                                break;
                            default:
                        }
                        break;
                }
            }
        });
    }

    /**
     * The parameter shadows the field, so the callbacks below keep the page this request asked
     * for, while EvaluateFragment.this.page is whatever the field holds when the reply arrives.
     */
    private void loadOrders(int page) {
        ApiWrapper.getInstance().getMyOrderListData("4",page)
                .compose(this.<RxOrderListBean>bindToLifecycle())
                .subscribe(new NetworkSubscriber<RxOrderListBean>(context,loggedIn,loggedIn) {
                    @Override
                    public void onSuccess(RxOrderListBean rxOrderListBean) {
                        handleOrderList(rxOrderListBean);
                    }

                    private void handleOrderList(RxOrderListBean rxOrderListBean) {
                        // The loading indicator and the pull animation are stopped only after the
                        // rows are in place.
                        hideLoading();
                        showOrders(rxOrderListBean.getOrder_list(), page);

                        onRefreshEnd();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        hideLoading();
                        onRefreshEnd();
                        // Worked rollback: a load-more for page 3 fails while the field is still
                        // 3, so the field becomes 2 and the next load-more asks for page 3 again.
                        // If a refresh has reset the field to 1 in the meantime, the field is left
                        // at 1.
                        if (page > 1) {
                            orderAdapter.loadMoreFail();
                            if (EvaluateFragment.this.page == page) {
                                EvaluateFragment.this.page = page - 1;
                            }
                        }

                        // The empty view is set on every failure, whichever page was requested.
                        EmptyViewHelper.showEmptyView(orderAdapter, rv,context, getResources().getString(R.string.null_order), R.mipmap.ic_empty_orderlist);
                        // Stop showing the loading and error UI until the user logs in
                        if (e != null && e.isNoLogin()) {
                            loggedIn = false;
                        }
                    }
                });
    }

    private void showOrders(List<RxOrderBean> list, int page) {
        // A null list leaves both the rows and the load-more state untouched.
        if (null == list) return;
        // An empty list shows the empty view and still goes on to setNewData or addData below.
        if (list.size() == 0) {
            EmptyViewHelper.showEmptyView(orderAdapter, rv,context,getResources().getString(R.string.null_order ), R.mipmap.ic_empty_orderlist);
        }

        int size = list.size();
        if (page == 1) {
            orderAdapter.setNewData(list);
        } else {
            orderAdapter.addData(list);
        }
        // 15 rows is the threshold. A reply of 15 rows calls loadMoreComplete, so scrolling can
        // request the next page; a reply of 7 calls loadMoreEnd, which stops load-more. A final
        // page of exactly 15 costs one more request, which returns fewer rows.
        if (list.size() < 15) {
            orderAdapter.loadMoreEnd();
        } else {
            orderAdapter.loadMoreComplete();
        }
    }

    /**
     * The title is a string resource. operateId and the adapter are passed through unchanged to
     * operateOrder, and the negative button only closes the dialog.
     */
    private void showConfirmDialog(int title, final RxOrderBean rxOrderBean, int position, String operateId, AllOrderMegaoAdapter orderAdapter) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        operateOrder(rxOrderBean, position, operateId, orderAdapter);
                    }
                })
                .show();
    }

    private void operateOrder(RxOrderBean rxOrderBean, int position, String operation, AllOrderMegaoAdapter orderAdapter) {
        // The order id is sent as a string, together with the operation name that the callbacks
        // also branch on.
        ApiWrapper.getInstance().getOrderOperationData(String.valueOf(rxOrderBean.getOrder_id()), operation)
                .compose(this.<Object>bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(context) {
                    @Override
                    public void onSuccess(Object o) {
                        // Each successful operation shows its toast, posts its own bus code and
                        // removes the row holding this order in the current data, if it is still
                        // there.
                        if (operation.equals("cancel")) {
                            showToast(R.string.cancel_order_sucess);
                            int index = orderAdapter.getData().indexOf(rxOrderBean);
                            if (index >= 0) {
                                orderAdapter.remove(index);
                            }
                            EventBus.getDefault().post(7);
                            orderAdapter.notifyDataSetChanged();
                        } else if (operation.equals("delete")) {
                            showToast(R.string.detele_order_sucess);
                            EventBus.getDefault().post(9);
                            int index = orderAdapter.getData().indexOf(rxOrderBean);
                            if (index >= 0) {
                                orderAdapter.remove(index);
                            }
                            orderAdapter.notifyDataSetChanged();
                        } else if (operation.equals("affirm")) {
                            showToast(R.string.affirm_order_sucess);
                            EventBus.getDefault().post(8);
                            int index = orderAdapter.getData().indexOf(rxOrderBean);
                            if (index >= 0) {
                                orderAdapter.remove(index);
                            }
                            orderAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        // An operation with no case here gets no toast of its own, only what
                        // super.onFail does.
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

    @Override
    public void onResume() {
        super.onResume();
        // On return to the screen the list reloads, and loggedIn is handed to autoRefresh.
        if (wasPaused) ptr.autoRefresh(loggedIn);
    }

    @Override
    public void onPause() {
        super.onPause();

        wasPaused = true;
    }

    /**
     * Delivered on the main thread, so loadOrders and the adapter updates it triggers run on the
     * UI thread. Codes 9 and 10 both reload from page 1. Code 9 is the same value operateOrder
     * posts after a delete, so while this fragment is registered, its own delete also reaches
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer state) {
        switch (state) {
            case 9:
                page = 1;
                loadOrders(page);
                break;
            case 10:
                page = 1;
                loadOrders(page);
                break;
        }
    }
}
