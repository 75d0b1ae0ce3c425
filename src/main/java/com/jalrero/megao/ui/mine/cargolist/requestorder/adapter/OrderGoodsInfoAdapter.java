/*
 * Lists the goods lines of one order, one row per Goods entry, inside a vlayout linear section.
 * The base adapter is given the row layout, the ViewHolder class and the list. This class fills
 * each row with the cover image, name, prefixed unit price, colour and size, and quantity. The
 * warehouse flag chooses between the sku_ and erp_ colour and size fields. A row click reports the
 * id given to the constructor, not anything from the goods item.
 */
package com.jalrero.megao.ui.mine.cargolist.requestorder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jalrero.megao.R;
import com.jalrero.megao.base.delegateadapter.BaseQuickDelegateAdapter;
import com.jalrero.megao.entity.goodscargo.orderlist.ApiCargoOrderListBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.PriceFormatter;

import java.util.List;

/**
 * 商品列表
 */

public class OrderGoodsInfoAdapter extends BaseQuickDelegateAdapter<ApiCargoOrderListBean.Goods,OrderGoodsInfoAdapter.ViewHolder>{

    /**
     * Passed unchanged to OnItemClickListener for every row, so all rows of one adapter report the
     * same id.
     */
    private String requestCargoId; //问货单 ID
    private boolean isWarehouse = false;
    /**
     * Currency prefix placed directly before the formatted price, with no separator between them.
     */
    private String _unit_pre;
    public OrderGoodsInfoAdapter(Context context, List<ApiCargoOrderListBean.Goods> datas, String requestCargoId, boolean isWarehouse,String currency_unit_pre) {
        // The base class stores context and datas, which onBindViewHolder reads as inherited
        // fields.
        super(context, new LinearLayoutHelper(), R.layout.item_cargo_order_goods_info, ViewHolder.class, datas);
        this.requestCargoId = requestCargoId;
        _unit_pre=currency_unit_pre;
        this.isWarehouse = isWarehouse;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Returns early on a null list or a position past its end, leaving the recycled row with
        // its previous contents.
        if (datas == null || position >= datas.size()) {
            return;
        }

        ApiCargoOrderListBean.Goods item = datas.get(position);

        ImageLoader.create(context).setUrl(item.goods_cover).loadInto(holder.coverView);
        holder.goodsNameView.setText(item.goods_name);

        // A price of zero or below clears the price text.
        if (item.unit_price > 0) {
            holder.priceView.setText(_unit_pre + PriceFormatter.formatPrice(item.unit_price));
        } else {
            holder.priceView.setText("");
        }

        String colorTxt;
        String sizeTxt;
        // For example, with isWarehouse true an item shows its sku_color and sku_size, and its
        // erp_ fields are ignored.
        if (isWarehouse) {
            colorTxt = item.sku_color;
            sizeTxt = item.sku_size;
        } else {
            colorTxt = item.erp_color;
            sizeTxt = item.erp_size;
        }

        // Each hint is a resource format string with one argument. Four spaces separate the colour
        // part from the size part within one TextView.
        holder.skuColorView.setText(String.format(context.getString(R.string.colorHint), colorTxt) + "    " +
                        String.format(context.getString(R.string.doodsSizeHint), sizeTxt));

        // A null or empty num clears the quantity text.
        if (!TextUtils.isEmpty(item.num)) {
            holder.numberView.setText(String.format(context.getString(R.string.numberUnitLowerCase), item.num));
        } else {
            holder.numberView.setText("");
        }


        // The listener field is read at click time, so registering it after binding still takes
        // effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(requestCargoId);
                }
            }
        });

    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        ImageView coverView;

        TextView goodsNameView, priceView, skuColorView, numberView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
            goodsNameView = itemView.findViewById(R.id.tv_goods_name);
            skuColorView = itemView.findViewById(R.id.tv_sku_color);
            priceView = itemView.findViewById(R.id.tv_price);
            numberView = itemView.findViewById(R.id.tv_number);
        }
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String data);
    }
}
