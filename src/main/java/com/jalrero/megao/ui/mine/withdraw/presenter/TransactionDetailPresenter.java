/*
 * Loads one page of the balance transaction log into a paged list view, where page 1 acts as a
 * refresh and any later page as a load-more. The request goes through
 * ApiRepository.getTransactionDetail, and its subscription is registered with addDisposable. Each
 * callback first ends the matching refresh or load-more state. It then shows the records, an empty
 * or error status, or the no-more-data mark.
 */
package com.jalrero.megao.ui.mine.withdraw.presenter;

import android.text.TextUtils;

import com.jalrero.megao.R;
import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.withdraw.ApiTranscationDetailBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.mine.withDraw.activity.TransactionDetailView;

import io.reactivex.disposables.Disposable;

public class TransactionDetailPresenter extends BasePresenter<TransactionDetailView> {
    public TransactionDetailPresenter(TransactionDetailView view) {
        super(view);
    }

    /**
     * When isShowLoading is false the loader is skipped. No callback here calls hideLoading.
     */
    public void loadBalancesLog(int page,boolean isShowLoading){
        if(isShowLoading){
            view.showLoading();
        }
        ApiRepository.getInstance().getTransactionDetail(page).subscribe(new BaseObserver<ApiTranscationDetailBean>() {
            @Override
            public void onApiError(ApiException e) {
                // An error on page 1 ends the refresh, and on any other page it ends the
                // load-more, so the list's pending indicator stops either way.
                if(page == 1){
                    view.finishRefresh();
                }else{
                    view.finishLoadMore();
                }
                if(e != null && !TextUtils.isEmpty(e.getError_msg())){
                    view.showStatus(R.drawable.mui_multistatus_default_empty,e.getError_msg(),false);
                }else {
                    view.showError();
                }
            }

            @Override
            public void onSuccess(ApiTranscationDetailBean data) {
                if(page == 1){
                    view.finishRefresh();
                }
                if(data != null && data.list != null && data.list.data != null){
                    if(data.list.data.size() > 0){
                        view.showContent();
                        view.showTransactions(data.list.data);
                    }else if(page == 1){
                        view.showStatus(R.drawable.mui_multistatus_default_empty,"交易信息为空",false);
                    }
                    // Paging ends once current_page reaches last_page. For example, current 3 of
                    // last 3 calls noMoreData, and current 2 of 3 calls finishLoadMore. On page 1
                    // with more pages left, finishLoadMore runs after finishRefresh.
                    if(data.list.current_page >= data.list.last_page){
                        view.noMoreData();
                    }else{
                        view.finishLoadMore();
                    }
                }else {
                    view.showError();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
