/*
 * Callbacks the school presenter uses to drive the merchant school screen: show or hide the
 * advert, build the category tabs, and start a video once its playback info is ready.
 */
package com.jalrero.megao.ui.mine.merchantschool.activity;

import com.jalrero.megao.entity.school.ApiCourseCategoryBean;
import com.jalrero.megao.entity.school.ApiSchoolAdvertBean;
import com.jalrero.megao.entity.video.ApiVideoInfoBean;
import com.jalrero.megao.mvp.view.BaseLoadMvpView;

import java.util.List;

public interface MerchantSchoolView extends BaseLoadMvpView {
    void showAdvert(ApiSchoolAdvertBean.Data advert);

    void hideAdvert();

    void showCategories(List<ApiCourseCategoryBean.CateGoryItem> categorys);

    void playVideo(ApiVideoInfoBean.AliyunVod vodInfo, String desc, String secondaryId, String goodsModelId);
}
