/*
 * Renders the header row of one order card: a name-or-number line and the status name. It passes a
 * null list to the base adapter and keeps the single Data object itself. Its item count is fixed
 * at one.
 */
package com.jalrero.megao.ui.mine.cargolist.requestorder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.jalrero.megao.R;
import com.jalrero.megao.base.delegateadapter.BaseQuickDelegateAdapter;
import com.jalrero.megao.entity.goodscargo.orderlist.ApiCargoOrderListBean;
import com.jalrero.megao.util.StringUtils;

public class OrderTitleAdapter extends BaseQuickDelegateAdapter<ApiCargoOrderListBean.Data,OrderTitleAdapter.ViewHolder>{


    private ApiCargoOrderListBean.Data data;


    public OrderTitleAdapter(Context context, ApiCargoOrderListBean.Data datas) {
        // No list is given to the base class, because the row count comes from getItemCount below.
        super(context, new SingleLayoutHelper(), R.layout.item_cargo_order_title, ViewHolder.class, null);
        this.data = datas;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (data != null) {
            StringBuilder sb = new StringBuilder();
            // A non-empty addressee_name is shown after its label. Otherwise order_sn is shown
            // after the order-number label.
            if (!TextUtils.isEmpty(data.addressee_name)) {
                sb.append("收件人：");
                sb.append(data.addressee_name);
            } else {
                sb.append(StringUtils.localize("订单编号："));
                sb.append(data.order_sn);
            }

            // The whole built line goes through StringUtils.localize again, including the name or
            // number value.
            holder.orderSnView.setText(StringUtils.localize(sb.toString()));
            // status_name is shown as received, with no mapping from the status code here.
            holder.statusView.setText(data.status_name);

        }

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView orderSnView, statusView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            orderSnView = itemView.findViewById(R.id.tv_order_sn);
            statusView = itemView.findViewById(R.id.tv_status);
        }
    }


}
