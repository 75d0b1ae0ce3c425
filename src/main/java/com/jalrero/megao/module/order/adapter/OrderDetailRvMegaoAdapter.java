/*
 * Binds each goods line of an order on the order detail screen: image, name, attribute, quantity,
 * a struck-through market price, the shop price, and a refund-state view. That view's label
 * depends on the item's back_status and on the order's state string.
 */
package com.jalrero.megao.module.order.adapter;

import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxGoodBean;

import java.util.List;

public class OrderDetailRvMegaoAdapter extends BaseMegaoAdapter<RxGoodBean, BaseMegaoViewHolder> {
    String orderState;

    public OrderDetailRvMegaoAdapter(int layoutResId, List<RxGoodBean> data, String orderState) {
        super(layoutResId, data);
        this.orderState = orderState;
    }

    @Override
    protected void convert(BaseMegaoViewHolder helper, RxGoodBean item) {
        bindDetail(helper, item);
    }

    protected void bindDetail(BaseMegaoViewHolder holder, RxGoodBean item) {
        holder.loadDraweeResized(R.id.iv, item.getGoods_thumb(), 150, 150);

        holder.strikeThroughText(R.id.tv_market_price);//中划线

        holder.setTextSafe(R.id.tv_good_name, item.getGoods_name())
                .setTextSafe(R.id.tv_number, "X" + item.getGoods_number())
                .setTextSafe(R.id.tv_color, item.getGoods_attr())
                .addOnClickListener(R.id.tv_refund_state);

        // Both prices arrive as strings and are parsed with Double.valueOf, so a price that is not
        // a number throws NumberFormatException while binding.
        holder.setFormattedNumber(R.id.tv_market_price, Double.valueOf(item.getMarket_price()));
        holder.setFormattedNumber(R.id.tv_price, Double.valueOf(item.getShop_price()));

        // The refund view gets setVisibleFlag, with 申请售后, only when back_status is 1 and the order
        // state is "3". Every other handled case calls setGoneFlag. Any other back_status leaves
        // the view as the row's last binding set it.
        switch (item.getBack_status()) {
            case 1://1:没有申请退款
                if (orderState.equals("3")) {
                    holder.setTextSafe(R.id.tv_refund_state, "申请售后").setVisibleFlag(R.id.tv_refund_state, true);
                }else {
                    holder.setTextSafe(R.id.tv_refund_state, "退款").setGoneFlag(R.id.tv_refund_state, true);
                }
                break;
            case 2://2:申请退款中
                holder.setTextSafe(R.id.tv_refund_state, "退款中").setGoneFlag(R.id.tv_refund_state, true);
                break;
            case 3://3:申请退款成功
                holder.setTextSafe(R.id.tv_refund_state, "退款成功").setGoneFlag(R.id.tv_refund_state, true);
                break;
        }
    }
}
