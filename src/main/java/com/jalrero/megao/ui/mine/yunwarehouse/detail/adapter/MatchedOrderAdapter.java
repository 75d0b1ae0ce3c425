/*
 * Lists orders that can receive matched goods. Each row shows a cover, name, spec, available
 * quantity and a minus/plus stepper around the selected count. The adapter only displays selectNum
 * and reports stepper taps through MatchedOrderClickListener with the row position and item. A
 * row's count and button states change only once the item is updated and the row is rebound.
 * getData exposes the held list so the host can read or change the selections.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.entity.warehouse.ApiMatchedOrderBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.view.ViewInflater;
import com.jalrero.megao.util.StringUtils;

import java.util.List;

/**
 * 功能：已配订单列表
 */
public class MatchedOrderAdapter extends RecyclerView.Adapter<MatchedOrderAdapter.ViewHolder> {

    private List<ApiMatchedOrderBean.Data> dataList;

    private Context context;

    public MatchedOrderAdapter(List<ApiMatchedOrderBean.Data> dataList,Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    /**
     * Appends to the held list and announces only the new range starting at oldSize. Existing
     * rows, including the former last one, are not rebound here.
     */
    public void addData(List<ApiMatchedOrderBean.Data> data) {
        int oldSize = dataList.size();
        dataList.addAll(data);
        notifyItemRangeInserted(oldSize, data.size());
    }

    public List<ApiMatchedOrderBean.Data> getData() {
        return dataList;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (dataList != null && position < dataList.size()) {
            final ApiMatchedOrderBean.Data data = dataList.get(position);
            ImageLoader.create(context).setUrl(data.cover).loadInto(holder.coverImage);

            holder.titleText.setText(data.goods_name);

            StringBuilder builder = new StringBuilder();
            // Builds the spec label followed by sku_color, four spaces, then sku_size.
            builder.append("规格：").append(data.sku_color)
            .append("    ").append(data.sku_size);

            holder.propertyText.setText(builder);

            holder.matchNumText.setText(StringUtils.localize("可配数量：" + data.matching_num));

            // Concatenating with an empty string turns the int count into text for setText.
            holder.numText.setText("" + data.selectNum);

            holder.reduceNumView.setEnabled(data.isSubEnable);
            holder.addNumView.setEnabled(data.isAddEnable);

            // These branches set the final state whatever isSubEnable and isAddEnable set just
            // above. Minus is enabled only when selectNum is above 1, and plus only when selectNum
            // is below matching_num. With matching_num 3: selectNum 1 gives minus off and plus on,
            // 2 gives both on, and 3 gives minus on and plus off.
            if (data.selectNum <= 1) {
                holder.reduceNumView.setEnabled(false);
                if (data.selectNum < data.matching_num) {
                    holder.addNumView.setEnabled(true);
                } else if (data.selectNum >= data.matching_num) {
                    holder.addNumView.setEnabled(false);
                }
            } else if (data.selectNum > 1) {
                holder.reduceNumView.setEnabled(true);

                if (data.selectNum < data.matching_num) {
                    holder.addNumView.setEnabled(true);
                } else if (data.selectNum >= data.matching_num) {
                    holder.addNumView.setEnabled(false);
                }
            }

            // Only the last row hides its divider view.
            if (position == dataList.size() - 1) {
                holder.indicatorView.setVisibility(View.GONE);
            } else {
                holder.indicatorView.setVisibility(View.VISIBLE);
            }

            holder.reduceNumView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemViewClickListener != null) {
                        // position and data are captured when the row is bound, so the callback
                        // receives the values from this holder's most recent bind.
                        itemViewClickListener.onSubClick(position,data);
                    }
                }
            });

            holder.addNumView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemViewClickListener != null) {
                        itemViewClickListener.onAddClick(position,data);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new ViewHolder(ViewInflater.inflate(context, parent, R.layout.item_matched_order_layout));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Replaces the list reference, so later addData and getData work on the caller's list.
     */
    public void setData(List<ApiMatchedOrderBean.Data> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        ImageView coverImage;
        TextView titleText;
        TextView propertyText;
        TextView matchNumText;
        View reduceNumView;
        TextView numText;
        View addNumView;
        View indicatorView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            coverImage = itemView.findViewById(R.id.iv_cover);
            titleText = itemView.findViewById(R.id.tv_title);
            propertyText = itemView.findViewById(R.id.tv_property);
            matchNumText = itemView.findViewById(R.id.tv_match_num);
            reduceNumView = itemView.findViewById(R.id.iv_reduce_num);
            numText = itemView.findViewById(R.id.tv_num);
            addNumView = itemView.findViewById(R.id.iv_add_num);
            indicatorView = itemView.findViewById(R.id.indicator);
        }
    }

    /**
     * Read at tap time, so stepper taps do nothing while it is null.
     */
    private MatchedOrderClickListener itemViewClickListener;
    public void setOnItemViewClickListener(MatchedOrderClickListener onItemViewClickListener) {
        this.itemViewClickListener = onItemViewClickListener;
    }

    public interface MatchedOrderClickListener {
        void onSubClick(int position,ApiMatchedOrderBean.Data listBean);
        void onAddClick(int position,ApiMatchedOrderBean.Data listBean);
    }
}
