/*
 * Binds a sectioned category list in which each RxCategoryFindListBean is either a header carrying
 * text in header or a row wrapping a category in t. The base section adapter picks the header or
 * the row layout for each entry.
 */
package com.jalrero.megao.module.classify.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxCategoryFindListBean;

import java.util.List;

/**
 * Header rows bind through convertHead and normal rows through convert, and both take
 * RxCategoryFindListBean.
 */
public class RvCategoryAdapter extends BaseSectionQuickAdapter<RxCategoryFindListBean, BaseMegaoViewHolder> {
    public RvCategoryAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseMegaoViewHolder baseViewHolder, RxCategoryFindListBean entity) {
        bindItem(baseViewHolder, entity);
    }

    @Override
    protected void convertHead(BaseMegaoViewHolder helper, RxCategoryFindListBean item) {
        bindHeader(helper, item);
    }

    protected void bindItem(BaseMegaoViewHolder holder, RxCategoryFindListBean item) {
        // Rows take the name and the picture from the wrapped category in t, and load the picture
        // through the holder at 150 by 150.
        holder.setTextSafe(R.id.tv_toolbar_title, item.t.getName());
        holder.loadDraweeResized(R.id.iv,item.t.getCategory_pic(),150,150);
    }

    protected void bindHeader(BaseMegaoViewHolder holder, RxCategoryFindListBean item) {
        // Headers show only the section entry's header string and read nothing from t.
        holder.setTextSafe(R.id.tv_head,item.header);
    }
}
