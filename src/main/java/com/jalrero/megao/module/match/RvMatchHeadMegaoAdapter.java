/*
 * Binds each category head row by loading its match image, resized to 180 by 180, into sdv and
 * showing its name in tv_toolbar_title. MatchActivity uses this adapter for the horizontal head
 * strip and reads cate_id from the clicked item.
 */
package com.jalrero.megao.module.match;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxCateListBean;

import java.util.List;

public class RvMatchHeadMegaoAdapter extends BaseMegaoAdapter<RxCateListBean,BaseMegaoViewHolder> {
    @Override
    protected void convert(BaseMegaoViewHolder helper, RxCateListBean tags) {
        bindItem(helper, tags);
    }

    public RvMatchHeadMegaoAdapter(@LayoutRes int layoutResId, @Nullable List<RxCateListBean> data) {
        super(layoutResId, data);
    }

    protected void bindItem(BaseMegaoViewHolder helper, RxCateListBean tags) {
        helper.loadDraweeResized(R.id.sdv,tags.getMatch_img(),180, 180);
        helper.setTextSafe(R.id.tv_toolbar_title, tags.getName());
    }

}
