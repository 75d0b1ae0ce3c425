/*
 * Shows the order list requested with status argument "1" in a pull-to-refresh RecyclerView, where
 * the user can open an order, pay for it, or cancel it after confirming. loadOrders fetches one
 * page, and showOrders either replaces the rows or appends to them. The shared page counter is
 * moved forward by load-more, reset by refresh and by event 7, and moved back when a later page
 * fails. A successful cancel removes the row here and posts event 7, which this fragment's own
 * onEvent also receives, so page 1 is reloaded.
 */
package com.jalrero.megao.module.order;

import android.app.Activity;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoPayFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.ptr)
    MSRefreshPtrLayout ptr;

    private AllOrderMegaoAdapter adapter;
    /**
     * Holds the page last requested, so it can run one ahead of the rows shown until a failure
     * moves it back.
     */
    private int page = 1;

    // 标记是否需要刷新
    private boolean needRefresh = false;

    /**
     * Passed to every NetworkSubscriber and to ptr.autoRefresh; it starts true, turns false for
     * good once a request fails with isNoLogin, and nothing in this class sets it back.
     */
    private boolean showLoading = true;

    @Override
    public int getLayoutId() {
        // Registers with the event bus before the layout id is returned, which onEvent needs in
        // order to receive the posted integers.
        registerEventBus();

        return R.layout.frag_order_centre;
    }

    @Override
    public void initView() {
        showLoading();
        setupRecycler();
        initPtrLayout(ptr);
        loadOrders(page);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reset before the load so that showOrders sees page 1 and replaces the list instead of
        // appending to it.
        page = 1;
        loadOrders(page);
    }

    private void setupRecycler() {
        // The context is cast to Activity, so the host must be an Activity or a ClassCastException
        // is thrown; the adapter starts with null data and gets its rows from showOrders.
        adapter = new AllOrderMegaoAdapter(R.layout.rv_order_item, null, (Activity) context, 1);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);

        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter moves forward before the request; if that page fails, onFail steps
                // it back so the next load-more asks for the same page again.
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
                final RxOrderBean orderBean = (RxOrderBean) adapter.getData().get(position);
                // The action depends first on which child view was tapped and then on the text it
                // shows, so only a "取消订单" centre button and a "立即付款" right button act; any other
                // text falls through.
                switch (view.getId()) {
                    case R.id.tv_center:
                        String text = ((TextView) view).getText().toString();
                        switch (text) {
                            case "取消订单":
                                showConfirmDialog(R.string.dialog_order_cancel, orderBean, position, "cancel", (AllOrderMegaoAdapter) adapter);
                                break;
                        }
                        break;
                    case R.id.tv_toolbar_right:
                        TextView tvRight = (TextView) view;
                        switch (tvRight.getText().toString()) {
                            case "立即付款":
                                Navigator.toPay((Activity) context, String.valueOf(orderBean.getOrder_id()), String.valueOf(orderBean.getOrder_amount()));
                                break;
                        }
                        break;
                }
            }
        });
    }

    /**
     * 加载订单
     * @param pageIndex
     */
    private void loadOrders(final int pageIndex) {
        // pageIndex is captured as final so that the callbacks know which page a reply belongs to
        // even after the page field has changed.
        ApiWrapper.getInstance()
                .getMyOrderListData("1", pageIndex)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(context,showLoading,showLoading) {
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
                        onRefreshEnd();
                        hideLoading();
                        // Only load-more requests move the counter back: load-more raises page
                        // from 2 to 3, page 3 fails, and page returns to 2; if a refresh reset
                        // page to 1 in the meantime, page no longer equals 3 and is left alone.
                        if (pageIndex > 1) {
                            adapter.loadMoreFail();
                            if (page == pageIndex) {
                                page--;
                            }
                        }
                        EmptyViewHelper.showEmptyView(adapter,rv,context,getResources().getString(R.string.null_order), R.mipmap.ic_empty_orderlist);
                        if (e != null && e.isNoLogin()) {
                            showLoading = false;
                        }
                    }
                });
    }

    /**
     * 弹出确认对话框
     * @param titleResId 对话框标题资源id
     * @param orderBean 订单bean
     * @param position 列表条目索引
     * @param operation 操作命令
     * @param adapter 全部订单的adapter
     */
    private void showConfirmDialog(int titleResId, final RxOrderBean orderBean, final int position, final String operation, final AllOrderMegaoAdapter adapter) {
        // The negative button has an empty listener, so choosing it only dismisses the dialog;
        // only the positive button reaches operateOrder.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(titleResId);
        if (operation.equals("delete ")) {
            builder.setMessage("删除之后不可恢复");
        }
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                operateOrder(orderBean, position, operation, adapter);
            }
        }).show();
    }

    /**
     * 网络请求删除或取消订单
     * @param orderBean 订单bean，只需要用它的id
     * @param position 需要去更新到列表的位置索引
     * @param operation 要执行的操作 cancel或delete
     * @param adapter 全部订单的adapter
     */
    private void operateOrder(final RxOrderBean orderBean, final int position, final String operation, final AllOrderMegaoAdapter adapter) {
        ApiWrapper.getInstance()
                .getOrderOperationData(String.valueOf(orderBean.getOrder_id()), operation)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(context) {
                    @Override
                    public void onSuccess(Object o) {
                        // The row is found with indexOf on the current data rather than by the
                        // position captured at click time, so if the list changed while the dialog
                        // was open, the matching row is removed, or none.
                        if (operation.equals("cancel")) {
                            NoPayFragment.this.showToast(R.string.cancel_order_sucess);
                            // The row holding this order in the current data, if it is still
                            // there, is removed locally before the event is posted.
                            int index = adapter.getData().indexOf(orderBean);
                            if (index >= 0) {
                                adapter.remove(index);
                            }
                            adapter.notifyDataSetChanged();
                            // 7: 取消订单事件
                            EventBus.getDefault().post(7);
                        } else if (operation.equals("delete")) {
                            NoPayFragment.this.showToast(R.string.detele_order_sucess);
                            int index = adapter.getData().indexOf(orderBean);
                            if (index >= 0) {
                                adapter.remove(index);
                            }
                            adapter.notifyDataSetChanged();
                            // 9: 删除订单事件
                            EventBus.getDefault().post(9);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        // An operation other than "cancel" or "delete" gets no toast, only
                        // whatever super.onFail does.
                        switch (operation) {
                            case "cancel":
                                NoPayFragment.this.showToast(R.string.cancel_order_failure);
                                break;
                            case "delete":
                                NoPayFragment.this.showToast(R.string.detele_order_failure);
                                break;
                            default:
                        }
                    }
                });
    }

    /**
     * 显示订单列表
     * @param data 列表
     * @param pageIndex 页码
     */
    private void showOrders(List<RxOrderBean> data, int pageIndex) {
        // Null data leaves the rows, the empty view and the load-more state untouched. An empty
        // list shows the empty view and still goes through the page logic below.
        if (data != null && data.size() == 0) {
            EmptyViewHelper.showEmptyView(adapter,rv,context,getResources().getString(R.string.null_order), R.mipmap.ic_empty_orderlist);
        }
        if (data == null) {
            return;
        }
        // Page 1 replaces every row, so a refresh drops the rows added by earlier load-more calls.
        if (pageIndex == 1) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }

        // For example, page 1 with 15 rows calls loadMoreComplete and keeps load-more open, while
        // page 2 with 4 rows is appended and calls loadMoreEnd.
        if (data.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * 处理更新列表事件
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer event) {
        // 只处理取消订单时需要更新列表
        if (event == 7) {
            // Reset to 1 so that the reload replaces the list.
            page = 1;
            loadOrders(page);
            Log.i(tag, "CANCLE_ORDER: ");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // needRefresh starts false, so the first resume does not repeat the load from initView;
        // after a pause, one automatic pull-to-refresh runs and the flag is cleared.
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
