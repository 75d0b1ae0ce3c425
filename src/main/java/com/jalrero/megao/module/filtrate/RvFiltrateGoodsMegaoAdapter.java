/*
 * Binds one RxGoodBean per row of a goods list: the name, a price prefixed with "¥ ", and an image
 * loaded at a fixed size. Clicks on four child views are registered with the holder, so they reach
 * the adapter's child-click handling rather than any listener set up here. A per-item
 * isShowAnimation flag drives the visibility flag of the ll view.
 */
package com.jalrero.megao.module.filtrate;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxGoodBean;

import java.util.List;

/**
 * Description : 筛选商品
 */
public class RvFiltrateGoodsMegaoAdapter extends BaseMegaoAdapter<RxGoodBean, BaseMegaoViewHolder> {
    public RvFiltrateGoodsMegaoAdapter(@LayoutRes int layoutResId, @Nullable List<RxGoodBean> data) {
        super(layoutResId, data);
    }

    /**
     * This adapter expects BaseMegaoViewHolder instances. convert fails if it is created with a
     * plain holder.
     */
    @Override
    protected void convert(BaseMegaoViewHolder helper, RxGoodBean item) {
        // 商品
        bindGood(helper, item);
    }

    /**
     * 商品详情
     */
    protected void bindGood(BaseMegaoViewHolder holder, RxGoodBean item) {

        holder.setTextSafe(R.id.tv_good_name, item.getGoods_name());
        holder.setTextSafe(R.id.tv_price, "¥ " + item.getShop_price());
        // The image request is resized to 348 by 348, so the decoded bitmap does not depend on the
        // source image's size.
        holder.loadDraweeResized(R.id.sdv, item.getImg(), 348, 348);

        // The same ll view gets a click registration here and a visibility flag below, so its
        // clicks can depend on that flag.
        holder.addOnClickListener(R.id.ll)
                .addOnClickListener(R.id.iv)
                .addOnClickListener(R.id.iv_appropriate)
                .addOnClickListener(R.id.iv_delete);

        // Both branches write the flag, so a recycled holder never keeps the ll state of the item
        // it showed before.
        if (item.isShowAnimation) {
            holder.setVisibleFlag(R.id.ll, true);
        } else {
            holder.setVisibleFlag(R.id.ll, false);
        }
    }

}
