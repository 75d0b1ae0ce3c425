/*
 * Renders the footer row of one order card: a price label, the formatted total price and a
 * logistics button. The caller passes the order's Data and a warehouse flag. The flag picks the
 * label text and which status codes show the button. Clicking the button hands the order id to the
 * listener registered through setOnItemFooterClickListener. That listener is read at click time,
 * so it may be set after binding.
 */
package com.jalrero.megao.ui.mine.cargolist.requestorder.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.goodscargo.orderlist.ApiCargoOrderListBean;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.util.view.ViewInflater;

public class OrderFooterAdapter extends DelegateAdapter.Adapter<OrderFooterAdapter.ViewHolder>{

    private Context context;
    /**
     * May be null, in which case onBindViewHolder leaves the inflated layout untouched.
     */
    private ApiCargoOrderListBean.Data data;
    /**
     * false selects the first label and status codes 30, 60 and 150. true selects the second label
     * and codes 2, 3 and 10.
     */
    private boolean isWarehouse = false;

    public OrderFooterAdapter(Context context, ApiCargoOrderListBean.Data data, boolean isWarehouse) {
        this.context = context;
        this.data = data;
        this.isWarehouse = isWarehouse;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(ViewInflater.inflate(context,parent, R.layout.item_cargo_order_list_footer));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (data != null) {

            if (!isWarehouse) {
                holder.priceTitleView.setText(StringUtils.localize("合计："));
                // Any other status hides the button with GONE, so it takes no space in the row.
                if (data.status == 30 || data.status == 60 || data.status == 150) {
                    holder.checkLogisticsButton.setVisibility(View.VISIBLE);
                } else {
                    holder.checkLogisticsButton.setVisibility(View.GONE);
                }
            } else {
                holder.priceTitleView.setText(StringUtils.localize("分配总额："));
                if (data.status == 2 || data.status == 3 || data.status == 10) {
                    holder.checkLogisticsButton.setVisibility(View.VISIBLE);
                } else {
                    holder.checkLogisticsButton.setVisibility(View.GONE);
                }
            }

            // total_price is formatted the same way whatever the warehouse flag is.
            holder.totalPriceView.setText(PriceFormatter.formatRmbRaw(context, data.total_price));
            // The listener is set on each bind, even when the button is hidden, and it replaces
            // the previous one. data.id is read from the field when the click happens.
            holder.checkLogisticsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemFooterClickListener != null) {
                        itemFooterClickListener.onFooterClick(data.id);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView priceTitleView, totalPriceView;

        Button checkLogisticsButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            priceTitleView = itemView.findViewById(R.id.tv_price_title);
            totalPriceView = itemView.findViewById(R.id.tv_total_price);
            checkLogisticsButton = itemView.findViewById(R.id.bt_check_logistics);
        }
    }

    /**
     * Null until set, and clicks are ignored while it is null.
     */
    private OnItemFooterClickListener itemFooterClickListener;

    public void setOnItemFooterClickListener(OnItemFooterClickListener onItemFooterClick) {
        itemFooterClickListener = onItemFooterClick;
    }

    public interface OnItemFooterClickListener {
        /**
         * 查询物流监听回调
         * @param id  问货订单id
         */
        void onFooterClick(String id);

    }
}
