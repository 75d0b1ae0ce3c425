/*
 * Binds the "all categories" list. Each row shows the category name, and the item's isSelect flag
 * chooses the gone flag of the iv view and the title colour. The adapter only reads isSelect; the
 * selection itself is changed elsewhere and must be followed by a refresh.
 */
package com.jalrero.megao.module.filtrate;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxFiltrateCateListBean;

import java.util.List;

/**
 * Description : 全部分类
 */
public class RvWholeMegaoAdapter extends BaseMegaoAdapter<RxFiltrateCateListBean, BaseMegaoViewHolder> {

    public RvWholeMegaoAdapter(@LayoutRes int layoutResId, @Nullable List<RxFiltrateCateListBean> data) {
        super(layoutResId, data);
    }

    /**
     * The holder must be a BaseMegaoViewHolder for convert to succeed.
     */
    @Override
    protected void convert(BaseMegaoViewHolder helper, RxFiltrateCateListBean item) {
        bindCategory(helper, item);
    }

    /**
     * 子类目 - 全部分类
     */
    protected void bindCategory(final BaseMegaoViewHolder holder, final RxFiltrateCateListBean item) {

        holder.setTextSafe(R.id.tv_toolbar_title, item.getName());

        // Both branches set the icon flag and the text colour, so a recycled row always shows the
        // selection state of the category it is bound to now.
        if (item.isSelect()) {
            holder.setGoneFlag(R.id.iv, true);
            holder.setTextColor(R.id.tv_toolbar_title, ContextCompat.getColor(mContext, R.color.color_f86161));
        } else {
            holder.setGoneFlag(R.id.iv, false);
            holder.setTextColor(R.id.tv_toolbar_title, ContextCompat.getColor(mContext, R.color.color_999999));
        }
    }
}
