/*
 * Loads one page of cargo orders and turns it into list adapters for the view. isWarehouse chooses
 * between two repository endpoints. Each returned order becomes four consecutive adapters, built
 * by buildAdapters. Page 1 results go to updateAdapters and later pages go to setAdapters, and
 * then updateLoadMoreState settles the refresh and load-more indicators. Every subscription is
 * handed to addDisposable.
 */
package com.jalrero.megao.ui.mine.cargolist.requestorder.presenter;

import android.text.TextUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.goodscargo.orderlist.ApiCargoOrderListBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.mine.cargolist.requestorder.activity.CargoOrderListView;
import com.jalrero.megao.ui.mine.cargolist.requestorder.adapter.EmptyViewAdapter;
import com.jalrero.megao.ui.mine.cargolist.requestorder.adapter.OrderFooterAdapter;
import com.jalrero.megao.ui.mine.cargolist.requestorder.adapter.OrderGoodsInfoAdapter;
import com.jalrero.megao.ui.mine.cargolist.requestorder.adapter.OrderTitleAdapter;
import com.jalrero.megao.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;

public class CargoOrderListPresenter extends BasePresenter<CargoOrderListView> {

    public CargoOrderListPresenter(CargoOrderListView view) {
        super(view);
    }

    /**
     * 加载订单列表
     */
    public void loadOrders(final int nextPage, String status, String searchKey, final boolean isShowProgress, boolean isWarehouse) {
        // isShowProgress only gates showLoading, but both callbacks call hideLoading whatever it
        // was, so the view gets hideLoading even when no loading was shown.
        if (isShowProgress) {
            view.showLoading();
        }
        // Both endpoints take the same page, status and search key. false uses getCargoOrders and
        // true uses getCargoOrdersByStatus.
        Observable<ApiCargoOrderListBean> obserable = !isWarehouse ?
                ApiRepository.getInstance().getCargoOrders(nextPage, status, searchKey):
                ApiRepository.getInstance().getCargoOrdersByStatus(nextPage, status, searchKey);

        obserable.subscribe(new BaseObserver<ApiCargoOrderListBean>() {
            @Override
            public void onApiError(ApiException e) {
                view.hideLoading();
                // A failed later page keeps the loaded orders shown and ends load-more as failed;
                // the view gives its page back.
                if(nextPage > 1) {
                    view.onLoadMoreFailed();
                    return;
                }
                // 异常 ，显示异常页面
                if(e != null && !TextUtils.isEmpty(e.getError_msg())) {
                    view.showStatus(R.drawable.mui_multistatus_default_error, e.getError_msg(), false);
                }
            }

            @Override
            public void onSuccess(ApiCargoOrderListBean bean) {
                view.hideLoading();
                // A null bean or a null list falls through to the generic "服务器错误" error status at
                // the end of this method.
                if(bean != null && bean.list != null) {
                    List<DelegateAdapter.Adapter> orderAdapters = buildAdapters(bean.list.data, isWarehouse);
                    // buildAdapters returns null for an empty page. Only an empty page 1 ends on
                    // the "no related orders" status; an empty later page keeps the loaded list.
                    if(orderAdapters != null && orderAdapters.size() !=  0) {
                        view.showContent();
                        // For example, page 1 calls updateAdapters and page 3 calls setAdapters,
                        // each with four adapters per order.
                        if(nextPage == 1)
                            view.updateAdapters(orderAdapters);
                        else
                            view.setAdapters(orderAdapters);

                        // Paging state is updated here and for an empty later page. The empty
                        // page 1 and page 1's error path never call finishRefresh or finishLoadMore.
                        updateLoadMoreState(nextPage, bean.list);
                        return;
                    }

                    if(nextPage > 1) {
                        updateLoadMoreState(nextPage, bean.list);
                        return;
                    }

                    view.showStatus(R.drawable.ic_network_nodata, StringUtils.localize("目前没有相关订单"), false);
                    return;
                }

                view.showStatus(R.drawable.mui_multistatus_default_error, "服务器错误", false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * 更新刷新与加载更多的状态
     */
    private void updateLoadMoreState(int nextPage, ApiCargoOrderListBean.ListData bean) {
        // Worked cases: page 1 of 3 calls only finishRefresh; page 2 of 3 calls finishLoadMore;
        // page 3 of 3 calls setNoMoreData; page 1 of 1 calls finishRefresh and setNoMoreData.
        if(nextPage == 1) {
            view.finishRefresh();
        }
        if (bean.current_page >= bean.last_page)
            view.setNoMoreData();
        else if (nextPage > 1)
            view.finishLoadMore();
    }

    /**
     * 构建订单列表
     */
    private List<DelegateAdapter.Adapter> buildAdapters(List<ApiCargoOrderListBean.Data> dataList, boolean isWarehouse) {
        // A null or empty list gives null rather than an empty list, and the caller treats both
        // alike.
        if(dataList == null || dataList.size() == 0) {
            return null;
        }

        List<DelegateAdapter.Adapter> result = new LinkedList<>();
        // Every order adds title, goods info, footer and empty-view adapters in that fixed order,
        // so 3 orders give 12 adapters, and each order's rows stay together.
        for(int i = 0, size = dataList.size(); i < size; i++) {
            ApiCargoOrderListBean.Data data = dataList.get(i);

            OrderTitleAdapter titleAdapter = new OrderTitleAdapter(view.getContext(), data);

            OrderGoodsInfoAdapter infoAdapter = new OrderGoodsInfoAdapter(view.getContext(),
                    data.goods, data.id, isWarehouse, data.currency_unit_pre);
            // Both click listeners forward only the order id to the view. A goods-info click goes
            // to onRequestCargo and a footer click goes to onOrderAction.
            infoAdapter.setOnItemClickListener(new OrderGoodsInfoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String orderId) {
                    view.onRequestCargo(orderId);
                }
            });
            OrderFooterAdapter footerAdapter = new OrderFooterAdapter(view.getContext(), data, isWarehouse);
            footerAdapter.setOnItemFooterClickListener(new OrderFooterAdapter.OnItemFooterClickListener() {
                @Override
                public void onFooterClick(String orderId) {
                    view.onOrderAction(orderId);
                }
            });
            // A new EmptyViewAdapter, built with the fixed argument 10, follows each order's
            // footer.
            EmptyViewAdapter emptyViewAdapter = new EmptyViewAdapter(view.getContext(), (10));

            result.add(titleAdapter);
            result.add(infoAdapter);
            result.add(footerAdapter);
            result.add(emptyViewAdapter);
        }

        return result;
    }


}
