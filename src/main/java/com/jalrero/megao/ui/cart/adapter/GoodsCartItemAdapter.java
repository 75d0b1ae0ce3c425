/*
 * Binds the goods of one zone into rows of item_shop_cart_layout: cover, price-drop and sold-out
 * labels, title with an optional source icon, badges, spec, price, quantity stepper, purchase
 * limit and checkbox. The adapter handles no clicks itself; it registers the row's controls as
 * child-click views, and the enclosing zone adapter sets the item-child listener that maps them to
 * zone-level callbacks.
 */
package com.jalrero.megao.ui.cart.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.cart.ShopCartDataBean.ShopCartItem;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.widget.span.CenteredImageSpan;

import java.util.List;

public class GoodsCartItemAdapter extends BaseQuickAdapter<ShopCartItem, BaseViewHolder> {

    /**
     * Rows come from the given list; the zone adapters pass the zone's goods list.
     */
    public GoodsCartItemAdapter(List<ShopCartItem> data) {
        super(R.layout.item_shop_cart_layout, data);
    }

    /**
     * 添加商品标签
     */
    private void setGoodsTagSpan(TextView textView, String content, int imageResoutceId) {
        // Three leading spaces are added and the first two are covered by the icon, which is
        // scaled to 1.2 times its intrinsic size, so a 40x20 icon is drawn at 48x24.
        SpannableString spannableString = new SpannableString("   " + content);
        Drawable drawable = mContext.getResources().getDrawable(imageResoutceId);
        drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 1.2), (int) (drawable.getIntrinsicHeight() * 1.2));//可自动设置图标大小
        //第二个参数为对齐方式
        CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable, 2);
        //将标签替换
        spannableString.setSpan(centeredImageSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置图文混排的TextView
        textView.setText(spannableString);
    }

    @Override
    protected void convert(BaseViewHolder tBaseViewHolder, ShopCartItem t) {
        // Null items are skipped entirely.
        if (t != null) {
            ImageView imv_good_type_logo = tBaseViewHolder.getView(R.id.imv_good_type_logo);
            ImageView mIvCover = tBaseViewHolder.getView(R.id.iv_avater);
            ImageView mIvAct = tBaseViewHolder.getView(R.id.iv_activity);
            ImageView mIvNew = tBaseViewHolder.getView(R.id.iv_new);

            TextView tv_sell_out = tBaseViewHolder.getView(R.id.tv_sell_out);
            TextView tv_price_difference = tBaseViewHolder.getView(R.id.tv_price_difference);

            ImageLoader.create(mContext)
                    .setUrl(t.cover)
                    .loadInto(mIvCover);

            // reduction_price divided by 100 gives the drop shown: 150 displays 1.5 after the
            // label, while 0 or less hides the label.
            double difference_price = t.reduction_price / 100.0;
            if (difference_price > 0) {
                tv_price_difference.setVisibility(View.VISIBLE);
                tv_price_difference.setText("比加入时降" + difference_price);
            } else {
                tv_price_difference.setVisibility(View.GONE);
            }

            if (t.is_sell_out == 1) {
                tv_sell_out.setVisibility(View.VISIBLE);
            } else {
                tv_sell_out.setVisibility(View.GONE);
            }

            // Title and source icon are set only for a non-null name. Source 0 also hides the type
            // logo, sources 1 and 2 replace the title with the icon-prefixed text, and other
            // values keep the plain title.
            if (t.name != null) {
                tBaseViewHolder.setText(R.id.tv_title, t.name);
                switch (t.goods_source) {
                    case 0:
                        imv_good_type_logo.setVisibility(View.GONE);
                        break;
                    case 1:
                        setGoodsTagSpan((TextView) tBaseViewHolder.getView(R.id.tv_title), t.name, R.mipmap.ic_tax);
                        break;
                    case 2:
                        setGoodsTagSpan((TextView) tBaseViewHolder.getView(R.id.tv_title), t.name, R.mipmap.hk_mail);
                        break;
                    default:
                        break;
                }
            }

            if (!TextUtils.isEmpty(t.activity_logo)) {
                Glide.with(mContext).load(t.activity_logo).into(mIvAct);
                mIvAct.setVisibility(View.VISIBLE);
            } else {
                mIvAct.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(t.new_goods_logo)) {
                Glide.with(mContext).load(t.new_goods_logo).into(mIvNew);
                mIvNew.setVisibility(View.VISIBLE);
            } else {
                mIvNew.setVisibility(View.GONE);
            }
            if (t.property != null) {
                tBaseViewHolder.setText(R.id.tv_property, t.property);
            } else {
                tBaseViewHolder.setText(R.id.tv_property, "");
            }
            tBaseViewHolder.setText(R.id.tv_price, PriceFormatter.formatRmbPrice(mContext, t.sale_price));
            if (t.num >= 0) {
                tBaseViewHolder.setText(R.id.tv_num, String.valueOf(t.num));
            }

            if (t.is_restrict == 1) {
                tBaseViewHolder.setText(R.id.tv_restriction, StringUtils.localize("限购" + t.restrict_num + "件"));
                tBaseViewHolder.setGone(R.id.tv_restriction, true);
            } else {
                tBaseViewHolder.setGone(R.id.tv_restriction, false);
            }

            tBaseViewHolder.getView(R.id.iv_checkbox).setSelected(t.selected);
            ImageView tv_add_num = tBaseViewHolder.getView(R.id.tv_add_num);
            ImageView tv_reduce_num = tBaseViewHolder.getView(R.id.tv_reduce_num);

            // Minus is disabled at a quantity of 1 or less, and plus is enabled only below stock;
            // num 2 with stock 2 enables minus and disables plus.
            if (t.num <= 1) {
                tv_reduce_num.setEnabled(false);
                tv_add_num.setEnabled(t.num < t.stock);
            } else {
                tv_reduce_num.setEnabled(true);
                tv_add_num.setEnabled(t.num < t.stock);
            }
            // The separator is hidden on the last goods row of this list and shown on every other
            // row.
            if (getData().size() - 1 == tBaseViewHolder.getAdapterPosition()) {
                tBaseViewHolder.setGone(R.id.indicator, false);
            } else {
                tBaseViewHolder.setGone(R.id.indicator, true);
            }
            // These child views reach whatever item-child listener the parent adapter attached;
            // GoodsCartAdapter handles the checkbox frame, the stepper, avatar, title, container,
            // spec and quantity.
            tBaseViewHolder.addOnClickListener(R.id.fl_checkbox).
                    addOnClickListener(R.id.tv_reduce_num).
                    addOnClickListener(R.id.tv_add_num)
                    .addOnClickListener(R.id.iv_avater)
                    .addOnClickListener(R.id.tv_title)
                    .addOnClickListener(R.id.tv_property)
                    .addOnClickListener(R.id.tv_num)
                    .addOnClickListener(R.id.ll_container);
        }
    }
}
