package com.jalrero.megao.ui.mine.order.refund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.entity.order.ApiRefundOrderDetailsBean;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.image.ImageLoadHelper;
import com.jalrero.megao.util.view.ViewInflater;

import java.util.List;

/**
 * Goods list for the refund detail. The list may be null and can be replaced through
 * updateOrderGoods.
 */
public class RefundDetailAdapter extends RecyclerView.Adapter<RefundDetailAdapter.ViewHolder> {

    private List<ApiRefundOrderDetailsBean.OrderGoods> orderGoods;
    private Context context;

    public RefundDetailAdapter(List<ApiRefundOrderDetailsBean.OrderGoods> orderGoods, Context activity){
        this.orderGoods = orderGoods;
        this.context = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Guards against a position that no longer exists after the list was swapped.
        if(orderGoods != null && position < orderGoods.size()){
            ApiRefundOrderDetailsBean.OrderGoods goods = orderGoods.get(position);
            ImageLoadHelper.load(context, goods.getGoods_cover(), holder.cover);
            holder.goodsName.setText(goods.getGoods_name());
            // The first sku name goes to the colour view and the second to the size view. A
            // missing entry leaves the recycled text in place.
            if(goods.getSku_name_arr() != null){
                if(goods.getSku_name_arr().size() > 0){
                    holder.skuColor.setText(goods.getSku_name_arr().get(0));
                }
              if(goods.getSku_name_arr().size() > 1){
                  holder.skuSize.setText(goods.getSku_name_arr().get(1));
              }
            }
            holder.price.setText(PriceFormatter.formatRmbPrice(context, goods.getSale_price()));
            holder.number.setText("x" + goods.getNum());
            // The divider is hidden under the last row only, so it separates rows without trailing
            // below the list.
            if(position == orderGoods.size() - 1){
                holder.indicator.setVisibility(View.GONE);
            }else{
                holder.indicator.setVisibility(View.VISIBLE);
            }
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return  new ViewHolder(ViewInflater.inflate(context,parent,R.layout.item_refund_detail_goods));
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void updateOrderGoods(List<ApiRefundOrderDetailsBean.OrderGoods> orderGoods){
        this.orderGoods = orderGoods;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return orderGoods == null ? 0 : orderGoods.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        ImageView cover;
        TextView goodsName;
        TextView skuColor;
        TextView skuSize;
        TextView price;
        TextView number;
        View indicator;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
            goodsName = itemView.findViewById(R.id.tv_goods_name);
            skuColor = itemView.findViewById(R.id.tv_sku_color);
            skuSize = itemView.findViewById(R.id.tv_sku_size);
            price = itemView.findViewById(R.id.tv_goods_price);
            number = itemView.findViewById(R.id.tv_goods_number);
            indicator = itemView.findViewById(R.id.view_indicator);
        }
    }
}
