/*
 * Binds one goods entry per full-width row: cover, activity and new-item logos, name, sale price,
 * a struck-through shop price, the sell-out mark, and full-reduction and purchase-limit buttons.
 * onBindViewHolder fills each recycled holder from datas and hands it the listener, position and
 * item that its click handler reports. It then draws the row's bottom divider, using a different
 * setting for the last position in the list.
 */
package com.jalrero.megao.ui.home.adapter;

import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.image.ImageLoader;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jalrero.megao.R;
import com.jalrero.megao.base.delegateadapter.BaseQuickDelegateAdapter;
import com.jalrero.megao.base.delegateholder.DelegateHolderListener;
import com.jalrero.megao.entity.home.ApiHomeDataBean;
import com.jalrero.megao.util.format.AmountFormatter;
import com.vit.vmui.layout.MUILinearLayout;
import com.vit.vmui.util.DisplayHelper;
import com.vit.vmui.widget.roundwidget.MUIRoundButton;

import java.util.List;

/**
 * 单列商品列表
 */

public class OneColGoodsAdapter extends BaseQuickDelegateAdapter<ApiHomeDataBean.GoodsList, OneColGoodsAdapter.ViewHolder> {


    public OneColGoodsAdapter(Context context, LayoutHelper layoutHelper, int viewType, List<ApiHomeDataBean.GoodsList> datas) {
        super(context, layoutHelper, R.layout.item_mhome_one_goods_list, ViewHolder.class, viewType, datas);
    }

    /**
     * Caches the row's views once. The click handler set up in the constructor reads listener,
     * position and item at click time, so it reports whatever bind stored most recently and
     * ignores clicks while listener is null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        DelegateHolderListener listener;
        int position;
        ApiHomeDataBean.GoodsList item;

        ImageView logoImage;
        ImageView activityImage;
        ImageView newImage;


        TextView sellOutText;//是否售罄
        TextView nameText;//名称
        TextView priceText;//价格
        TextView subPriceText;//划线原价


        MUIRoundButton fullReductionButton;
        MUIRoundButton restrictionButton;

        MUILinearLayout containerLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            logoImage = (ImageView) itemView.findViewById(R.id.iv_logo);
            activityImage = (ImageView) itemView.findViewById(R.id.iv_activity);
            newImage = (ImageView) itemView.findViewById(R.id.iv_new);

            sellOutText = (TextView) itemView.findViewById(R.id.tv_sell_out);
            nameText = (TextView) itemView.findViewById(R.id.tv_goods_name);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);

            fullReductionButton = (MUIRoundButton) itemView.findViewById(R.id.bt_show_full_reduction);
            restrictionButton = (MUIRoundButton) itemView.findViewById(R.id.bt_show_restriction);

            subPriceText = (TextView) itemView.findViewById(R.id.tv_sub_price);

            containerLayout = (MUILinearLayout) itemView.findViewById(R.id.ll_container);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onGoodsItemClick(v, position, item);
                    }
                }
            });

        }

        /**
         * Called from each onBindViewHolder so that a reused holder reports its new position and
         * item.
         */
        public void bind(DelegateHolderListener listener, int position, ApiHomeDataBean.GoodsList item) {
            this.listener = listener;
            this.item = item;
            this.position = position;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Returns without binding for a null list, for an index past the end, or, on the next
        // line, for a null entry, so the holder keeps its earlier content.
        if (datas == null || position >= datas.size()) {
            return;
        }
        ApiHomeDataBean.GoodsList item = datas.get(position);
        if (item == null) return;
        //显示logo
        String logo;
        // A null cover loads an empty string, so the placeholder replaces the previous picture.
        if ((logo = item.cover) != null) {
            // Only null is checked, so an empty cover also lands here and is passed to the loader
            // as an empty URL.
            ImageLoader.create(context).setUrl(logo).loadInto(holder.logoImage);
        } else {
            ImageLoader.create(context).setUrl("").loadInto(holder.logoImage);
        }
        //显示活动
        if (!TextUtils.isEmpty(item.activity_logo)) {
            // Both logos set visibility in each branch, so a recycled row never keeps the previous
            // item's badge.
            ImageLoader.create(context).setUrl(item.activity_logo).loadInto(holder.activityImage);
            holder.activityImage.setVisibility(View.VISIBLE);
        } else {
            holder.activityImage.setVisibility(View.GONE);
        }
        //显示新品
        if (!TextUtils.isEmpty(item.new_goods_logo)) {
            ImageLoader.create(context).setUrl(item.new_goods_logo).loadInto(holder.newImage);
            holder.newImage.setVisibility(View.VISIBLE);
        } else {
            holder.newImage.setVisibility(View.GONE);
        }
        //名称
        if (!TextUtils.isEmpty(item.name)) {
            // An empty name clears the text from the previous binding.
            holder.nameText.setText(item.name);
        } else {
            holder.nameText.setText("");
        }
        //售价
        holder.priceText.setText(PriceFormatter.formatRmbSmart(context, item.sale_price));
        // The mark is shown only when is_sell_out is exactly 1; any other value hides it.
        if (item.is_sell_out == 1) {
            holder.sellOutText.setVisibility(View.VISIBLE);
        } else {
            holder.sellOutText.setVisibility(View.GONE);
        }
        //原价
        if (item.shop_sale_price > 0) {
            // Strike-through is OR'ed into the existing paint flags so that other flags stay set.
            // The flag stays on the paint across bindings, but the view is hidden whenever
            // shop_sale_price is 0 or below.
            holder.subPriceText.getPaint().setAntiAlias(true);
            holder.subPriceText.getPaint().setFlags(holder.subPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.subPriceText.setText(PriceFormatter.formatRmbSmart(context, item.shop_sale_price));
            holder.subPriceText.setVisibility(View.VISIBLE);
        } else {
            holder.subPriceText.setVisibility(View.GONE);
        }

        //活动
        if (!TextUtils.isEmpty(item.fra_id) && !"0".equals(item.fra_id)) {
            // fra_id counts as a full-reduction activity when it is non-empty and not "0". The
            // preferential price is divided by 100, so 1000 becomes 10.0 before AmountFormatter,
            // and the built text goes through StringUtils.localize.
            holder.fullReductionButton.setVisibility(View.VISIBLE);
            double fullReduction = item.fra_preferential_price / 100.0;
            holder.fullReductionButton.setText(
                    StringUtils.localize("满" + item.fra_critical_num + "件减" + AmountFormatter.format(fullReduction)));
        } else {
            holder.fullReductionButton.setVisibility(View.GONE);
        }

        if (item.is_restrict == 1) {
            // For example, restrict_num 5 builds "限购5件" before localize.
            holder.restrictionButton.setText(
                    StringUtils.localize("限购" + item.restrict_num + "件"));
            holder.restrictionButton.setVisibility(View.VISIBLE);
        } else {
            holder.restrictionButton.setVisibility(View.GONE);
        }

        //接受监听
        holder.bind(listener, position, item);

        //相应划线
        if (position == datas.size() - 1) {
            // Compared against datas.size() - 1, so only the final entry of this adapter's list
            // gets this divider setting.
            holder.containerLayout.showBottomDivider(0, 0, 0, -1);
        } else {
            // Other rows pass a 15dp value, converted to pixels by DisplayHelper, along with 0, 1
            // and the colour #D8D8D8.
            holder.containerLayout.showBottomDivider(DisplayHelper.dpToPx(context, 15), 0, 1, Color.parseColor("#D8D8D8"));
        }

    }
}
