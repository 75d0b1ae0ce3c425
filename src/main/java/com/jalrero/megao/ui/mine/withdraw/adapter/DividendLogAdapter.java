/*
 * Fills each item_earning_log_layout row with a dividend entry's shop name, sales amount and
 * dividend amount. The getter results go straight into the text views without any formatting, and
 * BaseQuickAdapter supplies the list and calls convert for each row.
 */
package com.jalrero.megao.ui.mine.withDraw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.agent.ApiDividendListBean;

public class DividendLogAdapter extends BaseQuickAdapter<ApiDividendListBean.Item, BaseViewHolder> {

    public DividendLogAdapter() {
        super(R.layout.item_earning_log_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiDividendListBean.Item item) {
        helper.setText(R.id.tv_store_name, item.getShop_name());
        helper.setText(R.id.tv_sale_sum, item.getSales_amount());
        helper.setText(R.id.tv_dividends, item.getDividend_amount());
    }
}
