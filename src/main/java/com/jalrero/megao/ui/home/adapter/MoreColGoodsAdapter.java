/*
 * Binds home-page goods cells from a list of GoodsList entries into one shared item layout,
 * loading the cover and logo images and setting the price, name, sell-out mark and promotion
 * labels on each recycled holder. The onlyGoodsList flag, fixed at construction, splits binding
 * into two paths. One path always goes through bindNameAndSellOut. The other picks the name style
 * from the grid span count and uses a larger sell-out mark. Three name helpers reuse
 * setNameWithBadge, which puts a full-reduction or restriction icon in front of the name. Each
 * binding ends by storing the listener, position and item on the holder, which its click handler
 * reads later.
 */
package com.jalrero.megao.ui.home.adapter;

import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.image.ImageLoader;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jalrero.megao.R;
import com.jalrero.megao.base.delegateadapter.BaseQuickDelegateAdapter;
import com.jalrero.megao.base.delegateholder.DelegateHolderListener;
import com.jalrero.megao.entity.home.ApiHomeDataBean;
import com.jalrero.megao.util.format.AmountFormatter;
import com.jalrero.megao.widget.autoadjust.AutoAdjustImageView;
import com.jalrero.megao.widget.span.CenteredImageSpan;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class MoreColGoodsAdapter extends BaseQuickDelegateAdapter<ApiHomeDataBean.GoodsList, MoreColGoodsAdapter.ViewHolder> {

    /**
     * True selects the goods-only branch in onBindViewHolder, where the name style depends on the
     * grid span count and the sell-out mark uses 15sp text with wider padding instead of 12sp.
     */
    private boolean onlyGoodsList;

    public MoreColGoodsAdapter(Context context, LayoutHelper layoutHelper, int viewType, List<ApiHomeDataBean.GoodsList> datas, boolean onlyGoodsList) {
        super(context, layoutHelper, R.layout.item_mhome_col_match_goods_list, ViewHolder.class, viewType, datas);
        this.onlyGoodsList = onlyGoodsList;
    }


    /**
     * Caches the row's views once and keeps the last bound listener, position and item, so the
     * single click handler created in the constructor reports the current binding rather than the
     * item the holder was created for.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        DelegateHolderListener listener;
        int position;
        ApiHomeDataBean.GoodsList goodsList;

        AutoAdjustImageView avatarImage;
        AutoAdjustImageView activityImage;
        AutoAdjustImageView newImage;

        TextView sellOutText;
        TextView nameText;
        TextView priceText;
        Button fullReductionButton;
        Button restrictionButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            avatarImage = (AutoAdjustImageView) itemView.findViewById(R.id.iv_avater);
            activityImage = (AutoAdjustImageView) itemView.findViewById(R.id.iv_activity);
            newImage = (AutoAdjustImageView) itemView.findViewById(R.id.iv_new);

            sellOutText = (TextView) itemView.findViewById(R.id.tv_sell_out);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            fullReductionButton = (Button) itemView.findViewById(R.id.bt_show_full_reduction);
            restrictionButton = (Button) itemView.findViewById(R.id.bt_show_restriction);

            // The handler reads the fields at click time; until bind has run, listener is null and
            // clicks are dropped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onGoodsItemClick(v, position, goodsList);
                    }
                }
            });
        }

        /**
         * Must run on every onBindViewHolder, since holders are reused for other positions and the
         * click handler would otherwise report a stale item.
         */
        public void bind(DelegateHolderListener listener, int position, ApiHomeDataBean.GoodsList goodsList) {
            this.listener = listener;
            this.position = position;
            this.goodsList = goodsList;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null list or an index past its end leaves the holder untouched instead of throwing.
        if (datas == null || position >= datas.size()) {
            return;
        }
        ApiHomeDataBean.GoodsList goodsList = datas.get(position);

        // An empty cover still triggers a load, with an empty URL, so the recycled image view gets
        // a request for this item on every binding.
        if (!TextUtils.isEmpty(goodsList.cover)) {
            ImageLoader.create(context).setUrl(goodsList.cover).loadInto(holder.avatarImage);
        } else {
            ImageLoader.create(context).setUrl("").loadInto(holder.avatarImage);
        }

        // Visibility is set in both branches because a recycled holder may still show the logo
        // from its previous item.
        if (!TextUtils.isEmpty(goodsList.activity_logo)) {
            ImageLoader.create(context).setUrl(goodsList.activity_logo).loadInto(holder.activityImage);
            holder.activityImage.setVisibility(View.VISIBLE);
        } else {
            holder.activityImage.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(goodsList.new_goods_logo)) {
            ImageLoader.create(context).setUrl(goodsList.new_goods_logo).loadInto(holder.newImage);
            holder.newImage.setVisibility(View.VISIBLE);
        } else {
            holder.newImage.setVisibility(View.GONE);
        }

        //商品价格和商品名称
        holder.priceText.setText(PriceFormatter.formatRmbSmart(context, goodsList.sale_price));
        if (!onlyGoodsList) {
            bindNameAndSellOut(holder, goodsList);
            // Set after the name so that plain names, which bindNameAndSellOut leaves with default
            // spacing, match the 5dp that setNameWithBadge gives badged names.
            holder.nameText.setLineSpacing(DensityUtil.dp2px(5), 1);
        } else {
            // In goods-only mode the name is set only when helper is a GridLayoutHelper. The value from getSpanCount
            // picks the layout: 2 shows the label buttons with a plain name, 3 shows a badged
            // name, and any other value shows a plain name.
            if (helper instanceof com.alibaba.android.vlayout.layout.GridLayoutHelper) {
                com.alibaba.android.vlayout.layout.GridLayoutHelper gridLayoutHelper = (com.alibaba.android.vlayout.layout.GridLayoutHelper) helper;
                int spanCount = gridLayoutHelper.getSpanCount();
                if (spanCount == 2) {
                    bindDetailLabels(holder, goodsList);
                } else if (spanCount == 3) {
                    bindCompactName(holder, goodsList);
                } else {
                    holder.nameText.setLineSpacing(DensityUtil.dp2px(2), 1);
                    holder.nameText.setText(goodsList.name);
                }
            }
            // Goods-only cells use 15sp text with 16dp horizontal and 27.5dp vertical padding,
            // against 12sp and 6dp by 15.5dp in bindNameAndSellOut.
            if (goodsList.is_sell_out == 1) {
                holder.sellOutText.setTextSize(15);
                holder.sellOutText.setPadding(DensityUtil.dp2px(16), DensityUtil.dp2px(27.5F), DensityUtil.dp2px(16), DensityUtil.dp2px(27.5F));
                holder.sellOutText.setVisibility(View.VISIBLE);
            } else {
                holder.sellOutText.setVisibility(View.GONE);
            }
        }

        //绑定数据
        holder.bind(listener, position, goodsList);
    }

    /**
     * Used when onlyGoodsList is false. A full-reduction activity, meaning fra_id is non-empty and
     * not "0", takes priority over a purchase limit, so an item with both shows only the
     * full-reduction badge, and in that case the full-reduction button is hidden.
     */
    private void bindNameAndSellOut(@NonNull ViewHolder holder, ApiHomeDataBean.GoodsList goodsList) {
        //显示名称
        if (!TextUtils.isEmpty(goodsList.fra_id) && !"0".equals(goodsList.fra_id)) {
            holder.fullReductionButton.setVisibility(View.GONE);
            setNameWithBadge(holder, goodsList.name, true);
        } else if (goodsList.is_restrict == 1) {
            setNameWithBadge(holder, goodsList.name, false);
        } else {
            holder.nameText.setText(goodsList.name);
        }

        //显示是否售罄
        if (goodsList.is_sell_out == 1) {
            holder.sellOutText.setTextSize(12);
            holder.sellOutText.setPadding(DensityUtil.dp2px(6), DensityUtil.dp2px(15.5F), DensityUtil.dp2px(6), DensityUtil.dp2px(15.5F));
            holder.sellOutText.setVisibility(View.VISIBLE);
        } else {
            holder.sellOutText.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定紧凑情况下的商品名称
     */
    private void bindCompactName(ViewHolder holder, ApiHomeDataBean.GoodsList goodsList) {
        // Same priority as bindNameAndSellOut: full reduction first, then purchase limit, then a
        // plain name.
        if (!TextUtils.isEmpty(goodsList.fra_id) && !"0".equals(goodsList.fra_id)) {
            setNameWithBadge(holder, goodsList.name, true);
        } else if (goodsList.is_restrict == 1) {
            setNameWithBadge(holder, goodsList.name, false);
        } else {
            holder.nameText.setText(goodsList.name);
        }
        // Used for span count 3; both label buttons are hidden because the badge in the name takes
        // their place.
        holder.fullReductionButton.setVisibility(View.GONE);
        holder.restrictionButton.setVisibility(View.GONE);
    }

    /**
     * 绑定详细情况下的商品名称
     */
    private void bindDetailLabels(ViewHolder holder, ApiHomeDataBean.GoodsList goodsList) {
        //显示满减
        if (!TextUtils.isEmpty(goodsList.fra_id) && !"0".equals(goodsList.fra_id)) {
            // The preferential price is divided by 100 before formatting. For example, a value of
            // 500 with fra_critical_num 3 builds "满3件减" followed by AmountFormatter's form of 5.0,
            // and the whole string then goes through StringUtils.localize.
            double preferential = goodsList.fra_preferential_price / 100.0;
            String fullReductionText = "满" + goodsList.fra_critical_num + "件减" + AmountFormatter.format(preferential);
            holder.fullReductionButton.setText(StringUtils.localize(fullReductionText));
            holder.fullReductionButton.setVisibility(View.VISIBLE);
        } else {
            holder.fullReductionButton.setVisibility(View.GONE);
        }
        //显示限购
        if (goodsList.is_restrict == 1) {
            // Built from restrict_num, so 2 gives "限购2件", and set as is.
            String restrictionText = "限购" + goodsList.restrict_num + "件";
            holder.restrictionButton.setText(restrictionText);
            holder.restrictionButton.setVisibility(View.VISIBLE);
        } else {
            holder.restrictionButton.setVisibility(View.GONE);
        }

        //显示名称
        holder.nameText.setLineSpacing(DensityUtil.dp2px(2), 1);
        // The name stays plain here because the buttons above carry the promotion labels.
        holder.nameText.setText(goodsList.name);
    }

    /**
     * 设置名称和更具是否满减显示不同的角标
     */
    private void setNameWithBadge(@NonNull ViewHolder holder, String name, boolean isFull) {
        // A null or empty name clears the view and adds no badge, since there is no text to attach
        // the icon to.
        if (TextUtils.isEmpty(name)) {
            holder.nameText.setText("");
            return;
        }
        //增加icon并且显示
        String prefix = "   ";
        // The span replaces characters 0 and 1 of the three-space prefix and leaves the third
        // space as a gap between the icon and the name. The span end of 2 relies on the prefix
        // being at least two characters long.
        String simpleText = prefix + name;
        SpannableString spannableString = new SpannableString(simpleText);
        //增加空格并插入图片
        Resources res = context.getResources();
        Drawable badgeDrawable;
        if (isFull) {
            badgeDrawable = res.getDrawable(R.mipmap.ic_full_reduction_identification);
        } else {
            badgeDrawable = res.getDrawable(R.mipmap.ic_restriction_identification);
        }
        // Bounds must be set before the drawable goes into the span; intrinsic width and height
        // keep the icon at its resource size.
        badgeDrawable.setBounds(0, 0, badgeDrawable.getIntrinsicWidth(), badgeDrawable.getIntrinsicHeight());
        CenteredImageSpan span = new CenteredImageSpan(badgeDrawable, 2);
        spannableString.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Badged names always get 5dp extra line spacing.
        holder.nameText.setLineSpacing(DensityUtil.dp2px(5), 1);
        holder.nameText.setText(spannableString);
    }
}
