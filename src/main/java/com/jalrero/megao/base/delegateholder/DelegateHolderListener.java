package com.jalrero.megao.base.delegateholder;

import android.view.View;

import com.jalrero.megao.entity.home.ApiHomeDataBean;

/**
 * Clicks inside a vlayout section: an item of the section's own type, a goods cell, or a
 * category/brand button.
 */
public interface DelegateHolderListener<T> {
    void onItemClick(View view, int position, T data);

    void onGoodsItemClick(View view, int position, ApiHomeDataBean.GoodsList info);

    void onCateBrandItemClick(View view, int position, ApiHomeDataBean.CateAndBrandList info, boolean isMore, boolean isBrand);
}
