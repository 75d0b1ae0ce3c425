/*
 * Binds one goods card in the full-reduction area: cover image, name, formatted sale price,
 * optional activity and new-goods badges, a cart icon, a sold-out label and a purchase-limit
 * label. Each optional view is set in both branches of its check, so a recycled card doesn't show
 * another item's badges or labels. Taps on the cart, cover and name are not handled here; they are
 * registered as child clicks for the adapter's owner to handle.
 */
package com.jalrero.megao.ui.category.adapter;

import com.jalrero.megao.image.ImageLoader;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.goods.ApiGoodsDetailsBean;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;

public class FullRecdutionAdapter extends BaseQuickAdapter<ApiGoodsDetailsBean.Data, BaseViewHolder> {


    public FullRecdutionAdapter() {
        super(R.layout.item_full_recdution_area, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiGoodsDetailsBean.Data item) {
        ImageView ivGoodsLogo = helper.getView(R.id.iv_logo);
        ImageView ivActivityLogo = helper.getView(R.id.iv_activity_logo);
        ImageView ivNewLogo = helper.getView(R.id.iv_new_logo);
        TextView tvSellOut = helper.getView(R.id.tv_sell_out);


        String logo = item.getCover();
        // A missing cover becomes an empty URL, so ImageLoader always receives a non-null value.
        if (logo == null) {
            logo = "";
        }
        //加载商品主图
        ImageLoader.create(mContext).setUrl(logo).loadInto(ivGoodsLogo);


        if (TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_goods_name, "");
        } else {
            helper.setText(R.id.tv_goods_name, item.getName());
        }

        // The sale price is formatted by PriceFormatter as an RMB price rather than shown raw.
        helper.setText(R.id.tv_goods_price, PriceFormatter.formatRmbPrice(mContext, item.getSale_price()));


        if (!TextUtils.isEmpty(item.getActivity_logo())) {
            ImageLoader.create(mContext).setUrl(item.getActivity_logo()).loadInto(ivActivityLogo);//加载活动图片
            ivActivityLogo.setVisibility(View.VISIBLE);
        } else {
            ivActivityLogo.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getNew_goods_logo())) {
            ImageLoader.create(mContext).setUrl(item.getNew_goods_logo()).loadInto(ivNewLogo);//加载新商品图片
            ivNewLogo.setVisibility(View.VISIBLE);
        } else {
            ivNewLogo.setVisibility(View.GONE);
        }

        // setGone's second argument means visible: a fra_id that is empty or "0" hides the cart
        // icon, and any other id shows it.
        if (TextUtils.isEmpty(item.getFra_id()) || "0".equals(item.getFra_id())) {
            helper.setGone(R.id.iv_cart, false);
        } else {
            helper.setGone(R.id.iv_cart, true);
        }

        if (item.getIs_sell_out() == 1) {//已售罄
            tvSellOut.setVisibility(View.VISIBLE);
        } else {
            tvSellOut.setVisibility(View.GONE);
        }

        if (item.getIs_restrict() == 1) {//限购商品
            // With restrict_num 2, the label is built as "限购2件" before it is localized.
            helper.setText(R.id.bt_restriction, StringUtils.localize("限购" + item.getRestrict_num() + "件"));
            helper.setGone(R.id.bt_restriction, true);
        } else {
            helper.setGone(R.id.bt_restriction, false);
        }


        helper.addOnClickListener(R.id.iv_cart, R.id.iv_logo, R.id.tv_goods_name);
    }

}
