/*
 * Binds the goods lines of a warehouse order being confirmed into a RecyclerView, one inflated row
 * each. The list is held by reference: the constructor sets it, and setData swaps it and redraws
 * every row. Each row shows the cover, name, a colour and size label, the raw RMB price, the count
 * and a divider that the last row hides.
 */
package com.jalrero.megao.ui.mine.createwarehouse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.entity.warehouse.APiCreateWarehouseConfirmOrderBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.util.view.ViewInflater;

import java.util.List;

/**
 * The goods of a warehouse order being confirmed, one row each, in the confirm-order row layout.
 */
public class CreatehouseConfirmOrderAdapter extends RecyclerView.Adapter<CreatehouseConfirmOrderAdapter.ViewHolder> {

    private final Context context;
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder never reads it. It is
     * not final because setData swaps it.
     */
    private List<APiCreateWarehouseConfirmOrderBean.GoodsList> goods;

    public CreatehouseConfirmOrderAdapter(Context context, List<APiCreateWarehouseConfirmOrderBean.GoodsList> goods) {
        this.context = context;
        this.goods = goods;
    }

    public void setData(List<APiCreateWarehouseConfirmOrderBean.GoodsList> goods) {
        this.goods = goods;
        // The whole list is replaced, so every row is redrawn rather than notifying single items.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewInflater.inflate(context, parent, R.layout.item_warehouse_confirm_order_layout));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        APiCreateWarehouseConfirmOrderBean.GoodsList item = goods.get(position);
        ImageLoader.create(context).setUrl(item.image).loadInto(holder.coverImage);
        holder.titleView.setText(item.goods_name);
        // Colour and size are joined into one label with a wide gap and passed through
        // StringUtils.localize as a whole.
        holder.propertyView.setText(StringUtils.localize("颜色：" + item.erp_color + "    尺寸：" + item.erp_size));
        holder.priceView.setText(PriceFormatter.formatRmbRaw(context, item.warehouse_price));
        // The count is prefixed with x, so num 3 shows as x3.
        holder.numberView.setText("x" + item.num);
        // The divider is hidden only on the last row: with 4 goods, position 3 hides it and
        // positions 0 to 2 show it.
        holder.indicator.setVisibility(position == goods.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return goods == null ? 0 : goods.size();
    }

    /**
     * Looks up the six row views once per inflated row, so binding only sets their contents.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView coverImage;
        final TextView titleView;
        final TextView propertyView;
        final TextView priceView;
        final TextView numberView;
        final View indicator;

        ViewHolder(@NonNull View itemView) {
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
