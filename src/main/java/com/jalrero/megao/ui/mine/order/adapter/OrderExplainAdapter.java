/*
 * Renders each promotion explanation of an order settlement as one row. Each row shows the
 * promotion's total discount as a negative formatted RMB amount, plus a sentence describing the
 * item-count threshold and the reduction. The adapter starts with no data.
 */
package com.jalrero.megao.ui.mine.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.order.ApiOrderSettlementBean;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.format.AmountFormatter;

public class OrderExplainAdapter extends BaseQuickAdapter<ApiOrderSettlementBean.OrderExplainBean, BaseViewHolder> {
    public OrderExplainAdapter() {
        super(R.layout.item_order_explain, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiOrderSettlementBean.OrderExplainBean item) {
        helper.setText(R.id.tv_dicount, "-" + PriceFormatter.formatRmbSmart(mContext, item.getFra_total_preferential_price()));

        // The per-promotion reduction arrives as a string in cents and is divided by 100 for
        // display, so "1500" becomes 15.0. A non-numeric string is caught and leaves money at 0
        // rather than ending the bind.
        double money = 0d;
        try {
            money = Double.parseDouble(item.getFra_preferential_price()) / 100;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // fra_is_overlying == 1 selects the "every N items" wording (每满). Any other value selects
        // the one-time threshold wording (满). Both embed the threshold count and the formatted
        // reduction.
        helper.setText(R.id.tv_explain, item.getFra_is_overlying() == 1 ? "参与每满" + item.getFra_critical_num() + "件减" + AmountFormatter.format(money) + "元活动" : "参与满" + item.getFra_critical_num() + "件减" + AmountFormatter.format(money) + "元活动");
    }
}
