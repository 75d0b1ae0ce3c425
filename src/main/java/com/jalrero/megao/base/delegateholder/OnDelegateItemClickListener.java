/*
 * The three interface callbacks are mapped to the home page's names. Each one forwards its
 * arguments unchanged to a single abstract method, so a subclass implements only onDetailClick,
 * onGoodsClick and onCateBrandClick.
 */
package com.jalrero.megao.base.delegateholder;

import android.view.View;

import com.jalrero.megao.entity.home.ApiHomeDataBean;

/**
 * A section listener under the home page's names: item clicks arrive as onDetailClick, goods
 * cells as onGoodsClick and category/brand buttons as onCateBrandClick.
 */
public abstract class OnDelegateItemClickListener<T> implements DelegateHolderListener<T> {

    public abstract void onGoodsClick(View view, int position, ApiHomeDataBean.GoodsList bean);

    public abstract void onCateBrandClick(View view, int position, ApiHomeDataBean.CateAndBrandList bean, boolean switchMoreCate, boolean isBrand);

    public abstract void onDetailClick(View view, int position, T bean);

    @Override
    public void onItemClick(View view, int position, T data) {
        onDetailClick(view, position, data);
    }

    @Override
    public void onGoodsItemClick(View view, int position, ApiHomeDataBean.GoodsList info) {
        onGoodsClick(view, position, info);
    }

    @Override
    public void onCateBrandItemClick(View view, int position, ApiHomeDataBean.CateAndBrandList info, boolean isMore, boolean isBrand) {
        // The interface's isMore value arrives here as switchMoreCate. The arguments keep their
        // order.
        onCateBrandClick(view, position, info, isMore, isBrand);
    }
}
