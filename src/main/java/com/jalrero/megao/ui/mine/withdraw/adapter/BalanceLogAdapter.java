/*
 * Binds balance transaction entries into rows of item_balance_log_layout through BaseQuickAdapter,
 * which calls convert once per row with that row's Item. Each row shows a labelled time, the
 * entry's type name and a signed amount whose sign and color depend on is_plus.
 */
package com.jalrero.megao.ui.mine.withDraw.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.withdraw.ApiTranscationDetailBean;
import com.jalrero.megao.util.PriceFormatter;

public class BalanceLogAdapter extends BaseQuickAdapter<ApiTranscationDetailBean.Item, BaseViewHolder> {

    public BalanceLogAdapter() {
        super(R.layout.item_balance_log_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ApiTranscationDetailBean.Item item) {
        // created_at is multiplied by 1000 before formatting, so a stored 1700000000 reaches
        // formatDateTime as 1700000000000.
        holder.setText(R.id.tv_time, "时间：" + PriceFormatter.formatDateTime(item.created_at * 1000));

        // Only is_plus equal to 1 counts as income, shown with "+ " and color_F9243C; any other
        // value, 0 included, is shown with "- " and color_333333, while the status text is the
        // same in both branches.
        if (item.is_plus == 1) {
            String text = "+ " + PriceFormatter.formatRmbPrice(mContext, item.amount);
            holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(mContext, R.color.color_F9243C));
            holder.setText(R.id.tv_status, item.type_name);
            holder.setText(R.id.tv_amount, text);
        } else {
            String text = "- " + PriceFormatter.formatRmbPrice(mContext, item.amount);
            holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(mContext, R.color.color_333333));
            holder.setText(R.id.tv_status, item.type_name);
            holder.setText(R.id.tv_amount, text);
        }
    }
}
