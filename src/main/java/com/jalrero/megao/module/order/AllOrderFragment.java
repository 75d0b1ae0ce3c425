/*
 * Shows an order list, requested with the fixed argument "0", in a paged RecyclerView, and lets
 * each row cancel, delete, pay for, track or review its order. Every load goes through loadOrders,
 * whose callback passes the rows and the page it asked for to showOrders. The shared page field is
 * reset to 1 by pull-to-refresh, by EventBus Integer tags 7 to 10 and by the auto-refresh on
 * resume, and is raised by load-more. Cancel and delete go from the row buttons through
 * showConfirmDialog to operateOrder, which removes the row on success.
 */
package com.jalrero.megao.module.order;

import android.app.Activity;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.EmptyUtils;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * --订单页面 - 全部 子页面
 */
public class AllOrderFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.ptr)
    MSRefreshPtrLayout ptr;

    private AllOrderMegaoAdapter adapter;
    private razerdp.basepopup.BasePopupWindow popup;

    /**
     * Page currently shown or being requested, starting at 1. onRefresh and onEvent set it back to
     * 1, load-more raises it before asking, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * 用于解决页面切换导致的刷新问题
     */
    private boolean needRefresh = false;


    /**
     * Passed as both loading flags of NetworkSubscriber and to ptr.autoRefresh. It is turned off
     * once a load fails with a no-login error, so every later load and auto-refresh runs with it
     * false.
     */
    private boolean loadingEnabled = true;


    @Override
    public int getLayoutId() {
        // Registers with EventBus when the layout id is requested, before the views are set up, so
        // onEvent can receive Integer tags from then on.
        registerEventBus();
        return R.layout.frag_order_centre;
    }

    @Override
    public void initView() {
        // The adapter must exist before loadOrders, because the request's callback writes its
        // result into it. The first load asks for page 1.
        initData();
        initAdapter();
        loadOrders(page);
        initPtrLayout(ptr);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Restarts from the first page, so showOrders replaces the rows instead of appending to
        // them.
        page = 1;
        loadOrders(page);
    }

    private void initAdapter() {
        // Starts with no data; showOrders fills the list.
        adapter = new AllOrderMegaoAdapter(R.layout.rv_order_item, null, (Activity) context, 0);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        

        //设置加载更多
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setEnableLoadMore(true);
        // page is advanced before the request, and is stepped back if that load-more request
        // fails.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadOrders(page);
        }, rv);

        adapter.setOnItemClickListener((adapter1, view, i) -> {
            List<RxOrderBean> data = adapter1.getData();
            // The order id and status are turned into strings by concatenation before going to the
            // detail screen.
            Navigator.toOrderDetail(context, data.get(i).getOrder_id() + "", data.get(i).getOrder_status() + "");
        });

        adapter.setOnItemChildClickListener((adapter1, view, i) -> {
            RxOrderBean bean = (RxOrderBean) adapter1.getData().get(i);
            // The action is chosen first by which button was hit and then by the text the button
            // shows, so one button id serves different actions for different order states. Text
            // that matches no case does nothing. Cancel and delete ask for confirmation first; the
            // other actions navigate or toast at once.
            switch (view.getId()) {
                case R.id.tv_center:
                    switch (((TextView) view).getText().toString()) {
                        case "取消订单":
                            showConfirmDialog(R.string.dialog_order_cancel, bean, i, "cancel", (AllOrderMegaoAdapter) adapter1);
                            break;

                        case "删除订单":
                            showConfirmDialog(R.string.dialog_order_detele, bean, i, "delete", (AllOrderMegaoAdapter) adapter1);

                            break;
                        case "查看物流":
                            // Passes the order's split flag along with its id to the logistics
                            // screen.
                            Navigator.toLogistics(context, bean.getOrder_id() + "", bean.getIs_split());
                            break;
                    }
                    break;
                case R.id.tv_left:

                    switch (((TextView) view).getText().toString()) {
                        case "评价":
                            Navigator.toEvaluate(context, bean.getOrder_id() + "");
                            break;
                    }
                    break;
                case R.id.tv_toolbar_right:
                    switch (((TextView) view).getText().toString()) {
                        case "提醒发货":
                            // Reminding about shipping only shows a toast here; no request is
                            // made.
                            showToast(R.string.remind_send_goods);
                            break;

                        case "立即付款":
                            // The amount is passed in its String.valueOf form.
                            Navigator.toPay(context, bean.getOrder_id() + "", String.valueOf(bean.getOrder_amount()));
                            break;

                        case "取消订单":
                            showConfirmDialog(R.string.dialog_order_cancel, bean, i, "cancel", (AllOrderMegaoAdapter) adapter1);
                            break;

                        case "删除订单":
                            showConfirmDialog(R.string.dialog_order_detele, bean, i, "delete", (AllOrderMegaoAdapter) adapter1);

                            break;
                        case "查看物流":
                            Navigator.toLogistics(context, bean.getOrder_id() + "", bean.getIs_split());
                            break;

                        case "评价":
                            Navigator.toEvaluate(context, bean.getOrder_id() + "");
                            break;
                    }
                    break;
            }
        });


    }


    /**
     * 加载订单
     *
     * @param page 分页
     */
    private void loadOrders(final int page) {
        // The page parameter is final, so the callbacks see the page of this request even if the
        // field has moved on. bindToLifecycle ties the request to the fragment's lifecycle.
        ApiWrapper.getInstance().getMyOrderListData("0", page)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(context, loadingEnabled, loadingEnabled) {
                    @Override
                    public void onSuccess(Object t) {
                        showOrderList((RxOrderListBean) t);
                    }

                    public void showOrderList(RxOrderListBean bean) {
                        // The loading and refresh indicators are cleared before the rows are
                        // shown, as they are in onFail.
                        AllOrderFragment.this.hideLoading();
                        AllOrderFragment.this.onRefreshEnd();
                        showOrders(bean.getOrder_list(), page);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        AllOrderFragment.this.hideLoading();
                        AllOrderFragment.this.onRefreshEnd();

                        if (e != null && e.isNoLogin()) {
                            loadingEnabled = false;
                        }
                        // A first-page failure shows the empty-order view; a later page marks load-more failed.
                        if (page == 1) {
                            EmptyViewHelper.showEmptyView(adapter, rv, AllOrderFragment.this.context, getResources().getString(R.string.null_order), R.mipmap.ic_empty_orderlist);
                        } else {
                            // Steps back only if nothing has moved page since this request. For
                            // example, load-more for page 3 fails while page is still 3, so page
                            // becomes 2 and the next load-more asks for 3 again. If a refresh
                            // reset page to 1 in the meantime, it stays 1.
                            if (AllOrderFragment.this.page == page) {
                                AllOrderFragment.this.page--;
                            }
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * 展示订单数据
     *
     * @param list 结果集
     * @param page 分页
     */
    private void showOrders(List<RxOrderBean> list, int page) {
        // An empty first page clears the list and shows the empty view; an empty later page ends
        // load-more. Both then return.
        if (list.size() == 0) {
            if (page == 1) {
                adapter.setNewData(null);
                EmptyViewHelper.showEmptyView(adapter, rv, context, getResources().getString(R.string.null_order), R.mipmap.ic_empty_orderlist);
            } else {
                adapter.loadMoreEnd();
            }
        }
        // Guards the rest against an empty or null list. With data, page 1 replaces the rows and
        // any later page appends them.
        if (EmptyUtils.isEmpty(list)) {
            return;
        }
        if (page == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // 不足一页即没有更多数据
        if (list.size() < 15) {
            // A page of 9 rows ends paging. A page of exactly 15 only completes this load, so
            // scrolling to the end asks for the next page.
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }


    /**
     * 显示确认框
     *
     * @param sureTitle 确认内容
     * @param bean      订单
     * @param operation 当前操作
     * @param adapter1  刷新到当前列表
     */
    private void showConfirmDialog(int sureTitle, RxOrderBean bean, int position, String operation, AllOrderMegaoAdapter adapter1) {
        // Builds a dialog with a title only. For delete it adds a message saying the deletion
        // cannot be undone.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(sureTitle);
        if (operation.equals("delete")) {
            builder.setMessage("删除之后不可恢复");
        }
        // The negative button does nothing beyond closing the dialog. Only the positive button
        // goes on to operateOrder with the same order, operation and adapter.
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                operateOrder(bean, position, operation, adapter1);
            }
        }).show();

    }


    /**
     * 订单操作
     *
     * @param bean      订单
     * @param position  局部刷新
     * @param operation 当前操作
     * @param adapter   刷新到当前列表
     */
    private void operateOrder(RxOrderBean bean, int position, String operation, AllOrderMegaoAdapter adapter) {
        Log.i(tag, "operationOrder: " + bean.getOrder_id());
        // Sends the order id as a string, together with the operation word "cancel" or "delete"
        // chosen in the click handler.
        ApiWrapper.getInstance().getOrderOperationData(bean.getOrder_id() + "", operation)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(context) {

                    @Override
                    public void onSuccess(Object t) {
                        // Both branches show a toast and then drop the row found by looking up the
                        // bean in the current data rather than by the clicked position. This way a
                        // list that was reloaded or shortened since the click does not lose the
                        // wrong row.
                        if (operation.equals("cancel")) {
                            AllOrderFragment.this.showToast(R.string.cancel_order_sucess);
                            // Removes the row holding this order in the current data, if it is
                            // still there.
                            int index = adapter.getData().indexOf(bean);
                            if (index >= 0) {
                                adapter.remove(index);
                            }
                            adapter.notifyDataSetChanged();
                        } else if (operation.equals("delete")) {
                            AllOrderFragment.this.showToast(R.string.detele_order_sucess);
                            int index = adapter.getData().indexOf(bean);
                            if (index >= 0) {
                                adapter.remove(index);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        // After super.onFail, any operation other than cancel or delete shows no
                        // toast.
                        switch (operation) {
                            case "cancel":
                                AllOrderFragment.this.showToast(R.string.cancel_order_failure);
                                break;
                            case "delete":
                                AllOrderFragment.this.showToast(R.string.detele_order_failure);
                                break;
                        }
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // needRefresh is false on the first resume because initView has already loaded. After any
        // pause it is true, so coming back triggers one auto-refresh and then clears the flag.
        if (needRefresh) {
            ptr.autoRefresh(loadingEnabled);
            needRefresh = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set on every pause so that the next resume reloads the list.
        needRefresh = true;
    }


    /**
     * EventBus
     *
     * @param eventTag 不同状态去尝试刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer eventTag) {
        // Tags 7, 8, 9 and 10 each reload from page 1, and any other Integer is ignored. The
        // subscription mode delivers these on the main thread.
        switch (eventTag) {
            case 7:
                page = 1;
                loadOrders(page);
                break;
            case 8:
                page = 1;
                loadOrders(page);
                break;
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
