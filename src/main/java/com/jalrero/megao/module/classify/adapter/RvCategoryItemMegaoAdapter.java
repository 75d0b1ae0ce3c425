/*
 * Shows the nested RxVarietyList.FindListBean categories as a title and a picture, with the
 * picture loaded through the holder at 150 by 150.
 */
package com.jalrero.megao.module.classify.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxVarietyList;

import java.util.List;

public class RvCategoryItemMegaoAdapter extends BaseMegaoAdapter<RxVarietyList.FindListBean, BaseMegaoViewHolder> {


    public RvCategoryItemMegaoAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseMegaoViewHolder baseViewHolder, RxVarietyList.FindListBean entity) {
        // The rows are FindListBean entries nested in RxVarietyList, not RxVarietyList itself, and
        // any other type throws ClassCastException.
        bindItem(baseViewHolder, entity);
    }

    /**
     * Writes the name through setTextSafe and loads category_pic. bindItem is protected, so a
     * subclass can replace the row binding while convert stays the single entry point.
     */
    protected void bindItem(BaseMegaoViewHolder holder, RxVarietyList.FindListBean item) {
        holder.setTextSafe(R.id.tv_toolbar_title, item.getName());
        holder.loadDraweeResized(R.id.sdv,item.getCategory_pic(),150,150);
    }

}
