/*
 * Serves the main withdraw screen. It loads the saved withdraw accounts to choose which one to
 * display, loads balance data for a withdraw type, and submits a request built by
 * WithdrawParamsModel. Every call goes through ApiRepository and registers its subscription with
 * addDisposable. Account choice prefers Alipay over a bank card, and when neither qualifies it
 * falls back to prompting the user to add an account.
 */
package com.jalrero.megao.ui.mine.withdraw.presenter;

import android.text.TextUtils;

import com.jalrero.megao.R;
import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.init.NetEmptyDataBean;
import com.jalrero.megao.entity.withdraw.ApiWidthDrawAllAccountInfo;
import com.jalrero.megao.entity.withdraw.ApiWidthDrawAllAccountInfo.Alipay;
import com.jalrero.megao.entity.withdraw.ApiWidthDrawAllAccountInfo.Bankcard;
import com.jalrero.megao.entity.withdraw.ApiWithDrawDataBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.mine.withDraw.activity.WithdrawActivityView;
import com.jalrero.megao.ui.mine.withdraw.model.WithdrawParamsModel;

import io.reactivex.disposables.Disposable;

public class WithdrawPresenter extends BasePresenter<WithdrawActivityView> {
    public WithdrawPresenter(WithdrawActivityView view) {
        super(view);
    }

    /**
     * Runs without a loader. Errors only produce a toast, and a response without data leaves the
     * view untouched.
     */
    public void loadAccountInfo() {
        ApiRepository.getInstance().getWithdrawAccountInfo().subscribe(new BaseObserver<ApiWidthDrawAllAccountInfo>() {
            @Override
            public void onApiError(ApiException e) {
                if (e != null && !TextUtils.isEmpty(e.getError_msg())) {
                    view.showToast(e.getError_msg());
                }
            }

            @Override
            public void onSuccess(ApiWidthDrawAllAccountInfo data) {
                if (data != null && data.data != null) {
                    // The whole account data goes to the view before any choice is made, so it is
                    // set even when neither account qualifies.
                    view.setAccountList(data.data);
                    Alipay alipay = data.data.alipay;
                    if (alipay != null) {
                        // Alipay is chosen only when its status is "added" and its list has an
                        // item. The return then ends the method, so the bank card is never
                        // checked.
                        if (alipay.list != null && alipay.list.size() > 0 && "added".equals(data.data.alipay.status)) {
                            view.setAccount(true, data.data.alipay.list.get(0), null);
                            return;
                        }
                    }

                    Bankcard bankcard = data.data.bankcard;
                    if (bankcard != null) {
                        // The bank card is used only with status "perfect" and a non-empty list.
                        // For example, "not_perfect" with one card still falls through to
                        // showAddWithdraw.
                        if (bankcard.list != null && bankcard.list.size() > 0 && "perfect".equals(data.data.bankcard.status)) {
                            view.setAccount(false, null, data.data.bankcard.list.get(0));
                            return;
                        }
                    }

                    // Reached when neither account qualifies, including when both sections are
                    // null.
                    view.showAddWithdraw();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * type is passed unchanged to getWithDrawData. Errors replace the content with a status screen
     * rather than a toast, and no callback calls hideLoading.
     */
    public void loadWithdrawData(int type) {
        view.showLoading();
        ApiRepository.getInstance().getWithDrawData(type).subscribe(new BaseObserver<ApiWithDrawDataBean>() {
            @Override
            public void onApiError(ApiException e) {
                if (e != null && !TextUtils.isEmpty(e.getError_msg())) {
                    view.showStatus(R.drawable.mui_multistatus_default_error, e.getError_msg(), false);
                } else {
                    view.showError();
                }
            }

            @Override
            public void onSuccess(ApiWithDrawDataBean data) {
                if (data != null && data.data != null) {
                    view.showContent();
                    view.showBalance(data.data);
                } else {
                    view.showError();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Sends the map from model.buildParams through submitFields and, on a non-null response, calls
     * the view's withdrawSuccess.
     */
    public void unbindAccount(WithdrawParamsModel model) {
        view.showLoading();
        ApiRepository.getInstance().submitFields(model.buildParams()).subscribe(new BaseObserver<NetEmptyDataBean>() {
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
                // A null body after a successful call hides the loader but reports nothing to the
                // user.
                if (data != null) {
                    view.withdrawSuccess();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
