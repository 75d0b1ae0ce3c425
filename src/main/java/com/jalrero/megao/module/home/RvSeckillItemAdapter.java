/*
 * Binds one flash-sale goods card from an RxHomeItemsBean. The card's width is set as a fraction
 * of the screen, followed by its image, its name and a struck-through price.
 */
package com.jalrero.megao.module.home;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxHomeItemsBean;

import java.util.List;

public class RvSeckillItemAdapter extends BaseQuickAdapter<RxHomeItemsBean, BaseMegaoViewHolder> {
    public RvSeckillItemAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseMegaoViewHolder helper, RxHomeItemsBean item) {
        convertSeckillItem(helper, item);
    }

    protected void convertSeckillItem(BaseMegaoViewHolder helper, RxHomeItemsBean bean) {
        RelativeLayout rl = (RelativeLayout) helper.getView(R.id.rl);
        ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
        // The width is screenWidth*180/750, multiplied before dividing so less precision is lost.
        // For example, a screen width of 1080 gives 194400/750 = 259 pixels.
        layoutParams.width = (MyApplication.screenWidth * 180 / 750);
        // The modified params are set back on the view so the new width is applied.
        rl.setLayoutParams(layoutParams);

        helper.loadDraweeResized(R.id.sdv_seckilling, bean.getImg(), 180, 180);
        helper.setTextSafe(R.id.tv_goods_name, bean.getGoods_name());
        helper.strikeThroughText(R.id.tv_shop_price);
        // Double.valueOf throws NumberFormatException on a non-numeric price and
        // NullPointerException on null.
        helper.setFormattedNumber(R.id.tv_shop_price, Double.valueOf(bean.getShop_price()));
    }
}
