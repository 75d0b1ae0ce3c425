/*
 * Binds each recommended-goods item into a list row. convert casts the holder and item to
 * BaseMegaoViewHolder and RxGoodBean and passes them to bindGoodItem, which fills brand, name,
 * price and a square image.
 */
package com.jalrero.megao.module.adapter;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxGoodBean;

import java.util.List;

/**
 * 猜你喜欢
 */
public class GuessYourLikeMegaoAdapter extends BaseMegaoAdapter {

    public GuessYourLikeMegaoAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGoodItem((BaseMegaoViewHolder) helper, (RxGoodBean) item);
    }

    protected void bindGoodItem(BaseMegaoViewHolder helper, RxGoodBean item) {
        helper.setTextSafe(R.id.tv_brand, item.getBrand_name())
                .setTextSafe(R.id.tv_goods_name, item.getGoods_name());
        helper.setFormattedNumber(R.id.tv_price, Double.valueOf(item.getShop_price()));
        // img is used when present and goods_thumb only when img is empty. Both sides are 375
        // minus 13 dp in pixels; at density 2, dp2px(13) is 26, giving 349 by 349.
        if (EmptyUtils.isEmpty(item.getImg())) {
            helper.loadDraweeResized(R.id.iv, item.getGoods_thumb(),  375 - ConvertUtils.dp2px(13), 375 - ConvertUtils.dp2px(13));
        } else {
            helper.loadDraweeResized(R.id.iv, item.getImg(),  375 - ConvertUtils.dp2px(13), 375 - ConvertUtils.dp2px(13));
        }
    }
}
