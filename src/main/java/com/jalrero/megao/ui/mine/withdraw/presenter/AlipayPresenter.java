/*
 * Drives the Alipay account form of the withdraw screens. submitAccount checks that the account
 * number and type are filled in, then calls addAlipay or updateAlipay depending on the model's
 * isAlipay flag. Both request methods show the loading indicator, subscribe to an ApiRepository
 * call, and register the subscription with the base presenter through addDisposable. On success
 * they hide the loader and call the view's onRetry. On an API error they hide the loader and show
 * the server message as a toast, but only when one is present.
 */
package com.jalrero.megao.ui.mine.withdraw.presenter;

import android.text.TextUtils;

import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.init.NetEmptyDataBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.mine.withDraw.activity.WithdrawPageView;
import com.jalrero.megao.ui.mine.withdraw.model.WithdrawAccountModel;

import io.reactivex.disposables.Disposable;

public class AlipayPresenter extends BasePresenter<WithdrawPageView> {
    public AlipayPresenter(WithdrawPageView view) {
        super(view);
    }

    /**
     * Sends the account and name to updateAccount. The response is an empty bean, so success
     * carries no data and only triggers onRetry.
     */
    public void addAlipay(String account,String name){
        view.showLoading();

        ApiRepository.getInstance().updateAccount(account,name)
                .subscribe(new BaseObserver<NetEmptyDataBean>() {
                    @Override
                    public void onApiError(ApiException e) {
                        view.hideLoading();
                        // A null exception or a blank message gives no toast, so the only visible
                        // effect is the hidden loader.
                        if(e != null && !TextUtils.isEmpty(e.getError_msg())){
                            view.showToast(e.getError_msg());
                        }
                    }

                    @Override
                    public void onSuccess(NetEmptyDataBean data) {
                        view.hideLoading();
                        view.onRetry();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * Validation stops at the first blank field, so a call shows at most one toast and an
     * incomplete form sends no request. accountName is not checked here.
     */
    public void submitAccount(WithdrawAccountModel model){
        if(TextUtils.isEmpty(model.accountNumber)){
            view.showToast("信息未填写完全");
            return;
        }
        if(TextUtils.isEmpty(model.accountType)){
            view.showToast("信息未填写完全");
            return;
        }
        if(model.isAlipay){
            addAlipay(model.accountNumber,model.accountType);
        }else {
            updateAlipay(model.accountName,model.accountNumber,model.accountType);
        }
    }

    /**
     * Follows the same flow as addAlipay but goes through updateAccountName, which also takes an
     * id. submitAccount passes the model's accountName in that first slot.
     */
    public void updateAlipay(String id,String account,String name){
        view.showLoading();

        ApiRepository.getInstance().updateAccountName(id,account,name)
                .subscribe(new BaseObserver<NetEmptyDataBean>() {
                    @Override
                    public void onApiError(ApiException e) {
                        view.hideLoading();
                        if(e != null && !TextUtils.isEmpty(e.getError_msg())){
                            view.showToast(e.getError_msg());
                        }
                    }

                    @Override
                    public void onSuccess(NetEmptyDataBean data) {
                        view.hideLoading();
                        view.onRetry();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

}
