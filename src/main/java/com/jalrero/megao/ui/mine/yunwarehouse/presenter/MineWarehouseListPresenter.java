/*
 * Loads a page of the user's warehouse goods, which arrives as two lists, matching and matched, in
 * one response, and drives MineYunWarehouseView from it. Page 1 replaces or clears each list, and
 * later pages add to them. A no-products item appears on page 1 only when both lists are empty or
 * the list wrapper is missing. handlePagination then ends the refresh or load-more state from
 * current_page and last_page. Errors stop the indicators and show a fixed message instead of the
 * server's.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.presenter;

import com.jalrero.megao.R;
import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.warehouse.ApiMineYunWareHouseListBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.mine.yunwarehouse.ui.MineYunWarehouseView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MineWarehouseListPresenter extends BasePresenter<MineYunWarehouseView> {

    public MineWarehouseListPresenter(MineYunWarehouseView IView) {
        super(IView);
    }

    /**
     * beanListItem is null when the response or its list is missing; page 1's refresh is still
     * finished before the early return.
     */
    private void handlePagination(ApiMineYunWareHouseListBean.ListItem beanListItem, int page) {
        if (page == 1) {
            view.finishRefresh();
        }

        // 无列表数据时没有分页信息
        if (beanListItem == null) {
            return;
        }

        // Example: current_page 2 with last_page 2 calls noMoreData alone; current_page 1 of 3 on
        // page 1 only finishes the refresh above.
        if (beanListItem.current_page >= beanListItem.last_page) {
            view.noMoreData();
        } else {
            if (page > 1) {
                view.finishLoadMore();
            }
        }
    }

    public void loadWarehouseList(final int page, final boolean showLoading) {
        if (showLoading) {
            view.showLoading();
        }

        ApiRepository.getInstance().getMineYunWarehouseList(page)
                .subscribe(new BaseObserver<ApiMineYunWareHouseListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(ApiMineYunWareHouseListBean apiMineYunWareHouseListBean) {
                        if (showLoading) {
                            view.hideLoading();
                        }
                        if (apiMineYunWareHouseListBean != null && apiMineYunWareHouseListBean.list != null) {
                            // Called whenever the list wrapper exists, even when both lists turn
                            // out empty; in that case showNoProducts follows on page 1.
                            view.showContent();

                            ApiMineYunWareHouseListBean.ListItem listItem = apiMineYunWareHouseListBean.list;

                            //是否展示无商品Item（两个列表都为空时）
                            boolean showNoProducts = false;

                            List<ApiMineYunWareHouseListBean.Match> matchingList = listItem.matching;

                            if (matchingList != null && matchingList.size() > 0) {

                                if (page == 1) {
                                    // Page 1 uses refreshMatchingList to replace the old items,
                                    // and later pages pass only the new page's items to
                                    // showMatchingList.
                                    view.refreshMatchingList(listItem.matching);
                                } else {
                                    view.showMatchingList(listItem.matching);
                                }
                            } else {
                                // Set tentatively; a non-empty matched list below resets it.
                                // Example: matching empty and matched with two items ends false,
                                // so no no-products item is shown.
                                showNoProducts = true;
                                //如果待匹配列表为空,则清除待匹配列表
                                if (page == 1) {
                                    view.clearMatchingList();
                                }
                            }

                            List<ApiMineYunWareHouseListBean.Match> matchedList = listItem.matched;
                            if (matchedList != null && matchedList.size() > 0) {
                                showNoProducts = false;

                                if (page == 1) {
                                    view.showMatchedList(listItem.matched);
                                } else {
                                    view.appendMatchedList(listItem.matched);
                                }
                            } else {
                                //如果已匹配列表为空,则清除已匹配列表
                                if (page == 1) {
                                    // Clearing only on page 1 keeps earlier pages' matched items
                                    // when a later page brings none.
                                    view.clearMatchedList();
                                }
                            }

                            if (showNoProducts) {
                                if (page == 1) {
                                    view.showNoProducts();
                                }
                            }
                        } else {
                            // Null body or list: page 1 still shows the no-products item, and
                            // handlePagination below receives null.
                            if (page == 1) {
                                view.showNoProducts();
                            }
                        }
                        //处理分页
                        handlePagination(apiMineYunWareHouseListBean != null ? apiMineYunWareHouseListBean.list : null, page);

                    }

                    @Override
                    public void onApiError(ApiException e) {
                        if (showLoading) {
                            view.hideLoading();
                        }
                        if (page == 1) {
                            view.finishRefresh();
                        } else {
                            view.finishLoadMore();
                        }
                        if (e != null) {
                            // The message is fixed, so the exception's own error text is never
                            // shown here.
                            view.showStatus(R.mipmap.ic_request_cargo_empty, "暂无商品", false);
                        }
                    }
                });
    }
}
