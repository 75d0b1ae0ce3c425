/*
 * Binds each points-history entry into a row showing the signed amount, its source, the running
 * total, the time and an order number that is hidden until the user asks for it. The per-item
 * isShow flag and the row's button handler together control whether the order number or the reveal
 * button is visible.
 */
package com.jalrero.megao.ui.mine.user.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.vipintegral.ApiIntegralDetailListBean;
import com.jalrero.megao.util.StringUtils;

public class IntegralRecordAdapter extends BaseQuickAdapter<ApiIntegralDetailListBean.Data, BaseViewHolder> {


    public IntegralRecordAdapter() {
        super(R.layout.item_integral_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiIntegralDetailListBean.Data item) {
        if (item == null) {
            return;
        }
        // With no order number the reveal button and the number are both hidden; otherwise the
        // button shows, the number stays hidden, and isShow is reset to true on every bind, so a
        // rebound row starts collapsed again.
        if (TextUtils.isEmpty(item.order_sn)){
            helper.getView(R.id.btn_select).setVisibility(View.GONE);
            helper.getView(R.id.item_number).setVisibility(View.GONE);
        }else {
            item.isShow = true;
            helper.getView(R.id.btn_select).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_number).setVisibility(View.GONE);
        }
        // change_credits must be an integer string or parseInt throws; positive values get a plus
        // sign ("20" shows "+20"), while zero and negatives show as given ("-15" stays "-15").
        if (Integer.parseInt(item.change_credits) >0 ){
            helper.setText(R.id.item_integral, "+" + item.change_credits);
        }else{
            helper.setText(R.id.item_integral, item.change_credits);
        }
        // Entries whose source is 订单抵扣 are coloured red and all other sources green.
        helper.setTextColor(R.id.item_integral, ContextCompat.getColor(mContext, item.from.equals("订单抵扣") ? R.color.color_EB5757 : R.color.color_27AE60));
        helper.setText(R.id.item_type, item.from);
        helper.setText(R.id.item_total_integral, item.credits);
        helper.setText(R.id.item_time, item.created_at);
        helper.setText(R.id.item_number, StringUtils.localize("订单号：")+ item.order_sn);

        // The listener is attached again on each bind, so it always acts on this row's current
        // item and holder.
        helper.getView(R.id.btn_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With isShow true the first tap hides the button and reveals the order number,
                // then the flag flips to false; a tap with the flag false would restore the button
                // and hide the number.
                helper.getView(R.id.btn_select).setVisibility(item.isShow ? View.GONE:View.VISIBLE);
                helper.getView(R.id.item_number).setVisibility(item.isShow ? View.VISIBLE:View.GONE);
                item.isShow = !item.isShow;
            }
        });

    }

}
