/*
 * Declares, on top of BaseListView, what the home screen must offer to the code that loads its
 * data. It has calls that push navigation items, goods, banners, user info and vlayout delegate
 * adapters into the screen. It also has click callbacks for banners, goods, detail entries and
 * category or brand entries, plus load and refresh completion callbacks.
 */
package com.jalrero.megao.ui.home.view;

import android.content.Context;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.jalrero.megao.mvp.view.BaseListView;
import com.jalrero.megao.entity.ApiUserInfoBean;
import com.jalrero.megao.entity.goods.ApiGoodsListBean;
import com.jalrero.megao.entity.home.ApiHomeBannerBean;
import com.jalrero.megao.entity.home.ApiHomeDataBean;
import com.jalrero.megao.entity.home.ApiHomeNavBean;
import com.jalrero.megao.entity.home.BannerItem;

import java.util.List;

public interface HomeView extends BaseListView{

    void showNavItems(List<ApiHomeNavBean.ApiHomeNavDetailItem> list);

    void showGoodsList(List<ApiGoodsListBean.Data> list);

    void addDelegateAdapters(List<DelegateAdapter.Adapter> list);

    void setDelegateAdapters(List<DelegateAdapter.Adapter> list);

    void onGoodsClick(View view, int position, ApiHomeDataBean.GoodsList item);

    void onDataLoaded();

    void onRefreshDone();

    void showUserInfo(ApiUserInfoBean userInfoBean);

    void showBanners(List<ApiHomeBannerBean> list);

    /**
     * Takes the same view, position and BannerItem that BannerHolder passes to its listener when a
     * banner page is tapped.
     */
    void onBannerClick(View view, int position, BannerItem item);

    void onDetailClick(View view, int position, ApiHomeDataBean.DetailData item);

    void onCateBrandClick(View view, int position, ApiHomeDataBean.CateAndBrandList item, boolean search, boolean isBrand);

    Context getHostContext();
}
