/*
 * Fills one client order row per item: order number, status text, paid amount and shop profit. An
 * express button and a tax hint icon are shown by condition, and a nested list holds the order's
 * goods. Taps on four child views go to whoever sets the item-child click listener.
 */
package com.jalrero.megao.ui.mine.clientorder.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.order.ApiOrderListBean;
import com.jalrero.megao.ui.mine.order.adapter.OrderGoodsListAdapter;
import com.jalrero.megao.util.PriceFormatter;

/**
 * 客户订单列表 adapter: order number, status, amount and the shop's profit, with the goods below.
 */
public class ClientOrderListAdapter extends BaseQuickAdapter<ApiOrderListBean.Data, BaseViewHolder> {

    public ClientOrderListAdapter() {
        super(R.layout.item_client_order_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiOrderListBean.Data item) {
        // Registered on every bind; the listener tells the children apart by their ids.
        helper.addOnClickListener(R.id.fl_goods_container, R.id.btn_operate_express,
                R.id.btn_operate_contact_buyer, R.id.iv_question);
        helper.setText(R.id.tv_order_sn, "订单编号：" + item.getOrder_sn());
        helper.setText(R.id.tv_status_name, item.getStatus_name());
        helper.setText(R.id.tv_total_price, PriceFormatter.formatRmbSmart(mContext, item.getActual_price()));
        helper.setText(R.id.tv_shop_profit, PriceFormatter.formatRmbSmart(mContext, item.getShop_profit()));
        // Shipped orders (status 2 and 10, as in the customer's own list) can be tracked.
        helper.setGone(R.id.btn_operate_express, item.getStatus() == 2 || item.getStatus() == 10);
        // The hint icon shows only when shop_profit_tax is above 0; a value of 0 or less hides it.
        helper.setGone(R.id.iv_question, item.shop_profit_tax > 0);

        RecyclerView rcyGoods = helper.getView(R.id.rcy_goods);
        // A recycled row keeps its nested layout manager and adapter, so each is made once per row
        // view and only the goods are swapped on later binds.
        if (rcyGoods.getLayoutManager() == null) {
            rcyGoods.setLayoutManager(new LinearLayoutManager(mContext));
        }
        if (rcyGoods.getAdapter() == null) {
            rcyGoods.setAdapter(new OrderGoodsListAdapter(false));
        }
        ((OrderGoodsListAdapter) rcyGoods.getAdapter()).setNewData(item.getGoods());
    }
}
