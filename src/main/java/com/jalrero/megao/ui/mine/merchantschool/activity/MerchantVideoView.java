/*
 * A single callback through which a screen receives loaded video playback info.
 */
package com.jalrero.megao.ui.mine.merchantschool.activity;

import com.jalrero.megao.entity.video.ApiVideoInfoBean;
import com.jalrero.megao.mvp.view.BaseLoadMvpView;

public interface MerchantVideoView extends BaseLoadMvpView {
    void showVodInfo(ApiVideoInfoBean.AliyunVod vodInfo);
}
