/*
 * Supplies a single header row for a warehouse record inside a vlayout list, showing its order
 * number and creation time. The layout, SingleLayoutHelper and holder class go to
 * BaseQuickDelegateAdapter. Binding reads only the Data held in this class's own field, not the
 * base adapter's list.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.jalrero.megao.R;
import com.jalrero.megao.base.delegateadapter.BaseQuickDelegateAdapter;
import com.jalrero.megao.entity.goodscargo.orderlist.ApiCargoOrderListBean;
import com.jalrero.megao.entity.warehouse.ApiWarehouseRecordBean;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;

public class WarehouseTitleAdapter extends BaseQuickDelegateAdapter<ApiCargoOrderListBean.Data,WarehouseTitleAdapter.ViewHolder> {

    private ApiWarehouseRecordBean.Data data;

    public WarehouseTitleAdapter(Context context,ApiWarehouseRecordBean.Data listItem) {
        super(context,new SingleLayoutHelper(),R.layout.item_warehouse_title_layout,WarehouseTitleAdapter.ViewHolder.class,null);
        this.data = listItem;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With null data nothing is set, so the row keeps the layout's own text.
        if (data != null) {
            holder.orderSnText.setText(StringUtils.localize("建仓订单编号：" + data.order_sn));

            // created_at is multiplied by 1000 before it is passed to the formatter.
            holder.timeText.setText(PriceFormatter.formatDateTime(data.created_at * 1000));
        }
    }

    /**
     * Always reports one row, even when data is null.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView orderSnText;
        TextView timeText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            orderSnText = itemView.findViewById(R.id.tv_order_sn);
            timeText = itemView.findViewById(R.id.tv_time);
        }
    }
}
