/*
 * Binds each refund order into a card showing its number, status text, refund type and a nested
 * goods list built by OrderFraItem.buildRefundItems. The constructor passes no data, so rows
 * appear only once data is set.
 */
package com.jalrero.megao.ui.mine.order.refund.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.order.ApiNewRefundOrderListBean;
import com.jalrero.megao.ui.mine.order.adapter.OrderFraGoodsListAdapter;
import com.jalrero.megao.ui.mine.order.model.OrderFraItem;

public class RefundListAdapter extends BaseQuickAdapter<ApiNewRefundOrderListBean.Data, BaseViewHolder> {

    public RefundListAdapter() {
        super(R.layout.item_order_refund_list_layout, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ApiNewRefundOrderListBean.Data item) {
        if (item == null) {
            return;
        }

        // Taps on the goods container reach the host through the item child click callback.
        helper.addOnClickListener(R.id.fl_goods_container);

        helper.setText(R.id.tv_order_sn, "售后编号：" + item.getSn());
        helper.setText(R.id.tv_status_name, item.getStatus_name());

        // Type 1 shows the refund-money icon and label, and every other type is shown as a goods
        // return.
        if (item.getType() == 1) {
            helper.setImageResource(R.id.iv_flag, R.drawable.ic_refund_money);
            helper.setText(R.id.tv_type_name, "仅退款");
        } else {
            helper.setImageResource(R.id.iv_flag, R.drawable.ic_refund_goods);
            helper.setText(R.id.tv_type_name, "退货退款");
        }


        RecyclerView rcyGoods = helper.getView(R.id.rcy_goods);

        // The nested layout manager and adapter are created only on a row view's first bind. A
        // recycled row keeps them and just receives new data through setNewData, which casts to
        // OrderFraGoodsListAdapter.
        if (rcyGoods.getLayoutManager() == null) {
            rcyGoods.setLayoutManager(new LinearLayoutManager(mContext));
        }

        if (rcyGoods.getAdapter() == null) {
            rcyGoods.setAdapter(new OrderFraGoodsListAdapter(OrderFraItem.buildRefundItems(item), false, 0, false));
        } else {
            ((OrderFraGoodsListAdapter) rcyGoods.getAdapter()).setNewData(OrderFraItem.buildRefundItems(item));
        }
    }
}
