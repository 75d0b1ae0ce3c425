/*
 * Loads one page of withdraw records, filtered by a source value, into a paged list view. Page 1
 * acts as a refresh and later pages as load-more. Each callback ends the matching refresh or
 * load-more state, then shows the records, an empty or error status, or the no-more-data mark. The
 * subscription is registered with addDisposable.
 */
package com.jalrero.megao.ui.mine.withdraw.presenter;

import android.text.TextUtils;

import com.jalrero.megao.R;
import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.withdraw.ApiWithDrawDetailBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.mine.withDraw.activity.WithdrawDetailView;

import io.reactivex.disposables.Disposable;

public class WithdrawDetailPresenter extends BasePresenter<WithdrawDetailView> {
    public WithdrawDetailPresenter(WithdrawDetailView view) {
        super(view);
    }

    /**
     * source is forwarded unchanged to getWithDrawDetail. When isShowLoading is false the loader
     * is skipped, and no callback calls hideLoading.
     */
    public void loadWithdrawDetails(int page,int source,boolean isShowLoading){
        if(isShowLoading){
            view.showLoading();
        }
        ApiRepository.getInstance().getWithDrawDetail(page,source).subscribe(new BaseObserver<ApiWithDrawDetailBean>() {
            @Override
            public void onApiError(ApiException e) {
                // Either branch stops the list's pending indicator before the error is shown.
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
            public void onSuccess(ApiWithDrawDetailBean data) {
                if(page == 1){
                    view.finishRefresh();
                }
                // Only a missing list wrapper leads to the error view. A null data.list.data
                // counts as an empty page, so on page 1 it shows the empty status instead.
                if(data != null && data.list != null){
                    if(data.list.data != null && data.list.data.size() > 0){
                        view.showContent();
                        view.showDetailList(data.list.data);
                    }else if(page == 1){
                        view.showStatus(R.drawable.mui_multistatus_default_empty,"提现明细为空",false);
                    }
                    // Reaching last_page, for example current_page 2 with last_page 2, calls
                    // noMoreData. Otherwise finishLoadMore ends the current load.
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
