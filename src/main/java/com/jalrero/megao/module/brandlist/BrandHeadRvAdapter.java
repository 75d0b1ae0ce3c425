/*
 * Grid adapter that shows each recommended brand's logo in the sdv view. The requested size is a
 * quarter of the screen width, matching the four-column grid that StickyAdapter places it in.
 */
package com.jalrero.megao.module.brandlist;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxNewBrandListBean;

import java.util.List;

public class BrandHeadRvAdapter extends BaseQuickAdapter<RxNewBrandListBean.RxBrandLetter, BaseMegaoViewHolder> {
public BrandHeadRvAdapter(int layoutResId, @Nullable List<RxNewBrandListBean.RxBrandLetter> data)
{
    super(layoutResId, data);
}

@Override
protected void convert(BaseMegaoViewHolder helper, RxNewBrandListBean.RxBrandLetter item)
{
    bindLogo(helper, item);
}

protected void bindLogo(BaseMegaoViewHolder holder, RxNewBrandListBean.RxBrandLetter item)
{
    // Width and height are passed as strings; for example, a 1080-pixel-wide screen gives "270"
    // for both.
    holder.loadDraweeResizedWithParams(R.id.sdv, item.getBrandlogo(), String.valueOf(MyApplication.screenWidth / 4), String.valueOf(MyApplication.screenWidth / 4), 188, 188);
}
}
