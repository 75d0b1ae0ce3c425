/*
 * Binds an RxHomeItemsBean into two stacked drawees. Its top image goes into sdv and its back
 * image goes into sdv_dynamic.
 */
package com.jalrero.megao.module.home;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxHomeItemsBean;

import java.util.List;

public class RvDynamicImgAdapter extends BaseMegaoAdapter<RxHomeItemsBean, BaseMegaoViewHolder> {
    public RvDynamicImgAdapter(int rv_dynamic_img_item, @Nullable List data) {
        super(rv_dynamic_img_item, data);
    }

    @Override
    protected void convert(BaseMegaoViewHolder helper, RxHomeItemsBean item) {
        convertDynamicImg(helper, item);
    }

    protected void convertDynamicImg(BaseMegaoViewHolder helper, RxHomeItemsBean bean) {
        // 前景图和背景图分别按各自的宽高显示
        helper.loadDraweeWithParams(R.id.sdv, bean.getTop_image(), bean.getTop_width(), bean.getTop_height());
        // Each load gets its own size strings straight from the bean, so the two images can have
        // different sizes.
        helper.loadDraweeWithParams(R.id.sdv_dynamic, bean.getBack_image(), bean.getBack_width(), bean.getBack_height());

    }
}
