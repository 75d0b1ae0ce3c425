package com.jalrero.megao.ui.category.presenter;

import com.jalrero.megao.R;
import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.FullReductionData;
import com.jalrero.megao.entity.goods.ApiGoodsDetailsBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.category.promotion.FullReductionView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

public class FullReductionPresenter extends BasePresenter<FullReductionView> {

    public FullReductionPresenter(FullReductionView IView) {
        super(IView);
    }

    public void loadGoods(int page, Map<String, String> filterKey, boolean showLoading) {
        if (showLoading) {
            // The loader is hidden later only when it was shown here, so the two calls stay
            // paired.
            view.showLoading();
        }

        ApiRepository.getInstance().getFullReduction(page, filterKey).subscribe(new BaseObserver<FullReductionData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The request is passed to addDisposable along with the presenter's other
                // subscriptions.
                addDisposable(disposable);
            }

            @Override
            public void onApiError(ApiException e) {
                if (showLoading) {
                    view.hideLoading();
                }
                // This error code means the promotion has ended: an empty view plus the ended
                // flag, not a generic error.
                if("FULLPIECE".equals(e.getError_code())){
                    view.showEmptyView(R.drawable.bg_full_redution_end, e.getError_msg(), false);
                    view.setLoading(true);
                }else {
                    view.showError();
                }
            }

            @Override
            public void onSuccess(FullReductionData data) {
                if (showLoading) {
                    view.hideLoading();
                }

                // Null data or an empty list changes nothing; neither refresh nor load-more is
                // finished.
                if (data != null) {
                    ArrayList<ApiGoodsDetailsBean.Data> dataList = data.list.data;
                    if (dataList != null && dataList.size() > 0) {
                        // Page 1 replaces the list and ends a refresh; later pages append and end
                        // a load-more.
                        if (page == 1) {
                            view.finishRefresh();
                            view.showReductionDetail(data);
                        } else {
                            view.finishLoadMore();
                            view.showReductionList(data);
                        }
                        // For example current_page 3 with last_page 3 stops further load-more
                        // requests.
                        if (data.list.current_page >= data.list.last_page) {
                            view.loadMoreEnd();
                        }
                    }
                }
            }
        });
    }
}
