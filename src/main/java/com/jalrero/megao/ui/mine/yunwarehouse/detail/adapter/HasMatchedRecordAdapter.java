/*
 * Lists a warehouse's distribution records for a plain RecyclerView, one row per
 * ApiHasMatchedRecordBean.Data. setData swaps in a whole list and addData appends a page.
 * onBindViewHolder maps each record's type to a title, shows its time and a signed quantity, and
 * hides the divider on the last row. Only order-related types get a click, which calls
 * DistributeOrderClickListener with the record's distribute_order_id.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.detail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.entity.warehouse.ApiHasMatchedRecordBean;
import com.jalrero.megao.util.view.ViewInflater;
import com.jalrero.megao.util.PriceFormatter;

import java.util.List;

public class HasMatchedRecordAdapter extends RecyclerView.Adapter<HasMatchedRecordAdapter.ViewHolder>{

    private List<ApiHasMatchedRecordBean.Data> dataList;

    private Context context;

    public HasMatchedRecordAdapter(List<ApiHasMatchedRecordBean.Data> data,Context context) {
        this.dataList = data;
        this.context = context;
    }

    /**
     * Appends to the list currently held, so it needs a non-null list from the constructor or
     * setData. The old last row is marked changed because it hid its divider as the last item, and
     * rebinding it shows the divider now that rows follow it. The new range is then announced as
     * inserted from oldSize: with 10 rows plus 5, row 9 is rebound and rows 10 to 14 are inserted.
     */
    public void addData(List<ApiHasMatchedRecordBean.Data> data) {
        int oldSize = dataList.size();
        dataList.addAll(data);
        notifyItemChanged(oldSize - 1);
        notifyItemRangeInserted(oldSize, data.size());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (dataList != null && position < dataList.size()) {
            final ApiHasMatchedRecordBean.Data item = dataList.get(position);
            String title = "";
            // only order-related records open a detail page
            boolean canClick = false;
            // Types 1, 2 and 3 get a title and are clickable, and types 4 and 5 get a title but
            // stay disabled. Any other value leaves an empty title and no click.
            switch (item.type) {
                case 3://平台关闭已配订单
                    title = "平台关闭已配订单";
                    canClick = true;
                    break;
                case 5:
                    title = "平台退款扣货";
                    canClick = false;
                    break;
                case 2://取消已配
                    title = "取消已配订单";
                    canClick = true;
                    break;
                case 1://分配订单
                    title = "分配订单";
                    canClick = true;
                    break;
                case 4:
                    title = "建仓";
                    canClick = false;
                    break;
            }
            holder.titleText.setText(title);

            // A time of zero or less leaves the time text empty.
            if (item.created_at > 0) {
                holder.timeText.setText(PriceFormatter.formatDateTime(item.created_at * 1000));
            } else {
                holder.timeText.setText("");
            }
            StringBuilder numStr = new StringBuilder();
            // An is_plus of 0 gives a dark grey minus sign, and any other value gives a red plus
            // sign. For example, is_plus 1 with num 5 shows "+5", and is_plus 0 with num 5 shows
            // "-5".
            if (item.is_plus == 0){
                holder.flagText.setTextColor(Color.parseColor("#333333"));
                numStr.append("-");
            } else {
                holder.flagText.setTextColor(Color.parseColor("#F9243C"));
                numStr.append("+");
            }
            holder.flagText.setText(numStr.append(item.num));
            // Only the last row hides its divider view.
            if (dataList.size() - 1 == position) {
                holder.indicatorView.setVisibility(View.GONE);
            }else {
                holder.indicatorView.setVisibility(View.VISIBLE);
            }
            if (canClick) {
                holder.itemView.setEnabled(true);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickItemListener != null) {
                            onClickItemListener.onOrderClick(item.distribute_order_id);
                        }
                    }
                });
            } else {
                // Disabling the row stops a click listener, left on this recycled holder by an
                // earlier clickable record, from firing.
                holder.itemView.setEnabled(false);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewInflater.inflate(context, parent, R.layout.item_has_matched_list_layout));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Keeps the given list by reference and rebinds every row.
     */
    public void setData(List<ApiHasMatchedRecordBean.Data> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        TextView timeText;
        TextView flagText;
        View indicatorView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.tv_title);
            timeText = itemView.findViewById(R.id.tv_time);
            flagText = itemView.findViewById(R.id.tv_flag);
            indicatorView = itemView.findViewById(R.id.view_indicator);
        }
    }

    private DistributeOrderClickListener onClickItemListener;

    public void setOnItemClickListener(DistributeOrderClickListener onClickItem) {
        this.onClickItemListener = onClickItem;
    }

    public interface DistributeOrderClickListener {
        void onOrderClick(String orderId);
    }
}
