/*
 * Fetches the init data through the shared API repository and hands it to the view, with a loading
 * indicator shown before the request and hidden in both callbacks. The subscription's Disposable
 * goes to the base presenter through addDisposable, which is the only place this class keeps it.
 * On an API error the view gets no data: the indicator is hidden and an error line is logged.
 */
package com.jalrero.megao.ui.debug.presenter;

import android.util.Log;

import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.init.InitDataBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.debug.view.InitDataView;

import io.reactivex.disposables.Disposable;

public class InitDataPresenter extends BasePresenter<InitDataView> {

    private String tag = InitDataPresenter.class.getSimpleName();


    public InitDataPresenter(InitDataView view) {
        super(view);
    }


    public void loadInitData() {
        view.showLoading();
        ApiRepository.getInstance().getInitData()
                .subscribe(new BaseObserver<InitDataBean>() {

                    @Override
                    public void onApiError(ApiException ex) {
                        Log.e(tag, "onFail: =======================");
                        // Hiding the indicator here matters, because otherwise the one shown at
                        // the start of loadInitData would stay visible after a failed request.
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(InitDataBean result) {
                        view.hideLoading();
                        Log.e(tag, "onSuccess: =====================");
                        view.showInitData(result);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });

    }


}
