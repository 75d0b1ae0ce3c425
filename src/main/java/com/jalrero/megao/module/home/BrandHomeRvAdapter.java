/*
 * Binds brand images for a home-page list: convert forwards each item to bindBrand. bindBrand
 * picks the last two arguments of loadDraweeResizedWithParams from the imageSize given at
 * construction. Values 5 to 8 map to 750x500, 375x375, 250x250 and 188x188, and any other value
 * loads no image.
 */
package com.jalrero.megao.module.home;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxHomeItemsBean;

import java.util.List;

/**
 * 首页
 */
public class BrandHomeRvAdapter extends BaseQuickAdapter<RxHomeItemsBean, BaseMegaoViewHolder> {

    /**
     * Fixed for the adapter's life and read on every bind.
     */
    int imageSize;

    @Override
    protected void convert(BaseMegaoViewHolder helper, RxHomeItemsBean item) {
        bindBrand(helper, item);
    }

    public BrandHomeRvAdapter(int layoutResId, @Nullable List<RxHomeItemsBean> data, int imageSize) {
        super(layoutResId, data);
        this.imageSize = imageSize;
    }

    protected void bindBrand(BaseMegaoViewHolder helper, RxHomeItemsBean item) {
        // There is no default case, so an imageSize outside 5..8 leaves sdv untouched and a reused
        // view keeps the image it showed before.
        switch (imageSize) {
            case 5:
                helper.loadDraweeResizedWithParams(R.id.sdv, item.getBrand_pic(), item.getWidth(), item.getHeight(), 750, 500);
                break;
            case 6:
                helper.loadDraweeResizedWithParams(R.id.sdv, item.getBrand_pic(), item.getWidth(), item.getHeight(), 375, 375);
                break;
            case 7:
                helper.loadDraweeResizedWithParams(R.id.sdv, item.getBrand_pic(), item.getWidth(), item.getHeight(), 250, 250);
                break;
            case 8:
                helper.loadDraweeResizedWithParams(R.id.sdv, item.getBrand_pic(), item.getWidth(), item.getHeight(), 188, 188);
                break;
        }
    }
}
