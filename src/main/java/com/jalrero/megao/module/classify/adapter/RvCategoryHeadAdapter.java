/*
 * Fills a category header list by loading each RxCateListBean's image into the sdv view. convert
 * gets untyped items from BaseAdapter, narrows them, and hands them to convertHead.
 */
package com.jalrero.megao.module.classify.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseAdapter;
import com.jalrero.megao.base.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxCateListBean;

import java.util.List;

public class RvCategoryHeadAdapter extends BaseAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Both casts throw ClassCastException unless the holder is a BaseMegaoViewHolder and the
        // item an RxCateListBean.
        convertHead((BaseMegaoViewHolder) helper, (RxCateListBean) item);
    }

    public RvCategoryHeadAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }


    protected void convertHead(BaseMegaoViewHolder helper, RxCateListBean bean) {
        helper.setImage(R.id.sdv, bean.getImg(), 160, 90);
    }
}
