/*
 * Shows each RxCateListBean as a single image: its match_img URL is loaded through the holder
 * resized to 160 by 90. convert passes each entry to bindItem, so a subclass can change the
 * binding.
 */
package com.jalrero.megao.module.classify.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxCateListBean;

import java.util.List;

public class RvCategoryHeadMegaoAdapter extends BaseMegaoAdapter<RxCateListBean, BaseMegaoViewHolder> {


    public RvCategoryHeadMegaoAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseMegaoViewHolder baseViewHolder, RxCateListBean entity) {
        bindItem(baseViewHolder, entity);
    }

    protected void bindItem(BaseMegaoViewHolder holder, RxCateListBean item) {
        holder.loadDraweeResized(R.id.sdv, item.getMatch_img(), 160, 90);
    }
}
