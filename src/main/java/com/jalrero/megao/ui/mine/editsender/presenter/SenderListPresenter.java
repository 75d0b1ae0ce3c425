/*
 * Drives the sender-name list screen: it pages sender names from ApiRepository, deletes one, flips
 * its enabled flag, and keeps the add-hint bar in step with a limit of ten senders. Each request
 * brackets the call with the view's loading state where it shows one, passes its subscription to
 * addDisposable, and on failure toasts the server's error message only when one is present.
 * updatePageBar applies the same ten-row rule as loadSenderList for callers that already know the
 * list size.
 */
package com.jalrero.megao.ui.mine.editsender.presenter;

import android.text.TextUtils;

import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.init.NetEmptyDataBean;
import com.jalrero.megao.entity.senderlist.ApiSenderNameListBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.mine.editsender.activity.SenderNameListView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SenderListPresenter extends BasePresenter<SenderNameListView> {
    public SenderListPresenter(SenderNameListView IView) {
        super(IView);
    }

    /**
     * Page 1 is treated as a refresh: it closes the refresh indicator and clears the old rows
     * before new ones are shown, while later pages close the load-more indicator instead.
     */
    public void loadSenderList(final int page, final boolean showLoading) {
        if (showLoading) view.showLoading();
        ApiRepository.getInstance().getSenderNameList(page)
                .subscribe(new BaseObserver<ApiSenderNameListBean>() {
                    @Override
                    public void onApiError(ApiException e) {
                        if (showLoading) view.hideLoading();
                        // The paging indicator is closed on failure too, so the list is not left
                        // waiting in refresh or load-more.
                        if (page == 1) view.finishRefresh();
                        else view.finishLoadMore();
                        if (e != null && !TextUtils.isEmpty(e.getError_msg())) {
                            view.showToast(e.getError_msg());
                        }
                    }

                    @Override
                    public void onSuccess(ApiSenderNameListBean data) {
                        if (showLoading) view.hideLoading();
                        if (page == 1) view.finishRefresh();
                        // A null body or list leaves the rows untouched; for pages after the
                        // first, no indicator is closed in that case.
                        if (data != null && data.list != null) {
                            if (page == 1)
                                view.clearList();
                            // Once the server reports the current page at or past the last page,
                            // paging stops; otherwise load-more is just closed so the user can
                            // pull again, e.g. current_page 2 with last_page 2 gives
                            // setNoMoreData.
                            if (data.list.current_page >= data.list.last_page) {
                                view.setNoMoreData();
                            } else {
                                view.finishLoadMore();
                            }
                            if (data.list.list != null) {
                                if (data.list.list.size() > 0) {
                                    view.showSenderList(data.list.list);
                                    // The hint counts only the rows of this page against the limit
                                    // of ten: a page of 7 rows gives showAddHint(3), a page of 10
                                    // or more gives the limit-reached state.
                                    if (data.list.list.size() >= 10) {
                                        view.showAddLimitReached();
                                    } else if (data.list.list.size() < 10) {
                                        view.showAddHint(10 - data.list.list.size());
                                    }
                                } else if (page == 1) {
                                    // An empty first page shows the empty state; later pages
                                    // keep the rows already shown.
                                    view.showEmpty();
                                }
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }
    /**
     * 删除寄货人
     */
    public void deleteSender(String id, final int position, final int hasSize) {
        view.showLoading();
        ApiRepository.getInstance().submitId(id)
                .subscribe(new BaseObserver<NetEmptyDataBean>() {
                    @Override
                    public void onApiError(ApiException e) {
                        view.hideLoading();
                        if (e != null && !TextUtils.isEmpty(e.getError_msg())) {
                            view.showToast(e.getError_msg());
                        }
                    }

                    @Override
                    public void onSuccess(NetEmptyDataBean data) {
                        view.hideLoading();
                        // The view removes the row at position itself; the list is not reloaded
                        // from the server after a delete.
                        view.onSenderRemoved(position);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * Maps a size to the bar state: 0 or less shows the empty state, 10 or more shows the limit
     * reached, and anything between shows how many may still be added, e.g. 4 gives
     * showAddHint(6).
     */
    public void updatePageBar(int listSize) {
        if (listSize <= 0) {
            view.showEmpty();
        } else if (listSize >= 10) {
            view.showAddLimitReached();
        } else {
            view.showAddHint(10 - listSize);
        }
    }
    /**
     * 切换寄货人禁用启用状态
     */
    public void toggleSenderEnable(final ApiSenderNameListBean.Data sender, final int position) {
        // Without an id there is nothing to send, so the method returns before any loading state
        // is shown.
        if (TextUtils.isEmpty(sender.id))
            return;
        view.showLoading();
        // The requested state is the opposite of the current one: is_enable 1 becomes 0, and any
        // other value, including 0, becomes 1.
        final int targetEnable = sender.is_enable == 1 ? 0 : 1;
        ApiRepository.getInstance().updateEnable(sender.id, targetEnable)
                .subscribe(new BaseObserver<NetEmptyDataBean>() {
                    @Override
                    public void onApiError(ApiException e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(NetEmptyDataBean data) {
                        view.hideLoading();
                        // The local bean changes only after the server accepts, then the row at
                        // position is redrawn; on failure the bean keeps its old value and no
                        // message is shown.
                        sender.is_enable = targetEnable;
                        view.onDataChanged(position);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }
}
