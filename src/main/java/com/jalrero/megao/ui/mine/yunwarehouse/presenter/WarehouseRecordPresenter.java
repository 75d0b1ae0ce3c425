/*
 * Loads pages of warehouse records and turns each record into a group of vlayout DelegateAdapter
 * adapters that the view stacks in one list. Page 1 replaces the adapter list and later pages
 * append to it. Goods clicks inside a group are forwarded to the view's onOrderGoodsClick.
 * handlePagination ends the refresh or load-more state from current_page and last_page.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.presenter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.warehouse.ApiWarehouseRecordBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.mine.cargolist.requestorder.adapter.EmptyViewAdapter;
import com.jalrero.megao.ui.mine.yunwarehouse.adapter.WarehouseFooterAdapter;
import com.jalrero.megao.ui.mine.yunwarehouse.adapter.WarehouseGoodsInfoAdapter;
import com.jalrero.megao.ui.mine.yunwarehouse.adapter.WarehouseTitleAdapter;
import com.jalrero.megao.ui.mine.yunwarehouse.ui.CreateWarehouseRecordView;

import io.reactivex.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;

/**
 * @desc 仓库记录
 */
public class WarehouseRecordPresenter extends BasePresenter<CreateWarehouseRecordView> {

    public WarehouseRecordPresenter(CreateWarehouseRecordView IView) {
        super(IView);
    }

    //根据数据构建adapter列表
    private List<DelegateAdapter.Adapter> buildAdapters(List<ApiWarehouseRecordBean.Data> data) {
        if (data == null && data.size() == 0) {
            return null;
        }

        // Each record adds four adapters in a fixed order, and the LinkedList keeps that order.
        // Example: two records give eight adapters: title, goods, footer, spacer, title, goods,
        // footer, spacer.
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        for (int i = 0, s = data.size(); i < s; i++) {
            ApiWarehouseRecordBean.Data record = data.get(i);

            // Title and footer adapters receive the whole record, while the goods adapter receives
            // only record.order_goods.
            WarehouseTitleAdapter titleAdapter = new WarehouseTitleAdapter(view.getContext(), record);
            adapters.add(titleAdapter);


            WarehouseGoodsInfoAdapter goodsInfoAdapter = new WarehouseGoodsInfoAdapter(view.getContext(), record.order_goods);
            // The click callback carries the tapped goods item straight to the view, so the
            // presenter keeps no state for clicks.
            goodsInfoAdapter.setOnItemClickListener(new WarehouseGoodsInfoAdapter.OrderGoodsClickListener() {
                @Override
                public void onGoodsClick(ApiWarehouseRecordBean.OrderGoods orderGoods) {
                    view.onOrderGoodsClick(orderGoods);
                }
            });
            adapters.add(goodsInfoAdapter);

            WarehouseFooterAdapter footerAdapter = new WarehouseFooterAdapter(view.getContext(), record);
            adapters.add(footerAdapter);

            // The spacer adapter closes each record's group so the next title starts after it.
            EmptyViewAdapter emptyViewAdapter = new EmptyViewAdapter(view.getContext(), 15);
            adapters.add(emptyViewAdapter);
        }

        return adapters;
    }

    /**
     * recordBean is null when the response has no list; page 1's refresh is still finished before
     * returning.
     */
    private void handlePagination(ApiWarehouseRecordBean.ListItem recordBean, int page) {
        if (page == 1) {
            view.finishRefresh();
        }

        // 无列表数据时没有分页信息
        if (recordBean == null) {
            return;
        }

        // Example: current_page 4 with last_page 4 calls noMoreData; current_page 2 of 4 on page 2
        // calls finishLoadMore.
        if (recordBean.current_page >= recordBean.last_page) {
            view.noMoreData();
        } else {
            if (page > 1) {
                view.finishLoadMore();
            }
        }
    }

    public void loadRecords(final int page, final boolean showLoading) {
        if (showLoading) view.showLoading();
        ApiRepository.getInstance().getWarehouseRecords(page)
                .subscribe(new BaseObserver<ApiWarehouseRecordBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(ApiWarehouseRecordBean recordBean) {
                        // A null body skips everything below, so no refresh or load-more indicator
                        // is finished by this callback.
                        if (showLoading) view.hideLoading();
                        if (recordBean != null) {
                            ApiWarehouseRecordBean.ListItem listItem = recordBean.list;
                            List<ApiWarehouseRecordBean.Data> list;
                            // list is assigned inside the condition, so listItem.data is read only
                            // after listItem passes the null check.
                            if (listItem != null && (list = listItem.data) != null && list.size() > 0) {

                                if (page == 1) {
                                    view.showRecords(buildAdapters(recordBean.list.data));
                                } else {
                                    view.appendRecords(buildAdapters(recordBean.list.data));
                                }
                            } else {
                                // An empty later page adds nothing, and paging is still settled by
                                // handlePagination.
                                if (page == 1) {
                                    view.showEmptyView();
                                }
                            }

                            handlePagination(recordBean.list, page);
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        if (showLoading) view.hideLoading();
                        if (page == 1) {
                            view.finishRefresh();
                        } else {
                            view.finishLoadMore();
                        }
                        if (e != null) {
                            // The records screen uses its own no-record image with the server's
                            // error text.
                            view.showStatus(R.mipmap.ic_warehouse_no_record, e.getError_msg(), false);
                        }
                    }
                });
    }
}
