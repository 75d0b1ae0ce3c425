/*
 * Binds each credits-mall goods item into a card: cover image, name, a price line built from the
 * credits cost plus any cash part, a struck-through reference price, and an exchange button that
 * opens the goods detail screen. The adapter is built with only a layout id. Items arrive through
 * the base adapter's list, and convert runs once for each bound row.
 */
package com.jalrero.megao.ui.mine.integralmall.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.goods.ApiGoodsItemBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.home.shop.GoodsDetailsActivity;
import com.jalrero.megao.util.PriceFormatter;

public class IntegralGoodsAdapter extends BaseQuickAdapter<ApiGoodsItemBean, BaseViewHolder> {

    public IntegralGoodsAdapter() {
        super(R.layout.item_integral_goods_card_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ApiGoodsItemBean goods) {
        // A null item returns early and changes nothing, so a recycled row keeps whatever it
        // showed before.
        if (goods == null)
            return;

        ImageView goodsImg = helper.getView(R.id.iv_goods_img);
        // A null image url is replaced with an empty string before it reaches the loader.
        String imgUrl = (goods.getImage() == null ? "" : goods.getImage());
        ImageLoader.create(mContext).setUrl(imgUrl).loadInto(goodsImg);
        helper.setText(R.id.tv_goods_name, goods.getName());
        // Only a positive cash price adds the formatted price after the credits count; zero or a
        // negative value shows the credits count alone.
        if (goods.getCredits_price() > 0)
            helper.setText(R.id.tv_goods_price, goods.getUse_credits() + "積分+" + PriceFormatter.formatYuanPrice(goods.getCredits_price()));
        else
            helper.setText(R.id.tv_goods_price, goods.getUse_credits() + "積分");

        TextView tvSubPrice = helper.getView(R.id.tv_sub_price);
        tvSubPrice.getPaint().setAntiAlias(true);
        // OR-ing in the strike-through flag keeps the paint's other flags, and setting it again
        // when a recycled row is bound leaves it unchanged.
        tvSubPrice.getPaint().setFlags(tvSubPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvSubPrice.setText(PriceFormatter.formatRmbPrice(mContext, goods.getShop_show_price()));

        helper.getView(R.id.btn_change_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives both the goods id and this item's own id, and the
                // credits type selects its flow.
                RouteNavigator.getInstance().openShopGoodsDetailsWithSecond(goods.getGoods_id(), goods.getId(), GoodsDetailsActivity.TYPE_CREDITS);
            }
        });

    }
}
