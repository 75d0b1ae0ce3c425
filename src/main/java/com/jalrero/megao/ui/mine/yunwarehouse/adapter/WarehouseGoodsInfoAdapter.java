/*
 * Shows the goods of one warehouse order as a vertical list inside a vlayout DelegateAdapter.
 * onCreateViewHolder inflates a row layout, ViewHolder caches its five views, and onBindViewHolder
 * fills them from the OrderGoods at that position. Rows report taps through an
 * OrderGoodsClickListener that the host sets with setOnItemClickListener. The list passed to the
 * constructor is held by reference and read on every bind.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.adapter;

import android.content.Context;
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
import com.jalrero.megao.entity.warehouse.ApiMineYunWareHouseListBean;
import com.jalrero.megao.entity.warehouse.ApiWarehouseRecordBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.view.ViewInflater;
import com.jalrero.megao.util.PriceFormatter;

import java.util.List;

public class WarehouseGoodsInfoAdapter extends DelegateAdapter.Adapter<WarehouseGoodsInfoAdapter.ViewHolder> {

    private Context context;

    /**
     * A null list gives zero rows in getItemCount and binds nothing.
     */
    private List<ApiWarehouseRecordBean.OrderGoods> goodsList;

    public WarehouseGoodsInfoAdapter(Context context, List<ApiWarehouseRecordBean.OrderGoods> mDatas) {
        this.context = context;
        goodsList = mDatas;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // LinearLayoutHelper stacks the rows one per line within the parent vlayout layout.
        return new LinearLayoutHelper();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The size check keeps a stale position from reading past the end of the list, and such a
        // position leaves the holder untouched.
        if (goodsList != null && position < goodsList.size()) {
            final ApiWarehouseRecordBean.OrderGoods orderGoods = goodsList.get(position);

            // Every view below is set in both branches, so a recycled holder never keeps the
            // cover, name, price or spec text of the item it showed before.
            if (orderGoods.sku != null) {
                ImageLoader.create(context).setUrl(orderGoods.sku.image).loadInto(holder.coverImage);
            } else {
                holder.coverImage.setImageResource(R.drawable.uimb_placeholder);
            }

            if (orderGoods.goods != null) {
                holder.nameText.setText(orderGoods.goods.name);
            } else {
                holder.nameText.setText("");
            }

            // A price of zero or less clears the price text.
            if (orderGoods.price > 0) {
                holder.priceText.setText(PriceFormatter.formatRmbRaw(context, orderGoods.price));
            } else {
                holder.priceText.setText("");
            }

            if (orderGoods.property != null) {
                String propertyStr = "";
                // Only the first two properties are shown, each as name, full-width colon and
                // value, joined by four spaces. For example, ("Color","Red") and ("Size","L") give
                // "Color：Red    Size：L". A single entry gives just "Color：Red", an empty list
                // gives an empty string, and entries after the second are ignored.
                if (orderGoods.property.size() > 0) {
                    ApiMineYunWareHouseListBean.Property properT = orderGoods.property.get(0);
                    propertyStr = properT.sku_property_name + "：" + properT.sku_property_value_name;
                }
                if (orderGoods.property.size() > 1) {
                    ApiMineYunWareHouseListBean.Property properT = orderGoods.property.get(1);
                    propertyStr += "    " + properT.sku_property_name + "：" + properT.sku_property_value_name;
                }
                holder.skuColorText.setText(propertyStr);
            } else {
                holder.skuColorText.setText("");
            }

            // total_num is inserted as the format argument of the numberUnitLowerCase string
            // resource.
            holder.numberText.setText(String.format(context.getString(R.string.numberUnitLowerCase),orderGoods.total_num));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read when the tap happens, not at bind time, so a
                    // listener set after binding still receives taps, and while it is null taps do
                    // nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.onGoodsClick(orderGoods);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewInflater.inflate(context, parent, R.layout.item_cargo_order_goods_info));
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView coverImage;
        TextView nameText;
        TextView skuColorText;
        TextView priceText;
        TextView numberText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            coverImage = itemView.findViewById(R.id.iv_cover);
            nameText = itemView.findViewById(R.id.tv_goods_name);
            skuColorText = itemView.findViewById(R.id.tv_sku_color);
            priceText = itemView.findViewById(R.id.tv_price);
            numberText = itemView.findViewById(R.id.tv_number);
        }
    }

    /**
     * Stays null until setOnItemClickListener is called.
     */
    private OrderGoodsClickListener onItemClickListener;

    public void setOnItemClickListener(OrderGoodsClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OrderGoodsClickListener {
        void onGoodsClick(ApiWarehouseRecordBean.OrderGoods orderGoods);
    }
}
