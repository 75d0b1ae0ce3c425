/*
 * Backs the cargo payment screen with two requests. loadPayDetail fetches the order summary for an
 * id, address and credit amount. After rendering the summary it shows either the address or the
 * pay-succeed state, depending on whether the server returned an address. submitSettlement places
 * the order: it tells the view before the request starts, reports failure through showPayFailed
 * plus an optional toast, and passes the result payload to showSettlement.
 */
package com.jalrero.megao.ui.mine.cargolist.presenter;

import android.text.TextUtils;

import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.goodscargo.pay.ApiCargoPayDetailBean;
import com.jalrero.megao.entity.goodscargo.pay.ApiSettlementBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.mine.cargolist.requestcargo.center.activity.CargoPayView;

import io.reactivex.disposables.Disposable;

public class CargoPayPresenter extends BasePresenter<CargoPayView> {

    public CargoPayPresenter(CargoPayView IView) {
        super(IView);
    }

    /**
     * addressId and credits are forwarded unchanged to the detail request. showLoading only
     * decides whether the indicator is shown; hideLoading runs on every outcome.
     */
    public void loadPayDetail(String id, String addressId, String credits, boolean showLoading) {
        if (showLoading) {
            view.showLoading();
        }
        ApiRepository.getInstance().getCargoPayDetail(id, addressId, credits).subscribe(new BaseObserver<ApiCargoPayDetailBean>() {

            @Override
            public void onApiError(ApiException error) {
                view.hideLoading();
                view.showPaySucceed();
                if (error != null && !TextUtils.isEmpty(error.getError_msg())) {
                    view.showToast(error.getError_msg());
                }
            }

            @Override
            public void onSuccess(ApiCargoPayDetailBean data) {
                view.hideLoading();
                if (data != null && data.data != null) {
                    view.showPayDetail(data.data);

                    // If data.data is null, nothing beyond hideLoading reaches the view.
                    // Otherwise, an address present goes to showAddress, and a missing one leads
                    // to showPaySucceed.
                    if (data.data.address != null) {
                        view.showAddress(data.data.address);
                    } else {
                        view.showPaySucceed();
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                CargoPayPresenter.this.addDisposable(d);
            }
        });
    }

    public void submitSettlement(String addressId, String id, String userRemark, String pickup_id, String credits) {
        // onSettlementStart fires before the indicator and before subscribing, so the view
        // receives it even if the request fails at once.
        view.onSettlementStart();
        view.showLoading();
        ApiRepository.getInstance().submitSettlement(addressId, id, userRemark, pickup_id, credits).subscribe(new BaseObserver<ApiSettlementBean>() {

            @Override
            public void onApiError(ApiException error) {
                view.hideLoading();
                view.showPayFailed();
                if (error != null && !TextUtils.isEmpty(error.getError_msg())) {
                    view.showToast(error.getError_msg());
                }
            }

            @Override
            public void onSuccess(ApiSettlementBean data) {
                view.hideLoading();
                // A success without a payload hides the indicator but calls neither showSettlement
                // nor showPayFailed.
                if (data != null && data.data != null) {
                    view.showSettlement(data.data);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                CargoPayPresenter.this.addDisposable(d);
            }
        });
    }
}
