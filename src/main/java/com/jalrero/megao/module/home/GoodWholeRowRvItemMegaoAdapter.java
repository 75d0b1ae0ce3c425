/*
 * Binds small goods cards. bindGoodWholeRow loads goods_pic with 215 less an 8 dp padding for both
 * size arguments. It then writes the brand and name, sets brand, name and price flags from the
 * shared controlData, and writes the formatted shop price.
 */
package com.jalrero.megao.module.home;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxControlDataBean;
import com.jalrero.megao.bean.rx.RxHomeItemsBean;

import java.util.List;

/**
 * 首页
 */
public class GoodWholeRowRvItemMegaoAdapter extends BaseMegaoAdapter<RxHomeItemsBean, BaseMegaoViewHolder> {

    /**
     * Shared by all rows; is_brand, is_name and is_price are each compared with 1.
     */
    RxControlDataBean controlData;

    @Override
    protected void convert(BaseMegaoViewHolder helper, RxHomeItemsBean item) {
        bindGoodWholeRow(helper, item);
    }


    public GoodWholeRowRvItemMegaoAdapter(@LayoutRes int layoutResId, @Nullable List<RxHomeItemsBean> data, RxControlDataBean controlData) {
        super(layoutResId, data);
        this.controlData = controlData;
    }

    /**
     * At density 2, dp2px(8) is 16, so both arguments become 199. A shop price that is not numeric
     * makes Double.valueOf throw, which ends the bind for that row.
     */
    protected void bindGoodWholeRow(BaseMegaoViewHolder helper, RxHomeItemsBean item) {
        //填充图片
        helper.loadDraweeResizedWithParams(R.id.sdv, item.getGoods_pic(), item.getWidth(), item.getHeight(),
                215 - ConvertUtils.dp2px(8), 215 - ConvertUtils.dp2px(8));
        //初始化属性的显示情况
        helper.setTextSafe(R.id.tv_brand, item.getBrand_name())
                .setGoneFlag(R.id.tv_brand, controlData.getIs_brand() == 1)
                .setGoneFlag(R.id.tv_goods_name, controlData.getIs_name() == 1)
                .setTextSafe(R.id.tv_goods_name, item.getGoods_name())
                .setGoneFlag(R.id.tv_price, controlData.getIs_price() == 1)
                .setFormattedNumber(R.id.tv_price, Double.valueOf(item.getShop_price()));
    }
}
