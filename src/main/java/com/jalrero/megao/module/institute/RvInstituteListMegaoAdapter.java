/*
 * Fills one article row per item. The article name goes into the row's title view at half opacity.
 * The image is loaded through loadDraweeResizedWithParams, which receives the article's own width
 * and height together with 750 and 400. Items must be RxArticleBean instances and holders must be
 * BaseMegaoViewHolder.
 */
package com.jalrero.megao.module.institute;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxArticleBean;

import java.util.List;

public class RvInstituteListMegaoAdapter extends BaseMegaoAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The casts throw ClassCastException if the list holds any other item type.
        bindArticleItem((BaseMegaoViewHolder) helper, (RxArticleBean) item);
    }

    public RvInstituteListMegaoAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindArticleItem(BaseMegaoViewHolder helper, RxArticleBean item) {
        // setTextSafe returns the holder, so the alpha of 0.5 is applied to that same title view
        // in one chain.
        helper.setTextSafe(R.id.tv_toolbar_title, item.getArt_name()).setAlpha(R.id.tv_toolbar_title, 0.5f);
        helper.loadDraweeResizedWithParams(R.id.sdv, item.getImg(), item.getWidth(), item.getHeight(),  750, 400);
    }
}
