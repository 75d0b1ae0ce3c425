/*
 * Binds each cart item from the items list into an item_cart_layout row of a vlayout linear
 * section and turns the row's taps into calls on the listener. The list is held by reference:
 * getItems returns that same list, and setItems swaps it and refreshes every row. The listener is
 * read only at bind time. If setOnItemClickListener is called after rows are bound, those rows get
 * their click handlers only on their next bind.
 */
package com.jalrero.megao.ui.cart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.cart.ShopCartDataBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.PriceFormatter;

import java.util.List;

/**
 * Storehouse cart rows that can be bought: checkbox, cover, name, property, price and a quantity
 * stepper. Every tap is reported to the StoreGoodsItemListener with the row's position and item.
 */
public class StoreGoodsNormalAdapter extends DelegateAdapter.Adapter<StoreGoodsNormalAdapter.ViewHolder> {

    private final Context context;
    /**
     * Not copied, and may be null, which getItemCount treats as an empty list.
     */
    private List<ShopCartDataBean.ShopCartItem> items;
    private StoreGoodsItemListener listener;

    public StoreGoodsNormalAdapter(Context context, List<ShopCartDataBean.ShopCartItem> items) {
        this.context = context;
        this.items = items;
    }

    public List<ShopCartDataBean.ShopCartItem> getItems() {
        return items;
    }

    public void setItems(List<ShopCartDataBean.ShopCartItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(StoreGoodsItemListener listener) {
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cart_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes the list directly, so the list must not shrink without a notify, or
        // List.get throws IndexOutOfBoundsException.
        ShopCartDataBean.ShopCartItem item = items.get(position);
        ImageLoader.create(context).setUrl(item.cover).loadInto(holder.cover);
        holder.title.setText(item.name);
        holder.property.setText(item.property);
        holder.price.setText(PriceFormatter.formatRmbSmart(context, item.warehouse_price));
        holder.num.setText(String.valueOf(item.num));
        holder.checkbox.setSelected(item.selected);
        // The two logo strings are used only as flags: a badge shows when its string is non-empty,
        // and the string itself is never loaded.
        holder.activity.setVisibility(TextUtils.isEmpty(item.activity_logo) ? View.GONE : View.VISIBLE);
        holder.newLogo.setVisibility(TextUtils.isEmpty(item.new_goods_logo) ? View.GONE : View.VISIBLE);
        // Without a listener the row is display-only, and this return skips all the click wiring
        // below.
        if (listener == null) {
            return;
        }
        // Each lambda captures position and item at bind time. If the list changes without a
        // rebind, a tap reports the old position and item.
        holder.checkbox.setOnClickListener(v -> listener.onItemSelect(position, item));
        // The property text goes to onItemClick, while the cover and the title both go to
        // onGoodsClick.
        holder.property.setOnClickListener(v -> listener.onItemClick(position, item));
        holder.cover.setOnClickListener(v -> listener.onGoodsClick(position, item));
        holder.title.setOnClickListener(v -> listener.onGoodsClick(position, item));
        holder.num.setOnClickListener(v -> listener.onNumberClick(position, item));
        // No upper bound is checked here, so any stock limit is left to the listener.
        holder.add.setOnClickListener(v -> listener.onIncrease(position, item));
        // The quantity never goes below 1 from the stepper.
        holder.reduce.setOnClickListener(v -> {
            // Example: at num 1 the tap is ignored, and at num 2 onDecrease is called. The adapter
            // never edits item.num itself, so the listener must change it and rebind for the new
            // number to show.
            if (item.num > 1) {
                listener.onDecrease(position, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    public interface StoreGoodsItemListener {
        void onItemSelect(int pos, ShopCartDataBean.ShopCartItem item);

        void onItemClick(int pos, ShopCartDataBean.ShopCartItem item);

        void onGoodsClick(int pos, ShopCartDataBean.ShopCartItem item);

        void onNumberClick(int pos, ShopCartDataBean.ShopCartItem item);

        void onIncrease(int pos, ShopCartDataBean.ShopCartItem item);

        void onDecrease(int pos, ShopCartDataBean.ShopCartItem item);
    }

    /**
     * Looks up every view once when the holder is created, so binding does no findViewById. reduce
     * and add are assigned to ImageView fields, so the views behind those ids must be ImageViews,
     * or the assignment throws ClassCastException.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView checkbox, cover, activity, newLogo, reduce, add;
        TextView title, property, price, num;

        ViewHolder(View itemView) {
            super(itemView);
            checkbox = itemView.findViewById(R.id.iv_checkbox);
            cover = itemView.findViewById(R.id.iv_avater);
            activity = itemView.findViewById(R.id.iv_activity);
            newLogo = itemView.findViewById(R.id.iv_new);
            reduce = itemView.findViewById(R.id.tv_reduce_num);
            add = itemView.findViewById(R.id.tv_add_num);
            title = itemView.findViewById(R.id.tv_title);
            property = itemView.findViewById(R.id.tv_property);
            price = itemView.findViewById(R.id.tv_price);
            num = itemView.findViewById(R.id.tv_num);
        }
    }
}
