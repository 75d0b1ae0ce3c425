/*
 * Static helpers that fill order-list rows held by BaseQuickAdapter view holders. bindZone renders
 * a discount zone: its title, a "buy N, save X" line and a nested vertical list of the zone's
 * goods, passing item taps to OnGoodsClickListener. bindGoodsItem renders one goods row from the
 * first goods of a zone. It then sets the separator views based on whether the next row has the
 * same pick card. orderType decides which fields are read: 1 reads ERP colour and size, 2 reads
 * SKU colour and size, both use unit price, 3 shows the integral label, and other types use SKU
 * names and sale price.
 */
package com.jalrero.megao.order;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.order.ApiNewOrderGoodsItem;
import com.jalrero.megao.entity.order.ApiOrderGoodsItem;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.util.format.AmountFormatter;
import com.jalrero.megao.ui.mine.order.adapter.OrderGoodsFraAdapter;
import com.jalrero.megao.ui.mine.order.model.OrderFraItem;

/**
 * 订单商品区域模板初始化
 */
public class OrderGoodsBinder {

    /**
     * 商品展示区域
     *
     * @param helper      Holder
     * @param zone        订单商品区域模型
     * @param context     Context
     * @param listener    商品点击回调
     * @param orderType   订单类型
     * @param isLimitTitle 区域模版的title是否限制字符
     * @param isDetail     是否限制商品名，属性描述只显示一行，true显示全部
     */
    public static void bindZone(BaseViewHolder helper, final ApiNewOrderGoodsItem zone, Context context, final OnGoodsClickListener listener,
                                int orderType, boolean isLimitTitle, boolean isDetail) {

        // A null zone returns early and leaves the holder's views as they were.
        if (zone == null) {
            return;
        }

        String title = zone.getFra_title();
        if (isLimitTitle) {
            // Titles over 12 characters are cut, e.g. a 15-character title shows its first 12
            // followed by "...".
            if (title.length() > 12) {
                title = title.substring(0, 12) + "...";
            }
        }
        helper.setText(R.id.tv_area_title, title);

        double discountValue = 0;
        try {
            // The value is divided by 100, e.g. "1500" becomes 15.0. Unparsable text leaves 0.
            discountValue = Double.parseDouble(zone.getFra_preferential_price()) / 100;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // 是否叠加
        if (zone.getFra_is_overlying() == 1) {
            // Stacking zones say "each N" and non-stacking ones say "once N". With critical num 3
            // and 15.0, the line reads "每满3件可减" plus the formatted amount plus "元".
            helper.setText(R.id.tv_explain, "每满" + zone.getFra_critical_num() + "件可减"
                    + AmountFormatter.format(discountValue) + "元");
        } else {
            helper.setText(R.id.tv_explain, "满" + zone.getFra_critical_num() + "件可立减"
                    + AmountFormatter.format(discountValue) + "元");
        }

        // The explain icon's tap goes to the outer adapter's child-click handling, not to this
        // method.
        helper.addOnClickListener(R.id.iv_explain);

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A new adapter is built on each bind, so the nested list always reflects the current
        // zone.
        OrderGoodsFraAdapter adapter = new OrderGoodsFraAdapter(zone.getFra_zone_goods_list(), orderType, isDetail);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // position indexes the same list given to the nested adapter, so it maps
                    // directly to the tapped goods.
                    listener.onItemClick(zone.getFra_zone_goods_list().get(position));
                }
            }
        });
    }

    /**
     * 订单商品约定条目信息展示
     *
     * @param holder    Holder
     * @param model     presenter model
     * @param isDetail  是否限制商品名，属性描述只显示一行，true显示全部
     * @param orderType 订单类型
     */
    public static void bindGoodsItem(BaseViewHolder holder, OrderFraItem model,
                                     Context context, OrderFraItem next, int orderType, boolean isDetail) {

        // Only the first goods in the zone's list is shown in this row.
        ApiOrderGoodsItem goods = model.zone.getFra_zone_goods_list().get(0);

        if (goods != null) {
            ImageView ivAvater = holder.getView(R.id.iv_avater);
            ImageLoader.create(context).setUrl(goods.getGoods_cover()).loadInto(ivAvater);
            // 标题处理
            holder.setText(R.id.tv_title, goods.getGoods_name());
            // 属性1 属性2 展示
            if (orderType == 1 || orderType == 2) {
                // 订单尺寸和颜色
                String goodsColor;
                String goodsSize;
                // Type 2 reads SKU colour and size. Type 1 reads the ERP fields.
                if (orderType == 2) {
                    goodsColor = goods.getSku_color();
                    goodsSize = goods.getSku_size();
                } else {
                    goodsColor = goods.getErp_color();
                    goodsSize = goods.getErp_size();
                }
                TextView tvProperty = holder.getView(R.id.tv_property);
                Log.e("111", "isDetail --- > : " + isDetail);
                // When isDetail is true, the line limit is lifted. Otherwise the layout's own
                // limit stays.
                if (isDetail) {
                    tvProperty.setMaxLines(Integer.MAX_VALUE);
                }
                tvProperty.setText(StringUtils.fromHtml("颜色：" + goodsColor + "    尺寸：" + goodsSize));
            } else {
                // A null SKU name list leaves tv_property untouched.
                if (goods.getSku_name_arr() != null) {
                    String property = "";
                    // At most two SKU names are joined by four spaces, e.g. ["红", "M"] gives "红
                    // M". Any further names are ignored.
                    if (goods.getSku_name_arr().size() > 0) {
                        property = goods.getSku_name_arr().get(0);
                    }
                    if (goods.getSku_name_arr().size() > 1) {
                        property += "    " + goods.getSku_name_arr().get(1);
                    }

                    TextView tvProperty = holder.getView(R.id.tv_property);
                    if (isDetail) {
                        tvProperty.setMaxLines(Integer.MAX_VALUE);
                    }
                    tvProperty.setText(property);
                }
            }

            // 订单商品标价展示
            String price;
            if (orderType == 1
                    || orderType == 2) {
                // Types 1 and 2 show unit price. All other types show sale price.
                price = PriceFormatter.formatRmbPrice(context, goods.getUnit_price());
            } else {
                price = PriceFormatter.formatRmbPrice(context, goods.getSale_price());
            }
            // 积分订单
            holder.setGone(R.id.tv_integral_type, orderType == 3);
            // setGone shows the view when the flag is true, so the discount label appears only
            // when is_jalrero_fod is 1. Its text is set either way.
            holder.setGone(R.id.tv_discount, goods.getIs_jalrero_fod() == 1);
            holder.setText(R.id.tv_discount, goods.getJalrero_fod_desc());

            holder.setText(R.id.tv_price, price);
            // 商品数量展示
            holder.setText(R.id.tv_num, context.getString(R.string.format_multiply_text, String.valueOf(goods.getNum())));

            // 下一条目为空，放在最后一行，直接隐藏
            if (next == null) {
                // The last row hides its indicator.
                holder.setGone(R.id.view_indicator, false);
            } else {
                // 是否展示 view_indicator
                ApiNewOrderGoodsItem nextZone = next.zone;
                // If either pick card is null, both separator views keep their previous
                // visibility.
                if (nextZone.getPick_card() != null && model.zone.getPick_card() != null) {
                    // 如果和居下的item同一包
                    if (nextZone.getPick_card().equals(model.zone.getPick_card())) {
                        // Same pack: the thin indicator shows and view_ten hides. A different pack
                        // reverses this.
                        holder.setGone(R.id.view_indicator, true);
                        holder.setGone(R.id.view_ten, false);
                    } else {
                        holder.setGone(R.id.view_indicator, false);
                        holder.setGone(R.id.view_ten, true);
                    }
                }
            }
        }
    }

    /**
     * Receives the goods item tapped in a zone's nested list.
     */
    public interface OnGoodsClickListener {
        /**
         * item click
         */
        void onItemClick(ApiOrderGoodsItem item);
    }
}
