/*
 * Binds one card per similar-goods item: the cover goes through ImageLoader, the name is set as
 * given and the sale price is formatted by PriceFormatter, while the iv_activity and iv_new views
 * are hidden on every bind.
 */
package com.jalrero.megao.ui.home.shop.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.goods.ApiSimilarGoodsBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.PriceFormatter;

/**
 * 相似推荐: a goods card (cover, name, price) per similar goods.
 */
public class SimilarGoodsItemAdapter extends BaseQuickAdapter<ApiSimilarGoodsBean.SimilarGoodsData, BaseViewHolder> {

    public SimilarGoodsItemAdapter() {
        // Null is passed as the starting data, so the list is filled later through the adapter's
        // data methods.
        super(R.layout.item_more_goods_card_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiSimilarGoodsBean.SimilarGoodsData item) {
        ImageView cover = helper.getView(R.id.iv_avater);
        // A missing cover becomes an empty string, so the loader is never handed a null URL.
        ImageLoader.create(mContext).setUrl(item.cover == null ? "" : item.cover).loadInto(cover);
        helper.setText(R.id.tv_goods_name, item.name)
                .setText(R.id.tv_goods_price, PriceFormatter.formatRmbSmart(mContext, item.sale_price));
        helper.getView(R.id.iv_activity).setVisibility(View.GONE);
        helper.getView(R.id.iv_new).setVisibility(View.GONE);
    }
}
