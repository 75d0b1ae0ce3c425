/*
 * Loads the school screen's course categories, its advert banner and the playback info for a
 * chosen video, and forwards each outcome to a MerchantSchoolView. Categories decide the page
 * state: content is shown only for a non-empty list, and every other result shows an empty-status
 * screen. The advert is shown only when the server flags it as visible; anything else hides it.
 * Every subscription's Disposable is registered with BasePresenter through addDisposable.
 */
package com.jalrero.megao.ui.mine.school.presenter;

import android.text.TextUtils;

import com.jalrero.megao.R;
import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.school.ApiCourseCategoryBean;
import com.jalrero.megao.entity.school.ApiSchoolAdvertBean;
import com.jalrero.megao.entity.school.BaseSkipData;
import com.jalrero.megao.entity.video.ApiVideoInfoBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.mine.merchantschool.activity.MerchantSchoolView;
import com.jalrero.megao.ui.mine.school.model.SchoolPageModel;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class MerchantSchoolPresenter extends BasePresenter<MerchantSchoolView> {

    public MerchantSchoolPresenter(MerchantSchoolView view) {
        super(view);
    }

    public void loadCategories(boolean isRefresh, SchoolPageModel pageModel) {
        // The progress indicator is shown only for a refresh, but onApiError hides it whether or
        // not it was shown.
        if(isRefresh){
            view.showProgress();
        }
        ApiRepository.getInstance().getCourseCategories().subscribe(new BaseObserver<ApiCourseCategoryBean>() {

            @Override
            public void onApiError(ApiException error) {

                view.hideProgress();
                // A non-empty error message is shown on the empty-status screen. Without one, only
                // the progress is hidden and the current view state is kept.
                if (error != null && !TextUtils.isEmpty(error.getError_msg())) {
                    view.showStatus(R.drawable.mui_multistatus_default_empty, error.getError_msg(), false);
                } else {
                    view.hideProgress();
                }
            }

            @Override
            public void onSuccess(ApiCourseCategoryBean data) {
                // A null body, a null list and an empty list all reach the same fixed
                // empty-category status below.
                if (data != null) {
                    List<ApiCourseCategoryBean.CateGoryItem> list = data.list;
                    if(list != null && list.size() > 0){
                        // Categories are handed over before showContent switches the page from its
                        // status screen to the content.
                        view.showCategories(data.list);
                        view.showContent();
                        return;
                    }
                }
                view.showStatus(R.drawable.mui_multistatus_default_empty, "暂无教程分类", false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    public void loadAdvert(){

        ApiRepository.getInstance().getSchoolAdvert().subscribe(new BaseObserver<ApiSchoolAdvertBean>() {
            @Override
            public void onApiError(ApiException error) {
                // Any API error hides the advert silently, with no toast.
                view.hideAdvert();
            }

            @Override
            public void onSuccess(ApiSchoolAdvertBean data) {
                // is_show must be exactly 1; 0 or any other value hides the advert, just like a
                // null body.
                if(data != null && data.data != null && data.data.is_show == 1){
                    view.showAdvert(data.data);
                }else {
                    view.hideAdvert();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

                addDisposable(d);
            }
        });
    }

    /**
     * 加载视频
     *@param videoInfo
     * @param title
     */
    public void loadVideo(BaseSkipData.VideoInfo videoInfo, String title, String mVideosDetailContent) {
        // videoInfo must not be null, because its id is read to build the request.
        view.showLoading();
        ApiRepository.getInstance().getVideoInfo(videoInfo.id).subscribe(new BaseObserver<ApiVideoInfoBean>() {
            @Override
            public void onApiError(ApiException error) {
                view.hideLoading();
                if (error != null && !TextUtils.isEmpty(error.getError_msg())) {
                    view.showToast(error.getError_msg());
                }

            }

            @Override
            public void onSuccess(ApiVideoInfoBean data) {
                view.hideLoading();

                // If the response lacks aliyunvod, loading is hidden and nothing is played or
                // shown.
                if (data != null && data.data != null && data.data.aliyunvod != null) {
                    // The cover comes from the skip data's cover_url and replaces the response's
                    // value before playback, so the player uses the same cover as the entry the
                    // user tapped.
                    data.data.aliyunvod.cover = videoInfo.cover_url;
                    view.playVideo(data.data.aliyunvod, title, videoInfo.id, mVideosDetailContent);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
