/*
 * Lists completed warehouse matches as a linear vlayout section, with one
 * item_finish_matched_list_layout row per Match. The list comes from the constructor or setMatches
 * and appendMatches grows it in place. onBindViewHolder fills the cover, title, HK$ price, up to
 * two properties and the quantity from each Match. Taps on the create-again button and on the row
 * container go to the single OnMatchClickListener, carrying the goods id or the match id.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.warehouse.ApiMineYunWareHouseListBean;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.view.ViewInflater;

import java.util.List;

public class FinishMatchAdapter extends DelegateAdapter.Adapter<FinishMatchAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so appendMatches adds into the same list object the caller
     * passed in.
     */
    private List<ApiMineYunWareHouseListBean.Match> matches;
    private Context context;
    /**
     * May stay null; both click handlers check it at click time, so a listener set after binding
     * still receives taps.
     */
    private OnMatchClickListener listener;

    public FinishMatchAdapter(List<ApiMineYunWareHouseListBean.Match> matches, Context context) {
        this.matches = matches;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public FinishMatchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(context, parent, R.layout.item_finish_matched_list_layout);
        return new ViewHolder(view);
    }

    /**
     * Needs a non-null current list. The old last row is rebound and the new rows are reported as
     * inserted: 5 items plus 3 appended marks position 4 changed and positions 5 to 7 inserted.
     */
    public void appendMatches(List<ApiMineYunWareHouseListBean.Match> matches) {
        int startPos = this.matches.size();
        this.matches.addAll(matches);
        notifyItemChanged(startPos - 1);
        notifyItemRangeInserted(startPos, matches.size());
    }

    @Override
    public void onBindViewHolder(@NonNull FinishMatchAdapter.ViewHolder holder, int position) {
        // Skips binding when there is no list or the position lies past its end.
        if (matches == null || position >= matches.size()) return;
        ApiMineYunWareHouseListBean.Match match = matches.get(position);
        // The image is loaded only when sku exists and the title is set only when goods exists;
        // otherwise those views are left as they were.
        if (match.sku != null)
            ImageLoader.create(context).setUrl(match.sku.image).loadInto(holder.coverImage);
        if (match.goods != null)
            holder.titleView.setText(match.goods.name);

        // The raw price is concatenated after the HK$ label and the whole string goes through
        // StringUtils.localize.
        holder.priceView.setText(StringUtils.localize("建仓价：HK$" + (match.price)));

        // At most the first two properties are shown as "name：value" separated by four spaces, for
        // example "Color：Red    Size：M"; later entries are ignored and an empty list gives empty
        // text.
        if (match.property != null) {
            StringBuilder propertyBuilder = new StringBuilder();
            if (match.property.size() > 0) {
                propertyBuilder.append(match.property.get(0).sku_property_name)
                        .append("：")
                        .append(match.property.get(0).sku_property_value_name);
            }
            if (match.property.size() > 1) {
                propertyBuilder.append("    ");
                propertyBuilder.append(match.property.get(1).sku_property_name)
                        .append("：")
                        .append(match.property.get(1).sku_property_value_name);
            }
            holder.propertyView.setText(propertyBuilder);
        }

        holder.numberView.setText("x" + match.matching_num);

        // Click listeners are set again on every bind, so a recycled holder reports the Match it
        // currently shows rather than the one it was created for.
        holder.createAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAgainCreateClick(match.goods_id);
                }
            }
        });

        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(match.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return matches == null ? 0 : matches.size();
    }

    public void setMatches(List<ApiMineYunWareHouseListBean.Match> matches) {
        this.matches = matches;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnMatchClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the row's views once when it is inflated, so binding needs no repeated findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView matchedLabel;
        TextView titleView;
        TextView propertyView;
        TextView numberView;
        TextView priceView;
        View endIndicator;
        Button createAgainButton;
        View containerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_cover);
            matchedLabel = itemView.findViewById(R.id.tv_matched);
            titleView = itemView.findViewById(R.id.tv_title);
            propertyView = itemView.findViewById(R.id.txv_spec_stock);
            numberView = itemView.findViewById(R.id.tv_sku_number);
            priceView = itemView.findViewById(R.id.tv_price);
            endIndicator = itemView.findViewById(R.id.view_indicator_end);
            createAgainButton = itemView.findViewById(R.id.bt_again_create);
            containerView = itemView.findViewById(R.id.cl_container);
        }
    }

    /**
     * Row tap callbacks: onAgainCreateClick receives the match's goods_id and onItemClick receives
     * the match's id.
     */
    public interface OnMatchClickListener {
        void onAgainCreateClick(String goodsId);

        void onItemClick(String matchId);
    }
}
