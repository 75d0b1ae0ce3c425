/*
 * Puts image entries into a vlayout grid section, and the shared ImageHolder binds each cell with
 * its position, its entry and the base class's listener.
 */
package com.jalrero.megao.ui.home.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.jalrero.megao.R;
import com.jalrero.megao.base.delegateadapter.BaseQuickDelegateAdapter;
import com.jalrero.megao.entity.home.ApiHomeDataBean;

import java.util.List;

/**
 * 列数不同的图片模块: the entries' images in a grid of colNum columns (at least one).
 */
public class ColNumImgAdapter extends BaseQuickDelegateAdapter<ApiHomeDataBean.DetailData, ImageHolder> {

    public ColNumImgAdapter(Context context, int viewType, List<ApiHomeDataBean.DetailData> datas, int colNum) {
        // Math.max guards the span count: colNum 0 or -2 becomes one column, while 3 stays 3.
        super(context, new GridLayoutHelper(Math.max(colNum, 1)), R.layout.item_home_multi_more_image, ImageHolder.class, viewType, datas);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        holder.bind(position, datas.get(position), listener);
    }
}
