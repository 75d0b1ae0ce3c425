/*
 * Binds one large goods card per item. bindGoodOneImg loads goods_pic, then scales the name's side
 * margins to the screen width. It sets the brand, name and both price views' flags from the shared
 * controlData. It writes the market price struck through, followed by the shop price.
 */
package com.jalrero.megao.module.home;

import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxControlDataBean;
import com.jalrero.megao.bean.rx.RxHomeItemsBean;

import java.util.List;

/**
 * 首页
 */
public class GoodOneImgRvMegaoAdapter extends BaseMegaoAdapter<RxHomeItemsBean, BaseMegaoViewHolder> {

    /**
     * Shared by every row; four of its is_* values are each compared with 1 to set the four view
     * flags.
     */
    RxControlDataBean controlData;

    @Override
    protected void convert(BaseMegaoViewHolder helper, RxHomeItemsBean item) {
        bindGoodOneImg(helper, item);
    }

    public GoodOneImgRvMegaoAdapter(int layoutResId, List<RxHomeItemsBean> data, RxControlDataBean controlData) {
        super(layoutResId, data);
        this.controlData = controlData;
    }

    protected void bindGoodOneImg(BaseMegaoViewHolder helper, RxHomeItemsBean item) {
        //刷新图片填充区域
        helper.loadDraweeResizedWithParams(R.id.sdv, item.getGoods_pic(), item.getWidth(), item.getHeight(), 750, 500);

        //名称左右边距，按750宽的设计稿取inentwidth
        int inentwidth = 130;

        // Multiplies before dividing so 130 / 750 is not truncated to 0 first; e.g. a 1080 px
        // screen gives 1080 * 130 / 750 = 187 after integer division, used for both left and
        // right.
        int width = MyApplication.screenWidth;
        helper.setMargins(R.id.tv_goods_name, width * inentwidth / 750, 0, width * inentwidth / 750, 0);

        //初始化属性显示情况
        helper.setGoneFlag(R.id.tv_brand, controlData.getIs_brand() == 1)
                .setGoneFlag(R.id.tv_goods_name, controlData.getIs_name() == 1)
                .setGoneFlag(R.id.tv_price, controlData.getIs_market_price() == 1)
                .setGoneFlag(R.id.tv_discount_price, controlData.getIs_price() == 1)
                .setTextSafe(R.id.tv_brand, item.getBrand_name())
                .setTextSafe(R.id.tv_goods_name, item.getGoods_name());

        //刷新价格
        helper.strikeThroughText(R.id.tv_price);
        // Double.valueOf throws NumberFormatException on a non-numeric price string and
        // NullPointerException on null, which ends the bind for this row.
        helper.setFormattedNumber(R.id.tv_price, Double.valueOf(item.getMarket_price()));
        helper.setFormattedNumber(R.id.tv_discount_price, Double.valueOf(item.getShop_price()));
    }
}
