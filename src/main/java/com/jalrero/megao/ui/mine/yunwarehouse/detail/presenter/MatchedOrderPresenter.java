/*
 * Loads one page of matched orders for a list of goods ids and passes it to MatchedOrderView. Page
 * 1 replaces the shown list and later pages append to it. The subscription's Disposable goes to
 * the base presenter through addDisposable, and both callbacks stop whichever refresh or load-more
 * indicator the page number implies.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.detail.presenter;

import com.jalrero.megao.R;
import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.warehouse.ApiMatchedOrderBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.mine.yunwarehouse.detail.ui.MatchedOrderView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MatchedOrderPresenter extends BasePresenter<MatchedOrderView> {

    public MatchedOrderPresenter(MatchedOrderView IView) {
        super(IView);
    }

    /**
     * showLoading is captured as final so the same flag decides whether a callback hides the
     * overlay; callers passing false get no loading overlay at all.
     */
    public void loadMatchedOrders(List<String> goods_id, final int page, final boolean showLoading) {
        if (showLoading) {
            view.showLoading();
        }
        ApiRepository.getInstance().getMatchedOrder(page, goods_id)
                .subscribe(new BaseObserver<ApiMatchedOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(ApiMatchedOrderBean matchedOrderBean) {
                        if (showLoading) {
                            view.hideLoading();
                        }
                        // The indicator is stopped before the null checks, so it ends even when
                        // the response carries no list.
                        if (page == 1) {
                            view.finishRefresh();
                        } else {
                            view.finishLoadMore();
                        }

                        if (matchedOrderBean != null && matchedOrderBean.list != null) {
                            List<ApiMatchedOrderBean.Data> list = matchedOrderBean.list;
                            if (list != null && list.size() > 0) {
                                if (page == 1) {
                                    view.showRecords(list);
                                } else {
                                    view.appendRecords(list);
                                }
                            } else {
                                // An empty later page changes nothing on screen, and only an empty
                                // first page shows the empty state; this presenter never calls
                                // noMoreData.
                                if (page == 1) {
                                    view.showEmpty();
                                }
                            }
                        }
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
                            // The server's error text is shown with the empty-cargo image; a null
                            // exception only stops the indicators.
                            view.showStatus(R.mipmap.ic_request_cargo_empty, e.getError_msg(), false);
                        }
                    }
                });
    }
}
