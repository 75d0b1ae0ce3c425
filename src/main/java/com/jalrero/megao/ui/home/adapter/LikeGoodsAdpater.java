/*
 * Binds each ApiGoodsListBean.Data entry to a goods card: cover image, name, price text, sold-out
 * label and two badge views whose visibility follows whether the entry carries that badge's logo.
 * Taps go to this adapter's own OnItemClickListener, set after construction, rather than through
 * the base adapter's listener.
 */
package com.jalrero.megao.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jalrero.megao.R;
import com.jalrero.megao.base.delegateadapter.BaseQuickDelegateAdapter;
import com.jalrero.megao.entity.goods.ApiGoodsListBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.PriceFormatter;

import java.util.List;

/**
 * 猜你喜欢: goods cards (cover, name, price, sold-out mark) laid out by the given helper.
 */
public class LikeGoodsAdpater extends BaseQuickDelegateAdapter<ApiGoodsListBean.Data, LikeGoodsAdpater.ViewHolder> {

    /**
     * Null until setOnItemClickListener is called; taps before that do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public LikeGoodsAdpater(Context context, LayoutHelper helper, int viewType, List<ApiGoodsListBean.Data> datas) {
        super(context, helper, R.layout.item_more_goods_card_layout, ViewHolder.class, viewType, datas);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ApiGoodsListBean.Data item = datas.get(position);
        ImageLoader.create(context).setUrl(item.cover == null ? "" : item.cover).loadInto(holder.cover);
        holder.name.setText(item.name);
        // The price string is built entirely by PriceFormatter.formatRmbSmart from sale_price;
        // this adapter adds no text of its own.
        holder.price.setText(PriceFormatter.formatRmbSmart(context, item.sale_price));
        // Only is_sell_out == 1 shows the sold-out label; 0 or any other value hides it with GONE,
        // so the card keeps no space for it.
        holder.sellOut.setVisibility(item.is_sell_out == 1 ? View.VISIBLE : View.GONE);
        // Both badges show only for a non-empty logo string; null and an empty string hide them.
        holder.activity.setVisibility(TextUtils.isEmpty(item.activity_logo) ? View.GONE : View.VISIBLE);
        holder.newLogo.setVisibility(TextUtils.isEmpty(item.new_goods_logo) ? View.GONE : View.VISIBLE);
        // The handler reports the position captured at bind time together with the bound entry.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, item);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ApiGoodsListBean.Data data);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover, activity, newLogo;
        final TextView name, price, sellOut;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_avater);
            activity = itemView.findViewById(R.id.iv_activity);
            newLogo = itemView.findViewById(R.id.iv_new);
            name = itemView.findViewById(R.id.tv_goods_name);
            price = itemView.findViewById(R.id.tv_goods_price);
            sellOut = itemView.findViewById(R.id.tv_sell_out);
        }
    }
}
