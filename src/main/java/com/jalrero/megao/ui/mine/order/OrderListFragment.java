/*
 * Loads one order-type tab as a paged, refreshable list and runs the per-order actions of its
 * rows. newInstance stores the tab type and credit flag as arguments; initParams reads them back
 * and registers with EventBus; initViews builds the list and starts the first load. Every load
 * goes through loadOrders with the inherited page counter, and handleOrderPage either replaces or
 * extends the adapter data with the result. Order actions post EventBus events on success, which
 * onOrderStatusEvent and onOrderPayEvent turn into refreshes on the tabs each change concerns.
 */
package com.jalrero.megao.ui.mine.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.ApiEmptyDataBean;
import com.jalrero.megao.entity.order.ApiOrderListBean;
import com.jalrero.megao.entity.order.ApiQfPayBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.cart.ShopCartActivity;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.mine.order.adapter.OrderListAdapter;
import com.vit.arch.base.ui.VRefreshBaseF;
import com.vit.arch.helper.VerticalSpacesItemDecoration;
import com.vit.vmui.util.ScreenUtil;
import com.vit.vmui.widget.dialog.DialogButton;
import com.vit.vmui.widget.dialog.MessageDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends VRefreshBaseF implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView mOrderListRcy;

    private OrderListAdapter adapter;

    /**
     * Order type sent with every list request; -1 marks the all-orders tab, and it is also the
     * fallback when the argument is missing.
     */
    private int tabType;

    private int creditOrder;

    /**
     * Filter reused by every refresh and load-more; only search() changes it.
     */
    private String keyword = "";

    /**
     * The argument keys match the intent extras the activity reads, so both layers use the same
     * names for type and credit flag.
     */
    public static OrderListFragment newInstance(int type, int isCreditOrder) {
        Bundle args = new Bundle();
        args.putInt("key_flag_integer_type", type);
        args.putInt("isCreditOrder", isCreditOrder);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refreshlayout;
    }

    /**
     * The same refresh layout serves as both the pull-to-refresh container and the host for
     * loading, error and empty states.
     */
    @Override
    public int getStatusLayoutId() {
        return R.id.refreshlayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_comm_refreshlayout_recylerview_layout;
    }

    @Override
    public void initViews() {
        adapter = new OrderListAdapter();
        adapter.setOnItemChildClickListener(this);
        mOrderListRcy.setLayoutManager(new LinearLayoutManager(getContext()));
        mOrderListRcy.addItemDecoration(new VerticalSpacesItemDecoration(ScreenUtil.dp2px(getContext(), 10)));
        mOrderListRcy.setAdapter(adapter);
        // The first load shows the progress overlay and uses the empty keyword, so every tab opens
        // unfiltered.
        loadOrders(keyword, true);
    }

    @Override
    public void initParams() {
        super.initParams();
        registerEventBus();
        if (getArguments() != null) {
            tabType = getArguments().getInt("key_flag_integer_type", -1);
            creditOrder = getArguments().getInt("isCreditOrder", 0);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The order is taken from the adapter's data by row position, then the tapped child view's
        // id picks the action. Cancel and confirm-receipt only run after their dialogs are
        // confirmed.
        ApiOrderListBean.Data data = (ApiOrderListBean.Data) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.btn_operate_again:
                //再次购买
                addToCart(data.getId());
                break;

            case R.id.btn_operate_confirm:
                showConfirmReceiptDialog(data.getId());
                break;

            case R.id.btn_operate_cancel:
                showCancelDialog(data.getId(), data.getStatus());
                break;

            case R.id.btn_operate_express:
                RouteNavigator.getInstance().openShopOrderExpress(data.getId(), 0);
                break;
            case R.id.btn_operate_pay:
                // Requests payment data for the order, then opens the pay result screen with the
                // returned pay URL and order id; failures fall to ApiSubscriber's default
                // handling.
                ApiClient.getInstance().payQfOrder(data.getId()).subscribe(new ApiSubscriber<ApiQfPayBean>() {
                    @Override
                    public void onSuccess(ApiQfPayBean bean) {
                        RouteNavigator.getInstance().openPayResult(bean.getData().getPay_url(), bean.getData().getOrder_id(), 0);
                    }
                });
                break;
            case R.id.fl_goods_container:
                RouteNavigator.getInstance().openShopOrderDetails(data.getId(), OrderDetailsActivity.TYPE_ORDER);
                break;

            default:
                break;
        }

    }

    //再次购买
    private void addToCart(String orderId) {
        showLoadingDialog();
        ApiClient.getInstance().requestAddToCart(orderId).subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
            @Override
            public void handleApiError(ApiException e) {
                // The loading dialog is hidden on both the error and the success path, so it never
                // stays open after the request ends.
                super.handleApiError(e);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(ApiEmptyDataBean bean) {
                showToast("成功加入购物车");
                hideLoadingDialog();
                // Broadcasts a ReloadEvent to other subscribers, then opens the cart in its normal
                // mode.
                EventBus.getDefault().post(new ParamHolders.ReloadEvent());
                RouteNavigator.getInstance().openShopCart(ShopCartActivity.TYPE_NORMAL);
            }
        });
    }

    //取消订单
    private void cancelOrder(String orderId, int status) {
        showLoadingDialog();
        ApiClient.getInstance().removeOrderItem(orderId).subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(ApiEmptyDataBean bean) {
                hideLoadingDialog();
                showToast(StringUtils.localize("\u8ba2\u5355\u53d6\u6d88\u6210\u529f"));
                // Posts this tab's own status and the order's, so this tab, the all-orders tab and
                // the order's status tab all refresh through onOrderStatusEvent.
                EventBus.getDefault().post(new ParamHolders.StatusHolder(new int[]{tabType, status}));
            }
        });
    }

    private void showCancelDialog(final String orderId, final int status) {
        new MessageDialog.MessageDialogBuilder(getContext())
                .setMessage(StringUtils.localize("\u786e\u8ba4\u53d6\u6d88\u8ba2\u5355\uff1f"))
                .addAction(StringUtils.localize("\u53d6\u6d88"), new DialogButton.DialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog dialog, int index) {
                        //取消按钮被点击了
                        dialog.dismiss();
                    }
                })
                .addAction(StringUtils.localize("\u786e\u5b9a"), new DialogButton.DialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog dialog, int index) {
                        //确定 按钮被点击了
                        dialog.dismiss();
                        cancelOrder(orderId, status);
                    }
                }).show();
    }

    private void showConfirmReceiptDialog(final String orderId) {
        new MessageDialog.MessageDialogBuilder(getContext())
                .setMessage(StringUtils.localize("\u662f\u5426\u786e\u8ba4\u6536\u8d27\uff1f"))
                .addAction(StringUtils.localize("\u53d6\u6d88"), new DialogButton.DialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog dialog, int index) {
                        //取消按钮被点击了
                        dialog.dismiss();
                    }
                })
                .addAction(StringUtils.localize("\u786e\u5b9a"), new DialogButton.DialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog dialog, int index) {
                        //确定 按钮被点击了
                        dialog.dismiss();
                        confirmReceipt(orderId);
                    }
                }).show();
    }

    //确认收货
    private void confirmReceipt(String orderId) {
        showLoadingDialog();
        ApiClient.getInstance().confirmOrder(orderId).subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(ApiEmptyDataBean bean) {
                hideLoadingDialog();
                showToast("确认收货成功");
                // Only this tab's type is posted, so the tab the order was confirmed from and the
                // all-orders tab reload. For example, confirming on type 2 posts {2}, which
                // refreshes types 2 and -1.
                EventBus.getDefault().post(new ParamHolders.StatusHolder(new int[]{tabType}));
            }
        });
    }

    //加载订单数据
    private void loadOrders(String search, boolean isShowProgress) {
        // Refresh and load-more pass false and end through finishRefresh or finishLoadMore instead
        // of the overlay.
        if (isShowProgress) {
            showLoading();
        }
        // page is inherited and already set by the caller: initViews leaves it as inherited,
        // onRefresh and search reset it to 1, and onLoadMore advances it.
        ApiClient.getInstance().getOrderList(tabType, page, search, creditOrder).subscribe(new ApiSubscriber<ApiOrderListBean>() {
            @Override
            public void handleApiError(ApiException e) {
                // A failed load-more gives its page back and keeps the orders shown.
                if (page > 1) {
                    // For example, if load-more moved page from 2 to 3 and the request fails, page
                    // returns to 2, so the next load-more asks for page 3 again.
                    page--;
                    finishLoadMore(false);
                } else {
                    // A failed first page swaps the list for the error state.
                    showError();
                }
                super.handleApiError(e);
            }

            @Override
            public void onSuccess(ApiOrderListBean bean) {
                // A null bean or a null list leaves the view unchanged.
                if (bean != null && bean.getList() != null)
                    handleOrderPage(bean.getList());
            }
        });
    }

    /**
     * Page 1 ends the refresh and replaces the adapter data; later pages append to it. Reaching
     * last_page stops further loading: page 3 of 3 calls setNoMoreData, while page 2 of 3 only
     * ends the load-more. An empty first page shows the empty state, and an empty later page just
     * stops load-more.
     */
    private void handleOrderPage(ApiOrderListBean.ApiOrderListItem list) {
        if (list.getData() != null && list.getData().size() > 0) {
            if (page == 1) {
                finishRefresh();
                adapter.setNewData(list.getData());
            } else {
                adapter.addData(list.getData());
            }
            if (list.getCurrent_page() >= list.getLast_page()) {
                setNoMoreData();
            } else {
                // Page 1 was already ended by finishRefresh above, so finishLoadMore is only
                // needed for later pages.
                if (page != 1) {
                    finishLoadMore();
                }
            }
            showContent();
        } else {
            if (page == 1)
                showEmpty(R.drawable.ic_order_empty, StringUtils.localize("\u76ee\u524d\u6ca1\u6709\u76f8\u5173\u8ba2\u5355"), false);
            else
                setNoMoreData();
        }
    }

    /**
     * Only the all-orders fragment (type -1) runs a search. It restarts at page 1 with the
     * keyword, which later refreshes and load-mores keep reusing. Any other type drops its
     * keyword, so its list stays unfiltered.
     */
    public void search(String search) {
        if (tabType == -1) {
            page = 1;
            keyword = search;
            loadOrders(search, true);
        } else {
            keyword = "";
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadOrders(keyword, false);
    }

    @Override
    public void onLoadMore() {
        page++;
        loadOrders(keyword, false);
    }

    /**
     * Delivered on the main thread. After a payment, the all-orders, type 0 and type 1 tabs
     * reload, while types 2 and 3 do not.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(ParamHolders.PayResultHolder event) {
        if (tabType == -1 ||
                tabType == 0 ||
                tabType == 1) {
            //全部、待付款、待发货页在支付完成后刷新
            onRefresh();
        }
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread. The all-orders tab
     * reloads on every status event; any other tab reloads when its type appears in the array. The
     * return makes this happen only once: a cancel on type 0 posts {0, 0} and tab 0 refreshes a
     * single time.
     */
    @Subscribe
    public void onOrderStatusEvent(ParamHolders.StatusHolder event) {

        int[] statuses = event.status;
        if (tabType != -1) {
            for (int i = 0; i < statuses.length; i++) {
                if (tabType == statuses[i]) {
                    onRefresh();
                    return;
                }
            }
        } else {
            onRefresh();
        }

    }
}
