/*
 * Feeds the home banner section through BaseQuickDelegateAdapter. Each bean gets one
 * item_home_banner row, and binding is handed to BannerHolder together with the shared listener.
 * setBannerData only forwards to the base setData.
 */
package com.jalrero.megao.ui.home.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.jalrero.megao.R;
import com.jalrero.megao.base.delegateadapter.BaseQuickDelegateAdapter;
import com.jalrero.megao.entity.home.ApiHomeBannerBean;
import com.jalrero.megao.ui.home.holder.BannerHolder;

import java.util.List;

/**
 * The banner section: each ApiHomeBannerBean is one BGABanner whose pages are its list. With
 * hideWhenEmpty, a bean without pages takes no row.
 */
public class BannerDelegateAdapter extends BaseQuickDelegateAdapter<ApiHomeBannerBean, BannerHolder> {

    private final boolean hideWhenEmpty;

    public BannerDelegateAdapter(Context context, int viewType, List<ApiHomeBannerBean> datas, boolean hideWhenEmpty) {
        super(context, new SingleLayoutHelper(), R.layout.item_home_banner, BannerHolder.class, viewType, datas);
        this.hideWhenEmpty = hideWhenEmpty;
    }

    public void setBannerData(List<ApiHomeBannerBean> data) {
        setData(data);
    }

    @Override
    public int getItemCount() {
        // Only the first bean is checked. Example with hideWhenEmpty true: [a bean with an empty
        // list, a bean with pages] gives 0 rows, while [a bean with pages, an empty bean] gives
        // the base class's count.
        if (hideWhenEmpty && (datas == null || datas.isEmpty() || datas.get(0).list == null || datas.get(0).list.isEmpty())) {
            return 0;
        }
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(@NonNull BannerHolder holder, int position) {
        // datas and listener come from the base class, and the listener is passed on even when
        // null.
        holder.bind(datas.get(position), listener);
    }
}
