/*
 * Renders one tile of the nested album grid by loading the item's cover URL into the image and
 * showing the video marker only for video entries, which AlbumGrideAdapter places first in each
 * grid.
 */
package com.jalrero.megao.ui.album.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.ApiHomeBannerBean;
import com.jalrero.megao.image.ImageLoader;

import java.util.ArrayList;

public class AlbumItemAdapter extends BaseQuickAdapter<ApiHomeBannerBean.ApiAlbumGrideChildItemBean, BaseViewHolder> {
    public AlbumItemAdapter() {
        super(R.layout.item_album, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiHomeBannerBean.ApiAlbumGrideChildItemBean item) {

        // Hidden explicitly for images because a recycled video tile would otherwise keep the
        // marker.
        helper.getView(R.id.iv_video_thumb).setVisibility(item.isVideo ? View.VISIBLE : View.GONE);


        final ImageView iv = helper.getView(R.id.iv_album);
        ImageLoader.create(mContext).setUrl(item.cover).loadInto(iv);
    }
}
