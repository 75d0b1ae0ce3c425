/*
 * Binds a guessed-like goods card with its name, price, resized image and four tappable child
 * views.
 */
package com.jalrero.megao.module.guesslike;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxGoodBean;

import java.util.List;

/**
 * Items must be RxGoodBean and holders must be BaseMegaoViewHolder. convert takes both, and
 * anything else throws ClassCastException.
 */
public class RvGuessLikeMegaoAdapter extends BaseMegaoAdapter<RxGoodBean, BaseMegaoViewHolder> {
    public RvGuessLikeMegaoAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseMegaoViewHolder helper, RxGoodBean item) {
        bindGoods(helper, item);
    }

    /**
     * The price is prefixed with "¥ ", and the image goes to loadDraweeResized with 348 by 348.
     */
    protected void bindGoods(BaseMegaoViewHolder holder, RxGoodBean bean) {
        holder.setTextSafe(R.id.tv_good_name, bean.getGoods_name());
        holder.setTextSafe(R.id.tv_price, "¥ " + bean.getShop_price());
        holder.loadDraweeResized(R.id.sdv, bean.getImg(), 348, 348);
        // Registering these ids lets the adapter's child-click listener receive taps on these four
        // views.
        holder
                .addOnClickListener(R.id.ll)
                .addOnClickListener(R.id.iv)
                .addOnClickListener(R.id.iv_appropriate)
                .addOnClickListener(R.id.iv_delete);
    }
}
