/*
 * Drives a paged list of cargo requests, where loadList fetches one page and the page number picks
 * the path. Page 1 replaces the list and resets load-more through refreshList, and later pages go
 * through appendList. When the requested page reaches the server's last_page, the view is told
 * there is no more data. Errors and missing payloads become a status screen rather than a toast.
 */
package com.jalrero.megao.ui.mine.cargolist.presenter;

import android.text.TextUtils;

import com.jalrero.megao.R;
import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.goodscargo.ApiRequestCargoListBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.mine.cargolist.requestcargo.center.activity.RequestCargoListView;
import com.jalrero.megao.util.StringUtils;

import io.reactivex.disposables.Disposable;

public class CargoListPresenter extends BasePresenter<RequestCargoListView> {

    public CargoListPresenter(RequestCargoListView IView) {
        super(IView);
    }

    /**
     * page is 1-based, and only page 1 counts as a refresh. An empty keyword becomes null, so an
     * empty search and no search reach the repository the same way.
     */
    public void loadList(final int page, String type, String keyWords, final boolean showLoading) {
        if (showLoading) {
            view.showLoading();
        }
        if (TextUtils.isEmpty(keyWords)) {
            keyWords = null;
        }
        ApiRepository.getInstance().getRequestCargoList(page, type, keyWords).subscribe(new BaseObserver<ApiRequestCargoListBean>() {

            @Override
            public void onApiError(ApiException error) {
                // The indicator is hidden only when this call showed it, so silent refresh and
                // load-more requests leave it alone.
                if (showLoading) {
                    view.hideLoading();
                }
                if (error != null && !TextUtils.isEmpty(error.getError_msg())) {
                    view.showStatus(R.drawable.mui_multistatus_default_error, error.getError_msg(), false);
                }
            }

            @Override
            public void onSuccess(ApiRequestCargoListBean data) {
                if (showLoading) {
                    view.hideLoading();
                }

                {
                    // A response without the list wrapper shows an error status and returns before
                    // any refresh or load-more finish call.
                    if (data == null || data.list == null) {
                        view.showStatus(R.drawable.mui_multistatus_default_error, StringUtils.localize("服务器无数据"), false);
                        return;
                    }

                    if (page == 1) {
                        refreshList(data.list);
                    } else {
                        appendList(data.list);
                    }

                    // This runs after the page is rendered on both paths. For example, page 3 with
                    // last_page 3 calls showNoMoreData, while page 2 with last_page 3 leaves
                    // load-more open.
                    if (page >= data.list.last_page) {
                        view.showNoMoreData();
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                CargoListPresenter.this.addDisposable(d);
            }
        });
    }

    private void appendList(ApiRequestCargoListBean.CargoList list) {
        if (list.data != null && list.data.size() > 0) {
            view.appendRequestCargoList(list.data);
        }
        // Compares the server's current_page rather than the requested page. On the last page
        // finishLoadMore is skipped, and showNoMoreData in loadList ends the load-more state
        // instead.
        if (list.current_page < list.last_page) {
            view.finishLoadMore();
        }
    }

    private void refreshList(ApiRequestCargoListBean.CargoList list) {
        // The refresh indicator stops first, whether or not the page has rows.
        view.finishRefresh();
        if (list.data != null && list.data.size() > 0) {
            view.showContent();
            view.setLoadMoreEnabled(true);
            view.showRequestCargoList(list.data);
        } else {
            // An empty first page turns load-more off, so the empty-state screen cannot trigger a
            // request for page 2.
            view.setLoadMoreEnabled(false);
            view.showStatus(R.mipmap.ic_request_cargo_empty, StringUtils.localize("暂无相关寻货商品信息"), false);
        }
    }

}
