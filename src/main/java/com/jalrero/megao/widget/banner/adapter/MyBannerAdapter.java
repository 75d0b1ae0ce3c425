/*
 * Binds banner items into a RecyclerView, using each item's type as its view type so that type 0
 * gets a video holder and type 1 gets a picture holder. Binding a video holder makes its player
 * the target of the adapter's playback methods, which do nothing until a video holder has been
 * bound. Picture holders load a cover with zoom off and show the new-goods and activity logos only
 * when their URLs are non-empty. Taps on either kind of item and the player's close action all go
 * to a single BannerItemListener.
 */
package com.jalrero.megao.widget.banner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.goods.ApiGoodsDetailsBean;
import com.jalrero.megao.entity.goods.GoodsBannerTypeBean;
import com.jalrero.megao.entity.goods.GoodsDetailPictureBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.view.ViewInflater;
import com.jalrero.megao.widget.aliplayerview.AliYunPlayerView;
import com.jalrero.megao.widget.imageview.reject.PhotoView;

import java.util.List;

public class MyBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * 测试视频地址URL
     */
    public static final String SAMPLE_VIDEO_URL = "http://player.alicdn.com/video/aliyunmedia.mp4";


    /**
     * Player of the most recently bound video holder. bindVideoViewHolder replaces it each time a
     * video item is bound, and the playback methods below do nothing while it is null.
     */
    private AliYunPlayerView videoPlayerView = null;

    /**
     * Set when a video holder is created and recomputed from the data when the banners are
     * replaced.
     */
    private boolean hasVideo;

    /**
     * True when the current data holds a video item, or when a video holder has been created since
     * the last setBanners.
     */
    public boolean isVideoShown() {
        return hasVideo;
    }

    // 点击事件回调接口
    public interface BannerItemListener {
        void onClick3();

        void onClose();
    }


    @Override
    public int getItemCount() {
        return banners == null ? 0 : banners.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An index past the end falls back to RecyclerView's default type 0, which
        // onCreateViewHolder treats as video.
        if (banners == null || position >= banners.size())
            return super.getItemViewType(position);
        // The item type doubles as the view type, so a type-0 position always gets a
        // VideoViewHolder and the casts in onBindViewHolder match.
        return banners.get(position).type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (banners == null || position >= banners.size()) return;
        GoodsBannerTypeBean itemBean = banners.get(position);
        // type 0 is a video item, type 1 a picture item
        if (itemBean.type == 0)
            bindVideoViewHolder((VideoViewHolder) holder, itemBean.videoInfo);
        else if (itemBean.type == 1)
            bindPictureViewHolder((PictureViewHolder) holder, itemBean.imgBean, position);
    }

    /**
     * Replacing the data leaves videoPlayerView as it was and recomputes hasVideo.
     */
    public void setBanners(List<GoodsBannerTypeBean> banners) {
        this.banners = banners;
        // For example, [picture, video] sets hasVideo to true, while [picture] or null leaves it
        // false; null entries are skipped.
        hasVideo = false;
        if (banners != null)
            for (GoodsBannerTypeBean bean : banners)
                if (bean != null && bean.type == 0) hasVideo = true;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Creating a video holder also sets hasVideo; any type other than 0 or 1 gets no holder.
        if (viewType == 0) {
            hasVideo = true;
            viewHolder = new VideoViewHolder(ViewInflater.inflate(context, parent, R.layout.item_goods_detail_video));
        } else if (viewType == 1)
            viewHolder = new PictureViewHolder(ViewInflater.inflate(context, parent, R.layout.item_goods_detail_picture));
        return viewHolder;
    }

    /**
     * Caches the player view found in the video layout.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        AliYunPlayerView playerView;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            playerView = (AliYunPlayerView) itemView.findViewById(R.id.mini_ali_player);
        }
    }

    /**
     * Caches the cover and both logo views of the picture layout, so binding avoids repeated
     * lookups.
     */
    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        PhotoView photoView;
        ImageView newLogoView;
        ImageView activityLogoView;

        public PictureViewHolder(@NonNull View itemView) {
            super(itemView);

            Log.e("111", "PictureViewHolder: ====");
            photoView = (PhotoView) itemView.findViewById(R.id.iv_cover);
            newLogoView = (ImageView) itemView.findViewById(R.id.iv_new);
            activityLogoView = (ImageView) itemView.findViewById(R.id.iv_activity);
        }
    }

    private Context context;
    private List<GoodsBannerTypeBean> banners;


    public MyBannerAdapter(Context context, List<GoodsBannerTypeBean> banners) {
        this.context = context;
        this.banners = banners;
    }

    /**
     * Receives taps on either kind of item and the player's close action; while it is null those
     * events are dropped.
     */
    private BannerItemListener itemListener;

    public void setOnItemClickListener(BannerItemListener listener) {
        this.itemListener = listener;
    }

    /**
     * An item without video info is skipped and the previous player stays current. Otherwise the
     * holder's player becomes the adapter's current player, its cover is shown only when a cover
     * URL exists, and tap and close go to the item listener.
     */
    private void bindVideoViewHolder(VideoViewHolder holder, ApiGoodsDetailsBean.VideoInfo videoItem) {
        if (videoItem == null) return;
        videoPlayerView = holder.playerView;
        boolean hasCover = false;
        if (!TextUtils.isEmpty(videoItem.getCover_url())) {
            ImageLoader.create(context).setUrl(videoItem.getCover_url()).loadInto(videoPlayerView.getCoverView());
            hasCover = true;
        }
        videoPlayerView.setCoverViewVisiable(hasCover);

        holder.playerView.setOutPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
            }
        });
        holder.playerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null)
                    itemListener.onClick3();
            }
        });
        videoPlayerView.setOnClosePlayerListener(new AliYunPlayerView.ClosePlayerListener() {
            @Override
            public void onClose() {
                if (itemListener != null)
                    itemListener.onClose();
            }
        });


    }


    /**
     * Logo views are hidden explicitly when their URL is empty, because a recycled holder may
     * still show an earlier item's logo. A tap anywhere on the item goes to the item listener.
     */
    private void bindPictureViewHolder(PictureViewHolder holder, GoodsDetailPictureBean imageItem, final int position) {
        if (imageItem == null) return;

        ImageLoader.create(context).setUrl(imageItem.cover).loadInto(holder.photoView);
        holder.photoView.setZoomable(false);
        if (!TextUtils.isEmpty(imageItem.new_goods_logo)) {
            ImageLoader.create(context).setUrl(imageItem.new_goods_logo).loadInto(holder.newLogoView);
            holder.newLogoView.setVisibility(View.VISIBLE);
        } else {
            holder.newLogoView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(imageItem.activity_logo)) {
            ImageLoader.create(context).setUrl(imageItem.activity_logo).loadInto(holder.activityLogoView);
            holder.activityLogoView.setVisibility(View.VISIBLE);
        } else {
            holder.activityLogoView.setVisibility(View.GONE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onClick3();
                }
            }
        });
    }

    /**
     * 播放控制
     */

    public void setVidAuth(VidAuth vidAuth) {
        if (videoPlayerView != null)
            videoPlayerView.setVidAuth(vidAuth);
    }

    public void setVidSts(VidSts vidSts) {
        if (videoPlayerView != null)
            videoPlayerView.setVidSts(vidSts);
    }


    public void setLocalSource(UrlSource urlSource) {
        if (videoPlayerView != null)
            videoPlayerView.setLocalSource(urlSource);
    }

    public void setCloseViewVisible(boolean visiable) {
        if (videoPlayerView != null)
            videoPlayerView.setCloseViewVisiable(visiable);
    }


    public void pausePlayer() {
        if (videoPlayerView != null)
            videoPlayerView.pause();
    }

    /**
     * Implemented with resetView on the current player view.
     */
    public void stopPlayer() {
        if (videoPlayerView != null)
            videoPlayerView.resetView();
    }


    /**
     * destroyPlayer and releasePlayer both call release on the current player.
     */
    public void destroyPlayer() {
        if (videoPlayerView != null)
            videoPlayerView.release();
    }

    public void releasePlayer() {
        if (videoPlayerView != null)
            videoPlayerView.release();
    }

    public void hideControls() {
        if (videoPlayerView != null)
            videoPlayerView.hideControls();
    }

    public void showControls() {
        if (videoPlayerView != null)
            videoPlayerView.showControls();
    }

}
