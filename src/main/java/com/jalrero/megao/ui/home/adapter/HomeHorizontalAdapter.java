/*
 * Hands each image entry to the shared ImageHolder inside item_mhome_multi_one_image_layout, and
 * the caller's LayoutHelper decides how the rows are arranged.
 */
package com.jalrero.megao.ui.home.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jalrero.megao.R;
import com.jalrero.megao.base.delegateadapter.BaseQuickDelegateAdapter;
import com.jalrero.megao.entity.home.ApiHomeDataBean;

import java.util.List;

/**
 * 一行一个链接: one full-width image per entry, laid out by the given helper.
 */
public class HomeHorizontalAdapter extends BaseQuickDelegateAdapter<ApiHomeDataBean.DetailData, ImageHolder> {

    public HomeHorizontalAdapter(Context context, LayoutHelper helper, int viewType, List<ApiHomeDataBean.DetailData> datas) {
        super(context, helper, R.layout.item_mhome_multi_one_image_layout, ImageHolder.class, viewType, datas);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // Binds exactly as ColNumImgAdapter does; only the layout and the helper differ.
        holder.bind(position, datas.get(position), listener);
    }
}
