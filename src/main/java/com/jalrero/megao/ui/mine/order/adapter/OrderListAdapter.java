/*
 * Renders each order in the order list with a heading, status, amount paid, action buttons chosen
 * by status, and a nested goods list. Every button and the goods container are registered as child
 * clicks, so the host can tell which one was tapped by view id. The nested RecyclerView gets its
 * layout manager and an OrderGoodsListAdapter on first bind and only new data afterwards.
 */
package com.jalrero.megao.ui.mine.order.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.order.ApiOrderListBean;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;

/**
 * 我的订单列表adapter
 */
public class OrderListAdapter extends BaseQuickAdapter<ApiOrderListBean.Data, BaseViewHolder> {
    public OrderListAdapter() {
        super(R.layout.item_order_list_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiOrderListBean.Data item) {
        if (item == null) {
            return;
        }
        // Registering these ids sends their taps to the base adapter's child-click listener. The
        // goods container is included so taps on the nested list area reach the host as well.
        helper.addOnClickListener(R.id.fl_goods_container,
                R.id.btn_operate_express,
                R.id.btn_operate_cancel,
                R.id.btn_operate_confirm,
                R.id.btn_operate_pay,
                R.id.btn_operate_again
        );
        // The heading shows the recipient name when one is present, otherwise the order number,
        // each behind a localized label.
        String order_num = "";
        if (!TextUtils.isEmpty(item.getAddressee_name())) {
            order_num = "收件人：";
            helper.setText(R.id.tv_order_sn, StringUtils.localize(order_num) + item.getAddressee_name());
        } else {
            order_num = "订单编号：";
            helper.setText(R.id.tv_order_sn, StringUtils.localize(order_num) + item.getOrder_sn());

        }
        helper.setText(R.id.tv_status_name, item.getStatus_name());
        helper.setText(R.id.tv_total_price, PriceFormatter.formatRmbSmart(mContext, item.getActual_price()));

        // Every button is hidden first, so a recycled row never keeps buttons from another order's
        // status; the switch then reveals only those the status allows.
        helper.setVisible(R.id.btn_operate_express, false)
                .setVisible(R.id.btn_operate_cancel, false)
                .setVisible(R.id.btn_operate_confirm, false)
                .setVisible(R.id.btn_operate_pay, false)
                .setVisible(R.id.btn_operate_again, false);
        int status = item.getStatus();
        // Status 0 shows cancel and pay, and 2 or 10 show the express button. Status 3, 4, 5, 7 or
        // 8 shows the again button, and any other status shows no buttons. For example, status 10
        // yields only btn_operate_express.
        switch (status) {
            case 0:
                helper.setVisible(R.id.btn_operate_cancel, true)
                        .setVisible(R.id.btn_operate_pay, true);
                break;
            case 2:
            case 10:
                helper.setVisible(R.id.btn_operate_express, true)
                        .setVisible(R.id.btn_operate_confirm, false);
                break;
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
                helper.setVisible(R.id.btn_operate_again, true);
                break;
            default:
                break;
        }

        // The layout manager and nested adapter are created once per recycled view. Later binds
        // only swap in this order's goods through setNewData.
        RecyclerView rcyGoods = helper.getView(R.id.rcy_goods);
        if (rcyGoods.getLayoutManager() == null) {
            rcyGoods.setLayoutManager(new LinearLayoutManager(mContext));
        }
        if (rcyGoods.getAdapter() == null) {
            rcyGoods.setAdapter(new OrderGoodsListAdapter(false));
        }
        ((OrderGoodsListAdapter) rcyGoods.getAdapter()).setNewData(item.getGoods());
    }
}
