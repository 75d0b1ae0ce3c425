/*
 * Shows one goods item per row of a product list. The library calls convert for each row, which
 * casts the holder to BaseMegaoViewHolder and passes it to bindGoods. That method fills in the
 * picture, name, price and buy-count label, then registers two child views for clicks so the
 * list's item-child click listener can tell them apart.
 */
package com.jalrero.megao.module.institute;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseAdapter;
import com.jalrero.megao.base.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxGoodsListBean;

import java.util.List;

public class RvInstituteDetailsAdapter extends BaseAdapter<RxGoodsListBean> {

    public RvInstituteDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<RxGoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RxGoodsListBean bean) {
        // The cast relies on BaseAdapter creating BaseMegaoViewHolder instances; any other holder
        // type would throw ClassCastException here.
        bindGoods((BaseMegaoViewHolder) holder, bean);
    }

    /**
     * 填充学院产品部分的视图内容
     *
     * @param helper view Holder
     * @param bean {@link RxGoodsListBean}
     */
    protected void bindGoods(BaseMegaoViewHolder helper, RxGoodsListBean bean) {
        helper.loadImage(R.id.sdv,bean.getImg(),190,190);
        helper.setText(R.id.tv_good_name,bean.getGoods_name());
        // The price is the currency sign, a space, then getShop_price exactly as returned, so
        // 99.00 becomes "¥ 99.00".
        helper.setText(R.id.tv_price,"¥ "+bean.getShop_price());
        helper.setText(R.id.tv_buy_num,"人购买");

        helper.addOnClickListener(R.id.ll_attention)
                .addOnClickListener(R.id.content);
    }
}
