/*
 * Binds category entries for the match page header: convert casts each item to RxCateListBean, and
 * bindHeadItem puts the item's image, at 180 by 180, and its name into the row.
 */
package com.jalrero.megao.module.match;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseAdapter;
import com.jalrero.megao.base.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxCateListBean;

import java.util.List;

/**
 * 匹配页分类标签Adapter
 */

public class RvMatchHeadAdapter extends BaseAdapter {

    public RvMatchHeadAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The casts require BaseMegaoViewHolder holders and RxCateListBean items, or
        // ClassCastException is thrown.
        bindHeadItem((BaseMegaoViewHolder) helper ,(RxCateListBean) item);
    }

    /**
     * 绑定分类
     */
    protected void bindHeadItem(BaseMegaoViewHolder holder , RxCateListBean data){
        holder.setImage(R.id.sdv ,data.getImg() ,180 ,180);
        holder.setText(R.id.tv_title ,data.getName());
    }
}
