/*
 * Binds second-level filter entries inside a group's nested list. Each row shows the entry name
 * and sets the iv view's gone flag from is_find_select. RvFiltrateListMegaoAdapter changes those
 * flags on tap and calls notifyDataSetChanged, which runs this binding again for every row.
 */
package com.jalrero.megao.module.filtrate;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxFiltrateListBean;

import java.util.List;

/**
 * Description : 二级列表
 */
public class RvFiltrateTwoMegaoAdapter extends BaseMegaoAdapter<RxFiltrateListBean.FiltrateListBean.FindListBean, BaseMegaoViewHolder> {
    public RvFiltrateTwoMegaoAdapter(@LayoutRes int layoutResId, @Nullable List<RxFiltrateListBean.FiltrateListBean.FindListBean> data) {
        super(layoutResId, data);
    }

    /**
     * The holder must be a BaseMegaoViewHolder for convert to succeed.
     */
    @Override
    protected void convert(BaseMegaoViewHolder helper, RxFiltrateListBean.FiltrateListBean.FindListBean item) {
        // 二级筛选项
        bindFindItem(helper, item);
    }

    /**
     * 二级筛选项
     */
    protected void bindFindItem(BaseMegaoViewHolder holder, RxFiltrateListBean.FiltrateListBean.FindListBean item) {

        // 二级筛选项名称
        holder.setTextSafe(R.id.tv_toolbar_title, item.getName());

        // The flag is written in both branches, so a recycled row never keeps the previous entry's
        // selection mark.
        if (item.is_find_select()) {
            holder.setGoneFlag(R.id.iv, true);
        } else {
            holder.setGoneFlag(R.id.iv, false);
        }
    }


}
