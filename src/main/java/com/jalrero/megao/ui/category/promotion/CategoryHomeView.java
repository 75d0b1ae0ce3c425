/*
 * Declares the callbacks a category promotion home screen implements: it receives lists of vlayout
 * DelegateAdapter adapters to show, reports clicks on detail, category-and-brand, banner and goods
 * items with the clicked view and position, shows a message and supplies a host Context.
 */
package com.jalrero.megao.ui.category.promotion;

import android.content.Context;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.jalrero.megao.mvp.view.BaseListView;
import com.jalrero.megao.entity.home.ApiHomeDataBean;
import com.jalrero.megao.entity.home.BannerItem;

import java.util.List;

public interface CategoryHomeView extends BaseListView {
    void showCategoryAdapters(List<DelegateAdapter.Adapter> adapters);
    void setAdapters(List<DelegateAdapter.Adapter> adapters);
    void onDetailClick(View view,int pos,ApiHomeDataBean.DetailData detailData);

    Context getHostContext();

    void onCateBrandClick(View view, int pos, ApiHomeDataBean.CateAndBrandList cate_and_brand_list, boolean is_detail,boolean hasSidebar);

    void showMessage(String msg);

    void onBannerClick(View view, int pos, BannerItem item);

    void onGoodsClick(View view, int pos,ApiHomeDataBean.GoodsList goodsData);
}
