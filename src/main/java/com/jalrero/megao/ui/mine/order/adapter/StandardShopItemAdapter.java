/*
 * Shows an order's plain goods rows in a RecyclerView from its own copy of the given list. The
 * constructor or setData fills that copy. onCreateViewHolder inflates the shared goods row, and
 * GoodsHolder looks up its views once. onBindViewHolder fills them for each position and passes
 * row clicks to an optional listener. The order type fixed at construction decides which price
 * each row shows.
 */
package com.jalrero.megao.ui.mine.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.entity.order.ApiOrderGoodsItem;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain goods rows of a warehouse order's details (no full-reduction zones). Order type 3 (credits
 * shop) shows the unit price, as the zone rows do.
 */
public class StandardShopItemAdapter extends RecyclerView.Adapter<StandardShopItemAdapter.GoodsHolder> {
    /**
     * Owned by the adapter: entries are copied in, so changes to the caller's list reach the rows
     * only through another setData call.
     */
    private final List<ApiOrderGoodsItem> items = new ArrayList<>();
    private final Context context;
    private final int orderType;
    private OnGoodsClickListener listener;

    public StandardShopItemAdapter(List<ApiOrderGoodsItem> data, Context context, int orderType) {
        this.context = context;
        this.orderType = orderType;
        if (data != null) {
            items.addAll(data);
        }
    }

    /**
     * A null list clears every row. notifyDataSetChanged then redraws the whole list rather than
     * animating single changes.
     */
    public void setData(List<ApiOrderGoodsItem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnGoodsClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public GoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(context).inflate(R.layout.item_order_goods_list_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsHolder holder, int position) {
        ApiOrderGoodsItem item = items.get(position);
        ImageLoader.create(context).setUrl(item.getGoods_cover()).loadInto(holder.avaterIv);
        holder.titleTv.setText(item.getGoods_name());
        holder.propertyTv.setText(item.getSku_name());
        // Every other order type shows the sale price. Both go through formatRmbSmart, while the
        // zone rows use formatRmbPrice.
        holder.priceTv.setText(PriceFormatter.formatRmbSmart(context, orderType == 3 ? item.getUnit_price() : item.getSale_price()));
        holder.numTv.setText(context.getString(R.string.format_multiply_text, String.valueOf(item.getNum())));
        // The position is read when the click happens, not captured at bind time, so it follows
        // later moves. It can be RecyclerView.NO_POSITION while a row is being removed. Without a
        // listener a click does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onGoodsClick(item, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnGoodsClickListener {
        void onGoodsClick(ApiOrderGoodsItem item, int position);
    }

    /**
     * Holds the five row views found by id once per inflated row, so binding doesn't search the
     * view tree again.
     */
    static class GoodsHolder extends RecyclerView.ViewHolder {
        final ImageView avaterIv;
        final TextView titleTv;
        final TextView propertyTv;
        final TextView priceTv;
        final TextView numTv;

        GoodsHolder(View itemView) {
            super(itemView);
            avaterIv = itemView.findViewById(R.id.iv_avater);
            titleTv = itemView.findViewById(R.id.tv_title);
            propertyTv = itemView.findViewById(R.id.tv_property);
            priceTv = itemView.findViewById(R.id.tv_price);
            numTv = itemView.findViewById(R.id.tv_num);
        }
    }
}
