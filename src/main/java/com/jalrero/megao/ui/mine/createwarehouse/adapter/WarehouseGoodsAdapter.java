/*
 * Binds warehouse goods entries into item_create_warehouse_goods rows through BaseQuickAdapter. It
 * starts with an empty list, which callers fill through the base class's data methods.
 */
package com.jalrero.megao.ui.mine.createwarehouse.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.warehouse.ApiWareHouseListBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.PriceFormatter;

import java.util.ArrayList;

/**
 * The goods a store can stock its cloud warehouse with: cover, name, warehouse price and the
 * least count a warehouse order takes.
 */
public class WarehouseGoodsAdapter extends BaseQuickAdapter<ApiWareHouseListBean.Data, BaseViewHolder> {

    public WarehouseGoodsAdapter() {
        super(R.layout.item_create_warehouse_goods, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, ApiWareHouseListBean.Data item) {
        ImageLoader.create(mContext).setUrl(item.cover).loadInto(holder.getView(R.id.iv_cover));
        holder.setText(R.id.tv_name, item.name);
        // The price goes through formatRmbSmart and is then placed into the create_warehouse_price
        // string.
        holder.setText(R.id.tv_price, mContext.getString(R.string.create_warehouse_price, PriceFormatter.formatRmbSmart(mContext, item.warehouse_price)));
        // is_sell_out 1 picks the sold-out string and any other value picks the start-count
        // string. start_shooting_num is passed either way, and String.format ignores an extra
        // argument the chosen string does not use.
        holder.setText(R.id.tv_start_num, mContext.getString(item.is_sell_out == 1 ? R.string.create_warehouse_sold_out : R.string.create_warehouse_start_num, item.start_shooting_num));
    }
}
