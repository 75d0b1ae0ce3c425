/*
 * Binds goods rows for a list: convert casts each holder and item to BaseMegaoViewHolder and
 * RxGoodsListBean and passes them to bindGoods. bindGoods fills the image, name and price, and
 * registers four child views so that their taps reach the adapter's child-click listener.
 */
package com.jalrero.megao.module.newordiscount;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseAdapter;
import com.jalrero.megao.base.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxGoodsListBean;

import java.util.List;

public class RvNewOrDisCountAdapter extends BaseAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // Every item must be an RxGoodsListBean and every holder a BaseMegaoViewHolder, or these
        // casts throw ClassCastException.
        bindGoods((BaseMegaoViewHolder) holder, (RxGoodsListBean) o);
    }

    public RvNewOrDisCountAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindGoods(BaseMegaoViewHolder holder, RxGoodsListBean goodsBean) {

        // The image is requested at 348 by 348.
        holder.setImageUrl(R.id.sdv, goodsBean.getImg(), 348, 348);
        holder.setText(R.id.tv_good_name, goodsBean.getGoods_name());
        holder.setText(R.id.tv_price, "¥ " + goodsBean.getShop_price());
        holder.setVisible(R.id.iv,false);

        holder.addOnClickListener(R.id.ll).addOnClickListener(R.id.iv).addOnClickListener(R.id.iv_appropriate).addOnClickListener(R.id.iv_delete);

    }


}
