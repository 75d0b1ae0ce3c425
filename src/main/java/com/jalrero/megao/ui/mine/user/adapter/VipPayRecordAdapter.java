/*
 * Binds each store spending record into a row with its time, its amount and the store name. The
 * amount is shown as the record's unit prefix followed by the actual amount formatted by
 * PriceFormatter.formatYuanPrice; a null item leaves the row unchanged.
 */
package com.jalrero.megao.ui.mine.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.vipintegral.ApiStoreSpendRecordListBean;
import com.jalrero.megao.util.PriceFormatter;

public class VipPayRecordAdapter extends BaseQuickAdapter<ApiStoreSpendRecordListBean.Data, BaseViewHolder> {


    public VipPayRecordAdapter() {
        super(R.layout.item_vip_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiStoreSpendRecordListBean.Data item) {
        if (item == null) {
            return;
        }

        helper.setText(R.id.item_time, item.created_at);
        helper.setText(R.id.item_price, item.unit_prefix + PriceFormatter.formatYuanPrice(item.actual_amount));
        helper.setText(R.id.item_store_name, item.offline_store);
    }

}
