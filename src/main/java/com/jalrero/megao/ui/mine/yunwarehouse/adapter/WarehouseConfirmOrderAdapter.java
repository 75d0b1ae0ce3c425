/*
 * Lists the goods of a warehouse order confirmation in a plain RecyclerView, one
 * item_warehouse_confirm_order_layout row each. onBindViewHolder sets the cover, name, color and
 * size text, formatted warehouse price and quantity from the Goods getters, and hides the divider
 * under the final row. setGoods replaces the whole list and redraws.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.entity.warehouse.ApiWarehouseConfirmOrderBean;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.view.ViewInflater;

import java.util.List;

public class WarehouseConfirmOrderAdapter extends RecyclerView.Adapter<WarehouseConfirmOrderAdapter.ViewHolder> {

    private Context context;
    private List<ApiWarehouseConfirmOrderBean.Goods> goods;
    private OnConfirmOrderListener listener;

    public WarehouseConfirmOrderAdapter(List<ApiWarehouseConfirmOrderBean.Goods> goods, Context context) {
        this.goods = goods;
        this.context = context;
    }

    @NonNull
    @Override
    public WarehouseConfirmOrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(context, parent, R.layout.item_warehouse_confirm_order_layout);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WarehouseConfirmOrderAdapter.ViewHolder holder, int position) {
        // Skips binding when the list is null or the position lies past its end.
        if (goods == null || position >= goods.size()) return;
        ApiWarehouseConfirmOrderBean.Goods item = goods.get(position);

        ImageLoader.create(context).setUrl(item.getCover()).loadInto(holder.coverImage);
        holder.titleView.setText(item.getName());
        // Color and size always appear together as one localized line, for example "颜色：Red
        // 尺寸：L" before localization.
        holder.propertyView.setText(StringUtils.localize("颜色：" + item.getSku_color() + "    尺寸：" + item.getSku_size()));
        // Uses formatRmbRaw, like the footer total, while the withdraw lists use formatRmbPrice.
        holder.priceView.setText(PriceFormatter.formatRmbRaw(context, item.getWarehouse_price()));
        holder.numberView.setText("x" + item.getNum());

        // Only the last row hides its divider: with 3 goods, position 2 has none. The result
        // depends on list size, so a changed list needs a full refresh such as setGoods.
        if (goods.size() - 1 == position) {
            holder.indicator.setVisibility(View.GONE);
        } else {
            holder.indicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Swaps the reference and redraws every row; a null list gives zero rows.
     */
    public void setGoods(List<ApiWarehouseConfirmOrderBean.Goods> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    public void setOnItemClickListener(OnConfirmOrderListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmOrderListener {
        void onPrimaryAction();

        void onSecondaryAction();
    }

    /**
     * Caches the row's views once at inflation for reuse across binds.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView titleView;
        TextView propertyView;
        TextView priceView;
        TextView numberView;
        View indicator;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_cover);
            titleView = itemView.findViewById(R.id.tv_title);
            propertyView = itemView.findViewById(R.id.tv_property);
            priceView = itemView.findViewById(R.id.tv_price);
            numberView = itemView.findViewById(R.id.tv_number);
            indicator = itemView.findViewById(R.id.view_indicator);
        }
    }
}
