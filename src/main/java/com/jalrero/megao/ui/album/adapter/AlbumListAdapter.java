/*
 * Binds album entries as list rows with a price or price range, a last-share time, a description,
 * a preview of up to four media tiles in an Album4View, and a grey background for pinned rows.
 * Taps on the share button and the preview go to the base adapter's child-click listener for the
 * host to handle. AlbumGrideAdapter binds the same item type as a nine-tile grid with label chips.
 */
package com.jalrero.megao.ui.album.adapter;

import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.ApiHomeBannerBean;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.widget.Album4View;

import java.util.ArrayList;

/**
 * 相册列表的Adapter
 */

public class AlbumListAdapter extends BaseQuickAdapter<ApiHomeBannerBean.ApiAlbumBean.ApiPageData, BaseViewHolder> {
    /**
     * 用于标记是否显示置顶Item的背景高亮
     */
    public boolean showTopHighlight = true;

    public AlbumListAdapter() {
        super(R.layout.item_album_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, final ApiHomeBannerBean.ApiAlbumBean.ApiPageData item) {
        // Both views report through the child-click listener; the host tells them apart by view
        // id.
        holder.addOnClickListener(R.id.tv_share, R.id.albumview);

        // 价格
        if (item.cost_price_max != item.cost_price_min) {
            // A range when min and max differ, using the RMB formatter for the minimum and the
            // yuan formatter for the maximum; otherwise a single price.
            holder.setText(R.id.tv_price, PriceFormatter.formatRmbSmart(mContext, item.cost_price_min) + "-" + PriceFormatter.formatYuanSmart(item.cost_price_max));
        } else {
            holder.setText(R.id.tv_price, PriceFormatter.formatRmbSmart(mContext, item.cost_price_min));
        }

        // 保存/分享时间
        if (item.share_time != null && item.share_time.last_share_at > 0) {
            holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_time, PriceFormatter.formatRelativeTime(item.share_time.last_share_at) + " 保存/分享");
        } else {
            holder.getView(R.id.tv_time).setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_des, item.share_content);

        Album4View albumView = holder.getView(R.id.albumview);
        ArrayList<Album4View.AlbumImageItem> albumItems = new ArrayList<>();
        // Needs a non-empty video, cover URL and id; the video tile goes first and counts toward
        // the cap.
        if (ObjectUtils.isNotEmpty(item.video) && ObjectUtils.isNotEmpty(item.video.cover_url) && ObjectUtils.isNotEmpty(item.video.id)) {
            albumItems.add(new Album4View.AlbumImageItem(true, item.video.cover_url));
        }
        if (ObjectUtils.isNotEmpty(item.images)) {
            for (int i = 0; i < item.images.size(); i++) {
                ApiHomeBannerBean.ApiAlbumBean.Image image = item.images.get(i);

                albumItems.add(new Album4View.AlbumImageItem(false, image.path));
                // 只显示4张
                if (albumItems.size() == 4) {
                    break;
                }

            }
        }
        // With no media the preview is hidden, so it leaves no empty space.
        if (albumItems.size() > 0) {
            albumView.setVisibility(View.VISIBLE);
            albumView.setData(albumItems);
        } else {
            albumView.setVisibility(View.GONE);
        }

        // Only a top value of exactly 1 highlights; both branches set a color so a recycled row
        // does not keep the grey.
        if (showTopHighlight && item.top == 1) {
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_F4F4F4));
        } else {
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.config_color_white));
        }
    }
}
