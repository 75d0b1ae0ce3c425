/*
 * Binds each home navigation item into a row, showing its text in the tv view and its image in the
 * sdv drawee.
 */
package com.jalrero.megao.module.home;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxHomeItemsBean;

import java.util.List;

public class NavigationBarRvAdapter extends BaseMegaoAdapter<RxHomeItemsBean, BaseMegaoViewHolder> {
    /**
     * The layout id and list go straight to BaseMegaoAdapter. The raw List type means the element
     * type is not checked when the list is passed in.
     */
    public NavigationBarRvAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseMegaoViewHolder helper, RxHomeItemsBean item) {
        // Items must be RxHomeItemsBean and holders BaseMegaoViewHolder, or convert throws
        // ClassCastException.
        convertNavItem(helper, item);
    }

    protected void convertNavItem(BaseMegaoViewHolder helper, RxHomeItemsBean bean) {
        // setTextSafe is used here rather than a plain setText call.
        helper.setTextSafe(R.id.tv, bean.getText());
        // Passes the bean's own width and height strings to the drawee loader, along with the
        // fixed 64, 64 pair.
        helper.loadDraweeResizedWithParams(R.id.sdv, bean.getImg(), bean.getWidth(), bean.getHeight(), 64, 64);
    }
}
