/*
 * Loads one cargo item's detail and deletes an item for a detail view, each as a single repository
 * request. Both calls follow the same pattern: show a loading indicator, subscribe with a
 * BaseObserver, and register the disposable with the base presenter so the request is tied to the
 * presenter. Errors become a toast only when the API supplies a message.
 */
package com.jalrero.megao.ui.mine.cargolist.presenter;

import android.text.TextUtils;

import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.goodscargo.ApiGoodsCargoDetailBean;
import com.jalrero.megao.entity.init.NetEmptyDataBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.mine.cargolist.requestcargo.center.activity.RequestCargoDetailView;

import io.reactivex.disposables.Disposable;

public class CargoCenterPresenter extends BasePresenter<RequestCargoDetailView> {

    public CargoCenterPresenter(RequestCargoDetailView IView) {
        super(IView);
    }

    /**
     * showLoading only decides whether the indicator is shown; hideLoading runs on both outcomes
     * whatever its value.
     */
    public void loadGoodsDetail(String goodsId, boolean showLoading) {
        if (showLoading) {
            view.showLoading();
        }
        ApiRepository.getInstance().getGoodsCargoDetail(goodsId).subscribe(new BaseObserver<ApiGoodsCargoDetailBean>() {

            @Override
            public void onApiError(ApiException error) {
                view.hideLoading();
                if (error != null && !TextUtils.isEmpty(error.getError_msg())) {
                    view.showToast(error.getError_msg());
                }
            }

            @Override
            public void onSuccess(ApiGoodsCargoDetailBean data) {
                view.hideLoading();
                // A response without its data payload hides the indicator but never reaches
                // showDetail.
                if (data != null && data.data != null) {
                    view.showDetail(data.data);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // addDisposable keeps the subscription with the presenter, so the base class can
                // release it along with its others.
                CargoCenterPresenter.this.addDisposable(d);
            }
        });
    }

    /**
     * The indicator is shown unconditionally. On success only onRevokeSuccess is called, with the
     * id passed in, so dismissing the indicator on that path rests with the view.
     */
    public void deleteGoods(final String goodsId) {
        view.showLoading();
        ApiRepository.getInstance().removeCart(goodsId).subscribe(new BaseObserver<NetEmptyDataBean>() {
            @Override
            public void onApiError(ApiException error) {
                view.hideLoading();
                if (error != null && !TextUtils.isEmpty(error.getError_msg())) {
                    view.showToast(error.getError_msg());
                }
            }

            @Override
            public void onSuccess(NetEmptyDataBean data) {
                view.onRevokeSuccess(goodsId);
            }

            @Override
            public void onSubscribe(Disposable d) {
                CargoCenterPresenter.this.addDisposable(d);
            }
        });
    }
}
