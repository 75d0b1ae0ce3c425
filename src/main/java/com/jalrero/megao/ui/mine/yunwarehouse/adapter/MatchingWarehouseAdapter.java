/*
 * Shows warehouse matches as a linear vlayout section of item_mine_yun_warehouse_layout rows, each
 * with a checkbox. Data comes from the constructor, setMatches or appendMatches, all sharing one
 * list, and getMatches hands that list back so the caller can read or set isSelect. Taps on the
 * cover, the row body or the checkbox frame go to OnMatchItemListener with the Match and its bound
 * position. The adapter never toggles selection itself; the checkbox changes only when the caller
 * updates isSelect and the row is rebound.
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
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.view.ViewInflater;

import java.util.List;

public class MatchingWarehouseAdapter extends DelegateAdapter.Adapter<MatchingWarehouseAdapter.ViewHolder> {

    /**
     * The caller's list, kept by reference; appendMatches and getMatches work on this same object.
     */
    private List<ApiMineYunWareHouseListBean.Match> matches;
    private Context context;
    private OnMatchItemListener listener;

    public MatchingWarehouseAdapter(List<ApiMineYunWareHouseListBean.Match> matches, Context context) {
        this.matches = matches;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(context, parent, R.layout.item_mine_yun_warehouse_layout);

        return new ViewHolder(view);
    }

    /**
     * Rebinding the former last row matters here because only the last row hides its divider; once
     * rows follow it, it must show the divider again. With 4 items plus 2, position 3 is changed
     * and positions 4 to 5 are inserted.
     */
    public void appendMatches(List<ApiMineYunWareHouseListBean.Match> matches) {
        int startPos = this.matches.size();
        this.matches.addAll(matches);
        notifyItemChanged(startPos - 1);
        notifyItemRangeInserted(startPos, matches.size());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (matches == null || position >= matches.size()) return;
        final ApiMineYunWareHouseListBean.Match match = matches.get(position);
        if (match.sku != null)
            ImageLoader.create(context).setUrl(match.sku.image).loadInto(holder.coverImage);
        if (match.goods != null)
            holder.titleView.setText(match.goods.name);

        // Same property rule as the finished list: first two entries only, four spaces apart.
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

        // Unlike FinishMatchAdapter, no currency label is added; the raw price follows the label
        // and is localized.
        holder.priceView.setText(StringUtils.localize("建仓价：" + match.price));
        // The divider is hidden only on the last row, so with 3 matches position 2 has none and
        // positions 0 and 1 show it.
        if (matches.size() - 1 == position) {
            holder.indicatorView.setVisibility(View.GONE);
        } else {
            holder.indicatorView.setVisibility(View.VISIBLE);
        }

        // setSelected mirrors the Match's isSelect flag, so the checkbox shows the state currently
        // stored in the data.
        holder.checkbox.setSelected(match.isSelect);

        // The cover and the container both report onItemClick with the same arguments, so a tap on
        // either area has the same effect.
        holder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(match, position);
                }
            }
        });

        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(match, position);
                }
            }
        });

        // The fl_checkbox frame, not the small checkbox image, takes the tap and reports
        // onCheckboxClick.
        holder.checkboxContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCheckboxClick(match, position);
                }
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

    /**
     * Returns the live list, not a copy; changes made through it appear only after a notify call.
     */
    public List<ApiMineYunWareHouseListBean.Match> getMatches() {
        return matches;
    }

    public void setOnItemClickListener(OnMatchItemListener listener) {
        this.listener = listener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView checkbox;
        ImageView coverImage;
        TextView titleView;
        TextView propertyView;
        TextView numberView;
        TextView priceView;
        View indicatorView;
        View containerView;
        View checkboxContainer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkbox = itemView.findViewById(R.id.iv_checkbox);
            coverImage = itemView.findViewById(R.id.iv_cover);
            titleView = itemView.findViewById(R.id.tv_title);
            propertyView = itemView.findViewById(R.id.tv_property);
            numberView = itemView.findViewById(R.id.tv_number);
            priceView = itemView.findViewById(R.id.tv_price);
            indicatorView = itemView.findViewById(R.id.indicator);
            containerView = itemView.findViewById(R.id.ll_container);
            checkboxContainer = itemView.findViewById(R.id.fl_checkbox);
        }
    }

    /**
     * Callbacks with the bound Match and position: onItemClick for cover or row taps,
     * onCheckboxClick for taps on the checkbox frame.
     */
    public interface OnMatchItemListener {
        void onItemClick(ApiMineYunWareHouseListBean.Match match, int position);

        void onCheckboxClick(ApiMineYunWareHouseListBean.Match match, int position);
    }
}
