/*
 * Adds a one-row footer to a vlayout page that shows the order's actual paid amount. getItemCount
 * always returns 1 and SingleLayoutHelper lays out that row. The ApiWarehouseRecordBean.Data given
 * at construction supplies actual_price, and the logistics button from the footer layout is hidden
 * when each holder is created.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.adapter;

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
import com.jalrero.megao.entity.warehouse.ApiWarehouseRecordBean;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.util.view.ViewInflater;

public class WarehouseFooterAdapter extends DelegateAdapter.Adapter<WarehouseFooterAdapter.ViewHolder> {

    private Context context;
    /**
     * Set only in the constructor; when it is null the row still appears but its title and total
     * keep the layout's default text.
     */
    private ApiWarehouseRecordBean.Data data;
    private OnFooterClickListener listener;

    public WarehouseFooterAdapter(Context context, ApiWarehouseRecordBean.Data data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public WarehouseFooterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(context, parent, R.layout.item_cargo_order_list_footer);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WarehouseFooterAdapter.ViewHolder holder, int position) {
        // Both texts are set only when data is present, so the title and the amount always change
        // together.
        if (data != null) {
            holder.priceTitleView.setText(StringUtils.localize("实付款："));
            // actual_price goes through formatRmbRaw, the same formatter the confirm-order rows
            // use for prices.
            holder.totalPriceView.setText(PriceFormatter.formatRmbRaw(context, data.actual_price));
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever data holds, so the footer takes its space even before data
        // arrives.
        return 1;
    }

    public void setOnItemFooterClickListener(OnFooterClickListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView totalPriceView;
        Button logisticsButton;
        TextView priceTitleView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            totalPriceView = itemView.findViewById(R.id.tv_total_price);
            logisticsButton = itemView.findViewById(R.id.bt_check_logistics);
            // The shared footer layout includes a logistics button; it is hidden here once per
            // holder and nothing in this adapter shows it again.
            logisticsButton.setVisibility(View.GONE);
            priceTitleView = itemView.findViewById(R.id.tv_price_title);
        }
    }

    public interface OnFooterClickListener {
        void onFooterClick(String action);
    }
}
