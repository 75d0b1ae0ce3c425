/*
 * Fetches playback info for a single video id and shows it in a MerchantVideoView. Loading is
 * hidden in both callbacks, and the subscription is registered through addDisposable.
 */
package com.jalrero.megao.ui.mine.school.presenter;

import com.jalrero.megao.R;
import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.video.ApiVideoInfoBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.mine.merchantschool.activity.MerchantVideoView;

import io.reactivex.disposables.Disposable;

public class VideoInfoPresenter extends BasePresenter<MerchantVideoView> {

    public VideoInfoPresenter(MerchantVideoView view) {
        super(view);
    }

    public void loadVideoInfo(String videoId) {
        view.showLoading();
        ApiRepository.getInstance().getVideoInfo(videoId).subscribe(new BaseObserver<ApiVideoInfoBean>(){

            @Override
            public void onApiError(ApiException error) {
                view.hideLoading();
                // Any non-null error shows the error status with its message as-is, even when that
                // message is empty.
                if(error != null)
                view.showStatus(R.drawable.mui_multistatus_default_error, error.getError_msg(), false);
            }

            @Override
            public void onSuccess(ApiVideoInfoBean data) {
                view.hideLoading();
                // showContent runs before showVodInfo. A response without aliyunvod only hides
                // loading.
                if(data != null && data.data != null && data.data.aliyunvod != null){
                    view.showContent();
                    view.showVodInfo(data.data.aliyunvod);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
