/*
 * Binds one brand picture per item: convert hands each item to bindBrandWholeRow. That method
 * loads brand_pic into sdv with the item's own width and height and the fixed pair 215, 215.
 */
package com.jalrero.megao.module.home;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxHomeItemsBean;

import java.util.List;

/**
 * 首页
 */
public class BrandWholeRowRvItemMegaoAdapter extends BaseMegaoAdapter<RxHomeItemsBean, BaseMegaoViewHolder> {
    @Override
    protected void convert(BaseMegaoViewHolder helper, RxHomeItemsBean item) {
        bindBrandWholeRow(helper, item);
    }

    /**
     * The list is raw-typed, so element types are not checked here; an element that is not an
     * RxHomeItemsBean fails with a ClassCastException once it reaches convert.
     */
    public BrandWholeRowRvItemMegaoAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindBrandWholeRow(BaseMegaoViewHolder helper, RxHomeItemsBean item) {
        helper
                .loadDraweeResizedWithParams(R.id.sdv, item.getBrand_pic(), item.getWidth(), item.getHeight(), 215, 215);
    }
}
