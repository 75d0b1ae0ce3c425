/*
 * Drives the warehouse confirm-order screen in two steps. confirmWarehouseOrder sends fromCase and
 * the json payload to fetch the confirm-order data and shows it, or shows an error. submitOrder
 * submits the order by its confirm code. When the response carries data, it requests a payment for
 * the returned order id and opens the pay-result page with the pay URL. Each step shows loading
 * first and hides it in both callbacks, and each first-level subscription goes to addDisposable.
 */
package com.jalrero.megao.ui.mine.createwarehouse.presenter;

import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.order.ApiOrderAddTwoBean;
import com.jalrero.megao.entity.order.ApiQfPayBean;
import com.jalrero.megao.entity.warehouse.APiCreateWarehouseConfirmOrderBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.mine.createwarehouse.ui.ConfirmOrderView;
import com.jalrero.megao.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class CreateWarehouseOrderPresenter extends BasePresenter<ConfirmOrderView> {

    public CreateWarehouseOrderPresenter(ConfirmOrderView view) {
        super(view);
    }

    /**
     * 获取确认订单信息
     */
    public void confirmWarehouseOrder(int fromCase, String json){
        view.showLoading();
        Observable<APiCreateWarehouseConfirmOrderBean> observable = ApiRepository.getInstance().createWarehouseConfirmOrder(fromCase, json);
        observable.subscribe(new BaseObserver<APiCreateWarehouseConfirmOrderBean>() {
            @Override
            public void onApiError(ApiException e) {
                view.hideLoading();
                // With a null exception, only the loading indicator is hidden and no error is
                // shown.
                if (e != null) {
                    view.showError(e.getError_msg());
                }
            }

            @Override
            public void onSuccess(APiCreateWarehouseConfirmOrderBean bean) {
                view.hideLoading();
                // A missing bean or missing data is reported as the "服务器错误" error rather than
                // shown as empty order data.
                if(bean != null && bean.data != null) {
                    view.showOrderData(bean.data);
                }else{
                    view.showError("服务器错误");
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    public void submitOrder(String order_confirm_unique_code){
        view.showLoading();
        // Submit stays disabled from here until either callback re-enables it, so a second tap
        // cannot send a second submit while this request is pending.
        view.disableSubmit();
        Observable<ApiOrderAddTwoBean> observable  = ApiRepository.getInstance().getOrderAddInfo(order_confirm_unique_code);
        observable.subscribe(new BaseObserver<ApiOrderAddTwoBean>() {
            @Override
            public void onApiError(ApiException e) {
                view.hideLoading();
                view.enableSubmit();
                if (e != null) {
                    view.showToast(e.getError_msg());
                }
            }

            @Override
            public void onSuccess(ApiOrderAddTwoBean apiOrderAddTwoBean) {
                view.hideLoading();
                view.enableSubmit();
                // The success toast is shown before the payment step and whether or not the
                // payment request is made. The payment request runs only when the response and its
                // data are non-null.
                view.showToast(StringUtils.localize("订单提交成功"));// 订单提交成功
                // 跳转支付
                if(apiOrderAddTwoBean != null && apiOrderAddTwoBean.data != null)

                    ApiClient.getInstance().payQfOrder(apiOrderAddTwoBean.data.order_id).subscribe(new ApiSubscriber<ApiQfPayBean>() {
                        @Override
                        public void onSuccess(ApiQfPayBean bean) {
                            RouteNavigator.getInstance().openPayResult(bean.getData().getPay_url(), bean.getData().getOrder_id(), 2);
                        }
                    });

            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });

    }

}
