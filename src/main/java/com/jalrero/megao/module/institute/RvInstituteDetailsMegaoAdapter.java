/*
 * Fills one product row per item: a product image requested at 190 by 190, the goods name, the
 * price shown after a yuan sign, and a fixed purchase label. Clicks on the attention area and on
 * the content view are registered as child clicks. They reach whichever child-click listener the
 * adapter has.
 */
package com.jalrero.megao.module.institute;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxGoodBean;

import java.util.List;

public class RvInstituteDetailsMegaoAdapter extends BaseMegaoAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be an RxGoodBean and every holder a BaseMegaoViewHolder, or these casts
        // throw ClassCastException.
        bindGoodItem((BaseMegaoViewHolder) helper, (RxGoodBean) item);
    }

    public RvInstituteDetailsMegaoAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindGoodItem(BaseMegaoViewHolder helper, RxGoodBean item) {
        helper.loadDraweeResized(R.id.sdv, item.getImg(), 190, 190);
        helper.setTextSafe(R.id.tv_good_name, item.getGoods_name());
        // A shop_price of "99" is displayed as "¥ 99".
        helper.setTextSafe(R.id.tv_price, "¥ " + item.getShop_price());
        helper.setTextSafe(R.id.tv_buy_num, "人购买");

        // addOnClickListener returns the holder, which allows the two registrations to be chained.
        // Both child ids report to the adapter's item-child-click listener.
        helper.addOnClickListener(R.id.ll_attention)
                .addOnClickListener(R.id.content);

    }
}
