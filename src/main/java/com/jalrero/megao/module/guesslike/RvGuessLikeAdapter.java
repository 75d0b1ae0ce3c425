/*
 * Binds each goods entry of a list to a product card: its name, its price after a "¥ " prefix, and
 * its image at 348 by 348. It then registers four child views as click targets, so taps on them
 * reach the adapter's child-click listener instead of being handled here.
 */
package com.jalrero.megao.module.guesslike;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseAdapter;
import com.jalrero.megao.base.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxGoodsListBean;

import java.util.List;

public class RvGuessLikeAdapter extends BaseAdapter {
    public RvGuessLikeAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object bean) {
        // The cast relies on BaseAdapter creating BaseMegaoViewHolder instances, and the next line
        // needs every data item to be an RxGoodsListBean or it throws.
        BaseMegaoViewHolder viewHolder = (BaseMegaoViewHolder) holder;
        bindGoods(viewHolder, (RxGoodsListBean) bean);
    }

    protected void bindGoods(BaseMegaoViewHolder viewHolder, RxGoodsListBean bean) {
        viewHolder.setText(R.id.tv_good_name, bean.getGoods_name());
        viewHolder.setText(R.id.tv_price, "¥ " + bean.getShop_price());
        viewHolder.loadImage(R.id.sdv, bean.getImg(), 348, 348);

        viewHolder.addOnClickListener(R.id.ll);
        viewHolder.addOnClickListener(R.id.iv);
        viewHolder.addOnClickListener(R.id.iv_appropriate);
        viewHolder.addOnClickListener(R.id.iv_delete);
    }
}
