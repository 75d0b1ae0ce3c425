/*
 * Fetches the user's withdraw accounts and turns the Alipay and bank-card sections into view
 * callbacks. On success, loadAccounts hands each non-null section to its own status handler. The
 * handlers run in order, Alipay first, so the view may receive one callback from each. Both
 * handlers switch on a server status string and use only the first item of the section's list.
 * Failures show an error status with the server message, or the generic error view when there is
 * none.
 */
package com.jalrero.megao.ui.mine.withdraw.presenter;

import android.text.TextUtils;

import com.jalrero.megao.R;
import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.withdraw.ApiWidthDrawAllAccountInfo;
import com.jalrero.megao.entity.withdraw.ApiWidthDrawAllAccountInfo.Alipay;
import com.jalrero.megao.entity.withdraw.ApiWidthDrawAllAccountInfo.Bankcard;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.mine.withDraw.activity.WithdrawAccountView;

import io.reactivex.disposables.Disposable;

public class WithdrawAccountsPresenter extends BasePresenter<WithdrawAccountView> {
    public WithdrawAccountsPresenter(WithdrawAccountView view) {
        super(view);
    }

    /**
     * When isShowLoading is false no loader is shown. No callback here calls hideLoading.
     */
    public void loadAccounts(boolean isShowLoading){
        if(isShowLoading){
            view.showLoading();
        }
        ApiRepository.getInstance().getWithdrawAccountInfo().subscribe(new BaseObserver<ApiWidthDrawAllAccountInfo>() {
            @Override
            public void onApiError(ApiException e) {
                if(e != null && !TextUtils.isEmpty(e.getError_msg())){
                    view.showStatus(R.drawable.mui_multistatus_default_error,e.getError_msg(),false);
                }else {
                    view.showError();
                }
            }

            @Override
            public void onSuccess(ApiWidthDrawAllAccountInfo data) {
                if(data != null && data.data != null){
                    view.showContent();
                    ApiWidthDrawAllAccountInfo.Data info = data.data;
                    Alipay alipay = info.alipay;
                    Bankcard bankcard = info.bankcard;

                    if(alipay != null){
                        handleAlipayStatus(alipay);
                    }
                    if(bankcard != null){
                        handleBankcardStatus(bankcard);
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

    private void handleAlipayStatus(Alipay info){
        // A null status makes the String switch throw NullPointerException. An unrecognised status
        // leaves the view untouched.
        switch (info.status){
            case "added":
                // An "added" status with a null or empty list is handled the same way as
                // "not_add", through onAccountRemoved.
                if(info.list != null && info.list.size() > 0){
                    view.onAlipaySelected(info.list.get(0));
                }else {
                    view.onAccountRemoved();
                }
                break;
            case "not_add":
                view.onAccountRemoved();
                break;
            default:

                break;
        }
    }

    private void handleBankcardStatus(Bankcard info){
        // "perfect" passes the first card to showBankAccount, "not_perfect" passes it to
        // onBankSelected, and "not_add" calls onAccountAdded. Either listing status with no items
        // also falls back to onAccountAdded.
        switch (info.status){
            case "perfect":
                if(info.list != null && info.list.size() > 0){
                    view.showBankAccount(info.list.get(0));
                }else {
                    view.onAccountAdded();
                }
                break;
            case "not_add":
                view.onAccountAdded();
                break;
            case "not_perfect":
                if(info.list != null && info.list.size() > 0){
                    view.onBankSelected(info.list.get(0));
                }else {
                    view.onAccountAdded();
                }
                break;
            default:

                break;
        }
    }
}
