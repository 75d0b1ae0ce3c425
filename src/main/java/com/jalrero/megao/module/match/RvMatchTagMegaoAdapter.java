/*
 * Binds category tag rows by writing each category's name into tv_toolbar_title and logging the
 * name on every bind. Unlike RvMatchHeadMegaoAdapter, it loads no image.
 */
package com.jalrero.megao.module.match;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.util.Log;

import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxCateListBean;

import java.util.List;

public class RvMatchTagMegaoAdapter extends BaseMegaoAdapter<RxCateListBean,BaseMegaoViewHolder> {
    @Override
    protected void convert(BaseMegaoViewHolder helper, RxCateListBean tags) {
        bindItem(helper, tags);
    }

    public RvMatchTagMegaoAdapter(@LayoutRes int layoutResId, @Nullable List<RxCateListBean> data) {
        super(layoutResId, data);
    }

    protected void bindItem(BaseMegaoViewHolder helper, RxCateListBean tags) {
        Log.i(TAG, "convert: " + tags.getName());
        helper.setTextSafe(R.id.tv_toolbar_title, tags.getName());
    }

}
