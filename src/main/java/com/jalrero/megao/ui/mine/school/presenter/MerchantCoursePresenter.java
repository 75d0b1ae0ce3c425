/*
 * Fetches one page of the course list and the detail of a single course from ApiRepository, then
 * drives the MerchantCourseView with the results. Page 1 counts as a refresh and any other page as
 * a load-more, so each list response ends the matching indicator. Every subscription's Disposable
 * is handed to BasePresenter through addDisposable. Loading is shown before a detail request and
 * hidden in both the success and error callbacks.
 */
package com.jalrero.megao.ui.mine.school.presenter;

import android.text.TextUtils;

import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.school.ApiCourseDetailBean;
import com.jalrero.megao.entity.school.ApiCourseListBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.mine.merchantschool.activity.MerchantCourseView;
import com.jalrero.megao.util.StringUtils;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class MerchantCoursePresenter extends BasePresenter<MerchantCourseView> {

    public MerchantCoursePresenter(MerchantCourseView view) {
        super(view);
    }

    /**
     * 加载课程列表
     * @param page
     * @param categoryId
     */
    public void loadCourseList(int page, String categoryId){
        ApiRepository.getInstance().getCourseList(page, categoryId).subscribe(new BaseObserver<ApiCourseListBean>() {
            @Override
            public void onApiError(ApiException error) {
                // The indicator is closed on failure too, choosing refresh or load-more from the
                // same page number the request used.
                if (page == 1){
                    view.finishRefresh();
                }else {
                    view.finishLoadMore();
                }
                // A toast appears only when the error carries a non-empty message; otherwise the
                // failure is silent.
                if(error != null && !TextUtils.isEmpty(error.getError_msg()))
                view.showToast(error.getError_msg());
            }

            @Override
            public void onSuccess(ApiCourseListBean data) {
                if(data == null) return;
                if(data.list == null) return;
                // For example, current_page 3 with last_page 3 marks the list as finished before
                // the indicator is closed, so no further load-more is offered.
                if (data.list.current_page >= data.list.last_page){
                    view.setNoMoreData();
                }
                if (page == 1){
                    view.finishRefresh();
                }else {
                    view.finishLoadMore();
                }

                List<ApiCourseListBean.Data> listItem = data.list.data;
                // An empty or null page does not call showCourses, so the view gets no list update
                // for that response.
                if(listItem != null && listItem.size() > 0){
                    view.showCourses(data.list.data);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }


    /**
     * 加载课程内容即专栏图文详情
     * @param courseId
     * @param courseItem
     */
    public void loadCourseDetail(String courseId, ApiCourseListBean.Data courseItem){
        // Paired with hideLoading in both onApiError and onSuccess.
        view.showLoading();
        ApiRepository.getInstance().getCourseDetail(courseId).subscribe(new BaseObserver<ApiCourseDetailBean>() {

            @Override
            public void onApiError(ApiException error) {
                view.hideLoading();
                if(error != null && !TextUtils.isEmpty(error.getError_msg()))
                view.showToast(error.getError_msg());
            }

            @Override
            public void onSuccess(ApiCourseDetailBean data) {
                view.hideLoading();
                // The detail counts as present only when its content text is non-empty; a null
                // body, null data or empty content shows the localized no-content toast.
                // courseItem is passed through unchanged with the fetched detail.
                if(data != null && data.data != null && !TextUtils.isEmpty(data.data.content)){
                    view.showCourseDetail(data.data, courseItem);
                }else {
                    view.showToast(StringUtils.localize("无教程内容"));
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
