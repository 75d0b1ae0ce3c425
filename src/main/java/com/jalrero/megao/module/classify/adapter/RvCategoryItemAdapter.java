/*
 * Fills a category item list from RxTagListBean data, putting each name into tv_title and each
 * image into sdv. convert narrows the untyped holder and item and passes them to convertItem.
 */
package com.jalrero.megao.module.classify.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseAdapter;
import com.jalrero.megao.base.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxTagListBean;

import java.util.List;

public class RvCategoryItemAdapter extends BaseAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The data list given to the constructor must hold only RxTagListBean, or this cast throws
        // ClassCastException.
        convertItem((BaseMegaoViewHolder) helper, (RxTagListBean) item);
    }

    public RvCategoryItemAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void convertItem(BaseMegaoViewHolder helper, RxTagListBean bean) {
        helper.setText(R.id.tv_title, bean.getName());
        helper.setImage(R.id.sdv, bean.getImg(), 150, 150);
    }
}
