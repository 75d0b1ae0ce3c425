/*
 * Binds goods tiles: bindGoodOtherImg loads goods_pic with a size pair set by imageStyle. It then
 * sets brand, name and price flags from the shared controlData and writes the texts and the
 * formatted shop price. Unlike the single-image card, there is one price view, and its flag
 * follows is_price. imageStyle and controlData are fixed at construction.
 */
package com.jalrero.megao.module.home;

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
public class GoodOtherImgRvMegaoAdapter extends BaseMegaoAdapter<RxHomeItemsBean, BaseMegaoViewHolder> {

    RxControlDataBean controlData;
    /**
     * Expected to be 1, 2 or 3 as the case comments describe; any other value loads no image.
     */
    int imageStyle;

    @Override
    protected void convert(BaseMegaoViewHolder helper, RxHomeItemsBean item) {
        bindGoodOtherImg(helper, item);
    }

    public GoodOtherImgRvMegaoAdapter(int layoutResId, List<RxHomeItemsBean> data, int imageStyle, RxControlDataBean controlData) {
        super(layoutResId, data);
        this.imageStyle = imageStyle;
        this.controlData = controlData;
    }

    protected void bindGoodOtherImg(BaseMegaoViewHolder helper, RxHomeItemsBean item) {
        //填充图片
        switch (imageStyle) {
            // Subtracts a dp padding converted to pixels, so the result depends on screen density,
            // e.g. at density 3 dp2px(13) is 39 and both arguments become 336.
            case 1:                  //二行一个(375)
                helper.loadDraweeResizedWithParams(R.id.sdv, item.getGoods_pic(), item.getWidth(), item.getHeight(),
                        375 - ConvertUtils.dp2px(13), 375 - ConvertUtils.dp2px(13));
                break;
            // Same rule with 12 dp: at density 3 this gives 250 - 36 = 214.
            case 2:                  //二行二个(250)
                helper.loadDraweeResizedWithParams(R.id.sdv, item.getGoods_pic(), item.getWidth(), item.getHeight(),
                        250 - ConvertUtils.dp2px(12), 250 - ConvertUtils.dp2px(12));
                break;
            // Same rule with 10 dp: at density 3 this gives 188 - 30 = 158.
            case 3:                  //二行三个(188)
                helper.loadDraweeResizedWithParams(R.id.sdv, item.getGoods_pic(), item.getWidth(), item.getHeight(),
                        188 - ConvertUtils.dp2px(10), 188 - ConvertUtils.dp2px(10));
                break;
        }

        //初始化显示情况
        helper.setGoneFlag(R.id.tv_brand, controlData.getIs_brand() == 1)
                .setGoneFlag(R.id.tv_goods_name, controlData.getIs_name() == 1)
                .setGoneFlag(R.id.tv_price, controlData.getIs_price() == 1)
                .setTextSafe(R.id.tv_goods_name, item.getGoods_name())
                .setTextSafe(R.id.tv_brand, item.getBrand_name())
                .setTextSafe(R.id.tv_goods_name, item.getGoods_name())
                .setFormattedNumber(R.id.tv_price, Double.valueOf(item.getShop_price()));

    }
}
