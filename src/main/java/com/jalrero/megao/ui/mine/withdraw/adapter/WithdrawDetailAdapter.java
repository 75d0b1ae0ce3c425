/*
 * Renders withdrawal records as rows of item_withdraw_layout showing review status, account line,
 * holder name, time and amount. convert maps the numeric status to a label and builds the account
 * text from two optional fields before it sets each view.
 */
package com.jalrero.megao.ui.mine.withDraw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.withdraw.ApiWithDrawDetailBean;
import com.jalrero.megao.util.PriceFormatter;

public class WithdrawDetailAdapter extends BaseQuickAdapter<ApiWithDrawDetailBean.Data, BaseViewHolder> {

    public WithdrawDetailAdapter() {
        super(R.layout.item_withdraw_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ApiWithDrawDetailBean.Data item) {
        // Starts empty, so a dealed_status other than 0 (under review), 1 (approved) or 2
        // (rejected) leaves the status view blank.
        String status = "";
        switch (item.dealed_status) {
            case 0:
                status = "审核中";
                break;
            case 1:
                status = "审核通过";
                break;
            case 2:
                status = "审核失败";
                break;
        }
        holder.setText(R.id.tv_status, status);

        // Each part is added only when it is non-null: account "Bank" with number "1234" gives
        // "Bank (1234)", and both null give an empty string.
        StringBuilder accountInfo = new StringBuilder();
        if (item.account != null) {
            accountInfo.append(item.account).append(" (");
        }
        if (item.account_no != null) {
            accountInfo.append(item.account_no).append(")");
        }
        holder.setText(R.id.tv_account_info, accountInfo.toString());
        holder.setText(R.id.tv_name, "姓名：" + item.account_name);
        // As in the balance list, created_at is scaled by 1000 before formatDateTime.
        holder.setText(R.id.tv_time, "提现时间：" + PriceFormatter.formatDateTime(item.created_at * 1000));
        holder.setText(R.id.tv_amount, "提现金额：" + PriceFormatter.formatRmbPrice(mContext, item.amount));

    }
}
