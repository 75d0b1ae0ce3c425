/*
 * Binds each goods of a full-reduction zone into the shared order goods row: cover image, goods
 * name, sku name, sale price formatted as RMB, and quantity through the format_multiply_text
 * string.
 */
package com.jalrero.megao.ui.mine.order.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.order.ApiNewRefundGoodsListBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.PriceFormatter;

import java.util.List;

/**
 * The goods of one full-reduction zone in the refund goods list.
 */
public class RefundGoodsFraAdapter extends BaseQuickAdapter<ApiNewRefundGoodsListBean.ZoneGoodList, BaseViewHolder> {

    public RefundGoodsFraAdapter(List<ApiNewRefundGoodsListBean.ZoneGoodList> data) {
        // Uses the same row layout as StandardShopItemAdapter, so both adapters depend on the same
        // view ids.
        super(R.layout.item_order_goods_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiNewRefundGoodsListBean.ZoneGoodList item) {
        ImageView ivAvater = helper.getView(R.id.iv_avater);
        ImageLoader.create(mContext).setUrl(item.getGoods_cover()).loadInto(ivAvater);
        helper.setText(R.id.tv_title, item.getGoods_name());
        helper.setText(R.id.tv_property, item.getSku_name());
        helper.setText(R.id.tv_price, PriceFormatter.formatRmbPrice(mContext, item.getSale_price()));
        // The quantity is turned into a string first, so format_multiply_text always receives
        // text.
        helper.setText(R.id.tv_num, mContext.getString(R.string.format_multiply_text, String.valueOf(item.getNum())));
    }
}
