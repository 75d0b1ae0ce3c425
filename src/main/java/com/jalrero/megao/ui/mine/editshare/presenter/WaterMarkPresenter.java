/*
 * Submits the watermark settings prepared by the watermark screen and reports the outcome to it.
 * Loading is shown for the request; failure hides it and toasts the server message when one is
 * given, while success hides it, toasts a localized confirmation and then calls onSaveSuccess.
 */
package com.jalrero.megao.ui.mine.editshare.presenter;

import android.text.TextUtils;

import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.editshare.PostDefaultWaterMark;
import com.jalrero.megao.entity.init.NetEmptyDataBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.mine.editshare.activity.WaterMarkView;
import com.jalrero.megao.util.StringUtils;

import io.reactivex.disposables.Disposable;

/**
 * 水印设置页面的Presenter
 */
public class WaterMarkPresenter extends BasePresenter<WaterMarkView> {

    public WaterMarkPresenter(WaterMarkView IView) {
        super(IView);
    }

    /**
     * 保存当前操作数据；
     */
    public void saveWaterMark(PostDefaultWaterMark bean) {
        // The bean is sent as given; no field is checked before the request.
        view.showLoading();
        ApiRepository.getInstance().submitWaterMark(bean)
                .subscribe(new BaseObserver<NetEmptyDataBean>() {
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
                        view.showToast(StringUtils.localize("设置成功"));
                        view.onSaveSuccess();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }
}
