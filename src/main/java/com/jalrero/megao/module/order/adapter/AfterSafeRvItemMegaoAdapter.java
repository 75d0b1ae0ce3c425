/*
 * Binds each RxGoodBean of an after-sale list to a row with its thumbnail, name, quantity and
 * attribute, and sets a flag on both price views.
 */
package com.jalrero.megao.module.order.adapter;

import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxGoodBean;

import java.util.List;

public class AfterSafeRvItemMegaoAdapter extends BaseMegaoAdapter<RxGoodBean, BaseMegaoViewHolder> {


    public AfterSafeRvItemMegaoAdapter(int layoutResId, List<RxGoodBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseMegaoViewHolder helper, RxGoodBean item) {
        bindGoodItem(helper, item);
    }

    protected void bindGoodItem(BaseMegaoViewHolder holder, RxGoodBean item) {
        // The thumbnail is requested at 150 by 150, and the quantity gets an X prefix, so 2 shows
        // as X2.
        holder.loadDraweeResized(R.id.sdv, item.getGoods_thumb(), 150, 150);

        holder.setTextSafe(R.id.tv_good_name, item.getGoods_name())
                .setTextSafe(R.id.tv_number, "X" + item.getGoods_number())
                .setTextSafe(R.id.tv_color, item.getGoods_attr());

        // true is passed for both price views on every row, whatever the item holds.
        holder.setGoneFlag(R.id.tv_price,true).setGoneFlag(R.id.tv_market_price,true);
    }
}
