/*
 * Supplies the invalid-goods section of a vlayout DelegateAdapter, laid out as one linear column.
 * It holds the caller's item list by reference and reports checkbox taps and row taps to an
 * optional listener, which is given the bind-time position and the item. setItems and setEditMode
 * both redraw the whole section; edit mode only changes whether the checkbox is visible.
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

import java.util.List;

/**
 * Storehouse cart rows that can no longer be bought. Their checkbox shows only in edit mode,
 * since such rows can only be deleted; the price line shows why the row is invalid.
 */
public class InvalidGoodsAdapter extends DelegateAdapter.Adapter<InvalidGoodsAdapter.ViewHolder> {

    private final Context context;
    /**
     * May be null, which getItemCount reports as zero rows; getItems returns this same reference.
     */
    private List<ShopCartDataBean.ShopCartItem> items;
    private InvalidGoodsItemListener listener;
    private boolean editMode;

    public InvalidGoodsAdapter(Context context, List<ShopCartDataBean.ShopCartItem> items) {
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

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(InvalidGoodsItemListener listener) {
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear layout for this section of the vlayout page.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cart_closed_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopCartDataBean.ShopCartItem item = items.get(position);
        ImageLoader.create(context).setUrl(item.cover).loadInto(holder.cover);
        holder.title.setText(item.name);
        holder.property.setText(item.property);
        holder.price.setText(TextUtils.isEmpty(item.invalid_reason) ? "已失效" : item.invalid_reason);
        // INVISIBLE keeps the checkbox's space, so the rows don't shift when edit mode changes.
        holder.checkbox.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
        holder.checkbox.setSelected(item.selected);
        // Click listeners are attached only while a listener is set.
        if (listener != null) {
            // The position passed out is the index within this adapter's own list at bind time.
            holder.checkbox.setOnClickListener(v -> listener.onItemSelect(position, item));
            holder.itemView.setOnClickListener(v -> listener.onItemClick(position, item));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * onItemSelect is called for checkbox taps, onItemClick for taps on the whole row.
     */
    public interface InvalidGoodsItemListener {
        void onItemSelect(int pos, ShopCartDataBean.ShopCartItem item);

        void onItemClick(int pos, ShopCartDataBean.ShopCartItem item);
    }

    /**
     * Looks each view up once per row, when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView checkbox, cover;
        TextView title, property, price;

        ViewHolder(View itemView) {
            super(itemView);
            // This layout's checkbox has the id iv_checkbox.
            checkbox = itemView.findViewById(R.id.iv_checkbox);
            cover = itemView.findViewById(R.id.iv_avater);
            title = itemView.findViewById(R.id.tv_title);
            property = itemView.findViewById(R.id.tv_property);
            price = itemView.findViewById(R.id.tv_price);
        }
    }
}
