/*
 * Binds one RxGoodBean product row inside an order: thumbnail, name, quantity, attribute text,
 * member price and a struck-through market price. convert casts both the holder and the item, so
 * the adapter's data must hold only RxGoodBean and its holders must be BaseMegaoViewHolder.
 */
package com.jalrero.megao.module.order;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxGoodBean;

import java.util.List;

/**
 * Des：子订单adapter
 */
public class OrderItemMegaoAdapter extends BaseMegaoAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        this.bindGoodItem((BaseMegaoViewHolder) holder, (RxGoodBean) item);
    }

    public OrderItemMegaoAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindGoodItem(final BaseMegaoViewHolder holder, final RxGoodBean item) {
        // Loads the thumbnail resized to 150 by 150 before it is shown.
        holder.loadDraweeResized(R.id.iv, item.getGoods_thumb(), 150, 150);
        //设置商品名 数量 颜色分类
        holder.setTextSafe(R.id.tv_good_name, item.getGoods_name())
                .setTextSafe(R.id.tv_number, "X" + item.getGoods_number())//商品数量
                .setTextSafe(R.id.tv_color, item.getGoods_attr());//颜色分类
        holder.setFormattedNumber(R.id.tv_price, Double.valueOf(item.getShop_price()));//会员价
        //划线
        holder.strikeThroughText(R.id.tv_market_price);
        holder.setFormattedNumber(R.id.tv_market_price, Double.valueOf(item.getMarket_price()));//市场价
    }
}
