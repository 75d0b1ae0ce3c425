/*
 * Loads paged matched records for one id into HasMatchedRecordView, replacing the list on page 1
 * and appending on later pages. After a successful response, handlePagination closes the refresh
 * or load-more state and uses the server's current_page and last_page to tell the view whether
 * more pages exist. Errors stop whichever indicator is running and show the server message.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.detail.presenter;

import com.jalrero.megao.R;
import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.warehouse.ApiHasMatchedRecordBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.mine.yunwarehouse.detail.ui.HasMatchedRecordView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MatchedRecordPresenter extends BasePresenter<HasMatchedRecordView> {

    public MatchedRecordPresenter(HasMatchedRecordView IView) {
        super(IView);
    }

    /**
     * Expects bean and bean.list to be non-null; onSuccess only calls this after checking both.
     */
    private void handlePagination(ApiHasMatchedRecordBean bean, int page) {
        if (page == 1) {
            view.finishRefresh();
        }

        // Example: current_page 3 with last_page 3 calls noMoreData, and for a later page
        // finishLoadMore is then not called; current_page 2 of 3 on page 2 calls finishLoadMore.
        if (bean.list.current_page >= bean.list.last_page) {
            view.noMoreData();
        } else {
            if (page > 1) {
                view.finishLoadMore();
            }
        }
    }

    public void loadMatchedRecords(String id, final int page, final boolean showLoading) {
        if (showLoading) view.showLoading();
        ApiRepository.getInstance().getMatchedRecord(page, id)
                .subscribe(new BaseObserver<ApiHasMatchedRecordBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(ApiHasMatchedRecordBean matchedRecordBean) {
                        if (showLoading) view.hideLoading();
                        // With a null body or list wrapper, handlePagination is skipped, so this
                        // callback finishes neither refresh nor load-more.
                        if (matchedRecordBean != null && matchedRecordBean.list != null) {
                            List<ApiHasMatchedRecordBean.Data> list = matchedRecordBean.list.list;
                            if (page == 1) {
                                if (list != null && list.size() > 0) {
                                    view.showRecords(list);
                                } else {
                                    view.showEmpty();
                                }
                            } else {
                                // An empty later page appends nothing, but paging state is still
                                // settled from the page numbers below.
                                if (list != null && list.size() > 0) {
                                    view.appendRecords(list);
                                }
                            }


                            handlePagination(matchedRecordBean, page);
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
                            view.showStatus(R.mipmap.ic_request_cargo_empty, e.getError_msg(), false);
                        }
                    }
                });
    }
}
