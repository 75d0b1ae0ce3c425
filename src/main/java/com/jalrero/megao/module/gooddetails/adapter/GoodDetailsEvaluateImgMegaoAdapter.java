/*
 * Binds the photos attached to a review. Each item is cast to PhotoAlbumBean and its image is
 * loaded into sdv at a 196 by 196 decode size. GoodEvaluateMegaoAdapter creates one of these
 * adapters for each review row's photo grid.
 */
package com.jalrero.megao.module.gooddetails.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxGoodDetailsEvaluateBean;

import java.util.List;

/**
 * 描述: 商品详情评论上的图片
 */

public class GoodDetailsEvaluateImgMegaoAdapter extends BaseMegaoAdapter {
    public GoodDetailsEvaluateImgMegaoAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Both casts assume that the holder is a BaseMegaoViewHolder and the item a
        // PhotoAlbumBean; any other type throws ClassCastException.
        convertPhoto((BaseMegaoViewHolder) helper, (RxGoodDetailsEvaluateBean.EcaluateListBean.PhotoAlbumBean) item);
    }

    protected void convertPhoto(BaseMegaoViewHolder helper, RxGoodDetailsEvaluateBean.EcaluateListBean.PhotoAlbumBean item) {
        helper.loadDraweeResized(R.id.sdv, item.getImg(), 196, 196);
    }
}
