/*
 * Binds one custom picture per item: convert forwards to bindCustomWholeRow. That method loads
 * custom_pic into sdv using the item's own width and height plus the fixed pair 215, 215, the pair
 * BrandWholeRowRvItemMegaoAdapter uses for brand_pic.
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
public class CustomListWholeRowRvItemMegaoAdapter extends BaseMegaoAdapter<RxHomeItemsBean, BaseMegaoViewHolder> {

    @Override
    protected void convert(BaseMegaoViewHolder helper, RxHomeItemsBean item) {
        bindCustomWholeRow(helper, item);
    }


    /**
     * Raw List, so element types are not checked until an item reaches convert as an
     * RxHomeItemsBean.
     */
    public CustomListWholeRowRvItemMegaoAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindCustomWholeRow(BaseMegaoViewHolder helper, RxHomeItemsBean item) {
        helper
                .loadDraweeResizedWithParams(R.id.sdv, item.getCustom_pic(), item.getWidth(), item.getHeight(), 215, 215);
    }
}
