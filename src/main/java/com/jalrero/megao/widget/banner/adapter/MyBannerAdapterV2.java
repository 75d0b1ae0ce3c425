/*
 * Builds the pages of a goods-detail banner pager: each entry becomes either a video page hosting
 * a mini player or a picture page with a cover image and optional logo badges. instantiateItem
 * picks the builder by entry type, and the builder inflates the layout and adds it to the
 * container. destroyItem detaches the page and drops its tracked views. The adapter keeps one
 * player reference and lists of cover and logo views, which its public control methods act on.
 * Player and click events are forwarded to listeners read at event time, so the setters work
 * whether called before or after pages exist.
 */
package com.jalrero.megao.widget.banner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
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
import com.jalrero.megao.widget.aliplayerview.ControlView;
import com.jalrero.megao.widget.imageview.reject.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class MyBannerAdapterV2 extends PagerAdapter{

    /**
     * Stored by reference from the constructor or setBanners; null yields zero pages.
     */
    private List<GoodsBannerTypeBean> banners;
    /**
     * Player of the most recently built video page; null until one is built, and every player
     * method below does nothing or returns a default (0 or false) while it is null. destroyItem
     * leaves it set.
     */
    private AliYunPlayerView videoPlayerView = null;
    /**
     * Cover views of picture pages built so far; setPhotoZoomable and releaseAll iterate it.
     */
    private List<PhotoView> photoViews = new ArrayList<>();

    /**
     * Logo views are registered only when their URL was non-empty, so pages without a logo never
     * appear here and stay GONE.
     */
    private List<ImageView> activityLogoViews = new ArrayList<>();
    private List<ImageView> newGoodsLogoViews = new ArrayList<>();

    public interface WifiTo4GListener {
        void onWifiTo4G();
    }
    /**
     * onItemClick fires for taps on a picture page or on the player; onItemLongClick carries the
     * page position from a long press on the cover; onClosePlayer comes from the player's close
     * button.
     */
    public interface ItemClickListener{
        void onItemClick();
        void onItemLongClick(int position);
        void onClosePlayer();
    }

    /**
     * Receives the video page's player events; onPlayStateBtnClick passes the player's boolean
     * through unchanged.
     */
    public interface PlayerListener{
        void onPrepared3();
        void onError3();
        void onCompletion3();
        void onRenderingStart3();
        void onPlayStateBtnClick(boolean isPlayOnlinePlayer);
        void onDownloadClick();
        void onTimeExpired();
    }


    private ItemClickListener itemClickListener;
    private PlayerListener playerListener;
    private IPlayer.OnStateChangedListener stateChangedListener;
    private AliYunPlayerView.WifiTo4GChangeListener wifiTo4GChangeListener;

    private Context context;

    public MyBannerAdapterV2(Context context, List<GoodsBannerTypeBean> banners) {
        this.context = context;
        this.banners = banners;
    }

    /**
     * notifyDataSetChanged makes the pager re-read getCount and rebuild pages; the tracked views
     * of old pages stay in the lists until destroyItem removes them.
     */
    public void setBanners(List<GoodsBannerTypeBean> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return banners == null ? 0 : banners.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // An out-of-range position, an unknown type, or a missing payload returns null, which then
        // matches no view in isViewFromObject.
        if (banners != null && position < banners.size()) {
            GoodsBannerTypeBean bannerData = banners.get(position);
            int type = bannerData.type;
            // 0: 视频, 1: 图片
            if (type == 0) {
                return createVideoItem(bannerData.videoInfo, container);
            } else if (type == 1) {
                return createPictureItem(bannerData.imgBean, container, position);
            }
        }
        return null;
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The key returned by instantiateItem is the page's root view itself, so identity
        // comparison suffices.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is detached first, then the tracked views found inside it are dropped.
        View view = (View) object;
        container.removeView(view);
        if (view != null) {
            // Each lookup finds the same instance registered in createPictureItem, so List.remove
            // matches it by equals.
            photoViews.remove(view.findViewById(R.id.iv_cover));
            newGoodsLogoViews.remove(view.findViewById(R.id.iv_new));
            activityLogoViews.remove(view.findViewById(R.id.iv_activity));
        }
    }

    /**
     * The view is added to the container here, as PagerAdapter expects instantiateItem to do;
     * position is captured for the long-press callback.
     */
    private View createPictureItem(final GoodsDetailPictureBean imgBean, ViewGroup container, final int position) {
        if (imgBean == null) {
            return null;
        }

        View view = ViewInflater.inflate(context, container, R.layout.item_goods_detail_picture);
        container.addView(view);
        PhotoView photoView = (PhotoView) view.findViewById(R.id.iv_cover);
        ImageView newLogoView = (ImageView) view.findViewById(R.id.iv_new);
        ImageView activityLogoView = (ImageView) view.findViewById(R.id.iv_activity);

        // 加载图片
        ImageLoader.create(context)
                .setUrl(imgBean.cover)
                .loadInto(photoView);

        // 设置图片放大控制
        photoView.setZoomable(false);
        // Marks the view as live; releaseAll later flips this to true for every tracked cover.
        photoView.setActivityDestroy(false);
        // Guards against registering the same cover twice if it is built again before being
        // destroyed.
        if (!photoViews.contains(photoView)) {
            photoViews.add(photoView);
        }

        // 加载 new 的 logo
        if (!TextUtils.isEmpty(imgBean.new_goods_logo)) {
            ImageLoader.create(context)
                    .setUrl(imgBean.new_goods_logo)
                    .loadInto(newLogoView);
            // Shown and registered only when a URL exists, so setLogoVisibility(VISIBLE) can never
            // reveal an empty badge.
            newLogoView.setVisibility(View.VISIBLE);
            if (!newGoodsLogoViews.contains(newLogoView)) {
                newGoodsLogoViews.add(newLogoView);
            }
        } else {
            newLogoView.setVisibility(View.GONE);
        }

        // 加载活动的 logo
        if (!TextUtils.isEmpty(imgBean.activity_logo)) {
            ImageLoader.create(context)
                    .setUrl(imgBean.activity_logo)
                    .loadInto(activityLogoView);
            activityLogoView.setVisibility(View.VISIBLE);
            if (!activityLogoViews.contains(activityLogoView)) {
                activityLogoViews.add(activityLogoView);
            }
        } else {
            activityLogoView.setVisibility(View.GONE);
        }

        // Returning false leaves the long press unconsumed; the callback only reports the
        // position.
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (itemClickListener != null)
                    itemClickListener.onItemLongClick(position);
                return false;
            }
        });

        // The click listener sits on the root view, so taps anywhere on the page report
        // onItemClick.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick();
                }
            }
        });

        return view;
    }

    /**
     * Overwrites videoPlayerView, so with several video entries only the latest built page is
     * controlled by the adapter's player methods.
     */
    private View createVideoItem(ApiGoodsDetailsBean.VideoInfo videoInfo, ViewGroup container) {
        if (videoInfo == null) {
            return null;
        }
        View videoView = ViewInflater.inflate(context, container, R.layout.item_goods_detail_video);
        container.addView(videoView);
        videoPlayerView = (AliYunPlayerView) videoView.findViewById(R.id.mini_ali_player);

        // 给播放器添加封面图片
        boolean hasCover = false;
        // The cover loads only for a non-empty URL; hasCover then decides whether the cover view
        // is shown at all.
        if (!TextUtils.isEmpty(videoInfo.getCover_url())) {
            ImageLoader.create(context)
                    .setUrl(videoInfo.getCover_url())
                    .loadInto(videoPlayerView.getCoverView());
            hasCover = true;
        }

        videoPlayerView.setCoverViewVisiable(hasCover);

        // Mini mode with no title bar suits the embedded banner slot.
        videoPlayerView.setMiniPlayerMode(true);
        videoPlayerView.setTitleBarCanShow(false);
        // Each forwarding listener reads the adapter field when the event arrives, so a listener
        // set later still receives it, and a null one drops the event.
        videoPlayerView.setOutPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                if (playerListener != null) {
                    playerListener.onPrepared3();
                }
            }
        });

        videoPlayerView.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                if (playerListener != null)
                    playerListener.onRenderingStart3();
            }
        });

        videoPlayerView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                if (playerListener != null) {
                    playerListener.onCompletion3();
                }
            }
        });

        videoPlayerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick();
                }
            }
        });

        videoPlayerView.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                if (stateChangedListener != null) {
                    stateChangedListener.onStateChanged(newState);
                }
            }
        });

        videoPlayerView.setOnPlayStateBtnClickListener(new AliYunPlayerView.PlayStateBtnClickListener() {
            @Override
            public void onPlayStateBtnClick(boolean isInitPlayer) {
                if (playerListener != null)
                    playerListener.onPlayStateBtnClick(isInitPlayer);
            }
        });

        videoPlayerView.setOnClosePlayerListener(new AliYunPlayerView.ClosePlayerListener() {
            @Override
            public void onClosePlayer() {
                if (itemClickListener != null)
                    itemClickListener.onClosePlayer();
            }
        });

        videoPlayerView.setOnWifiTo4GVChangeListener(new AliYunPlayerView.WifiTo4GChangeListener() {
            @Override
            public void onWifiTo4G() {
                if (wifiTo4GChangeListener != null) {
                    wifiTo4GChangeListener.onWifiTo4G();
                }
            }
        });

        videoPlayerView.setOnDownloadClickListener(new ControlView.DownloadClickListener() {
            @Override
            public void onDownloadClick() {
                if (playerListener != null) {
                    playerListener.onDownloadClick();
                }
            }
        });

        videoPlayerView.setOnTimeExpiredErrorListener(new AliYunPlayerView.TimeExpiredListener() {
            @Override
            public void onTimeExpired() {
                if (playerListener != null) {
                    playerListener.onTimeExpired();
                }
            }
        });

        // The ErrorInfo is discarded; listeners learn only that an error occurred.
        videoPlayerView.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                if (playerListener != null) {
                    playerListener.onError3();
                }
            }
        });

        return videoView;
    }

    /**
     * Returns the player's current position, or 0 when no video page has been built.
     */
    public long getPlaybackPosition() {
        if (videoPlayerView != null) {
            return videoPlayerView.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Reports the player's getPrePlaying flag, or false without a player.
     */
    public boolean isPrePlaying() {
        if (videoPlayerView != null) {
            return videoPlayerView.getPrePlaying();
        }
        return false;
    }

    public void reloadPlayer() {
        if (videoPlayerView != null) {
            videoPlayerView.reload();
        }
    }

    public void stopPlayer() {
        if (videoPlayerView != null) {
            videoPlayerView.stop();
        }
    }

    public void pausePlayer() {
        if (videoPlayerView != null) {
            videoPlayerView.pause();
        }
    }

    public void resume() {
        if (videoPlayerView != null) {
            videoPlayerView.resume();
        }
    }

    public void releasePlayer() {
        if (videoPlayerView != null) {
            videoPlayerView.release();
        }
    }

    public void resetPlayer() {
        if (videoPlayerView != null) {
            videoPlayerView.reset();
        }
    }

    public boolean isPlaying() {
        if (videoPlayerView != null)
            return videoPlayerView.isPlaying();
        return false;
    }

    public boolean isPreparing() {
        if (videoPlayerView != null)
            return videoPlayerView.isPreparing();
        return false;
    }

    public boolean isStarted() {
        if (videoPlayerView != null)
            return videoPlayerView.isStarted();
        return false;
    }

    public void startPlayer() {
        if (videoPlayerView != null)
            videoPlayerView.start();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Like the other setters, this replaces the previous listener; passing null silences the
     * events.
     */
    public void setOnPlayerListener(PlayerListener listener) {
        this.playerListener = listener;
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        this.stateChangedListener = listener;
    }

    public void setOnWifiTo4GVChangeListener(AliYunPlayerView.WifiTo4GChangeListener listener) {
        this.wifiTo4GChangeListener = listener;
    }

    /**
     * Sources are handed to the current player only; with no video page yet, the call is silently
     * ignored.
     */
    public void setLocalVideoSource(UrlSource urlSource) {
        if (videoPlayerView != null)
            videoPlayerView.setLocalSource(urlSource);
    }

    public void setVideoAuth(VidAuth vidAuth) {
        if (videoPlayerView != null)
            videoPlayerView.setVidAuth(vidAuth);
    }

    public void setVideoSts(VidSts vidSts) {
        if (videoPlayerView != null)
            videoPlayerView.setVidSts(vidSts);
    }

    /**
     * Calls the same player resume as resume().
     */
    public void resumeVideoAutoPlay() {
        if (videoPlayerView != null) {
            videoPlayerView.resume();
        }
    }

    /**
     * Toggles the player's close view, whose tap reaches ItemClickListener.onClosePlayer.
     */
    public void setCloseButtonVisible(boolean visible) {
        if (videoPlayerView != null) {
            videoPlayerView.setCloseViewVisiable(visible);
        }
    }

    /**
     * Destroys the player and marks every tracked cover as destroyed before emptying all three
     * lists; afterwards setPhotoZoomable affects nothing until new picture pages are built.
     */
    public void releaseAll() {
        if (videoPlayerView != null) {
            videoPlayerView.destroy();
        }
        if (photoViews != null) {
            for (PhotoView photoView : photoViews) {
                photoView.setActivityDestroy(true);
            }
            photoViews.clear();
        }

        if (activityLogoViews != null) {
            activityLogoViews.clear();
        }

        if (newGoodsLogoViews != null) {
            newGoodsLogoViews.clear();
        }
    }

    /**
     * Turning zoom on hides every registered logo and turning it off shows them again, then every
     * tracked cover gets the same zoom flag.
     */
    public void setPhotoZoomable(boolean zoomable) {
        if (photoViews != null) {
            // 在放大的时候不能够显示 Logo
            if (zoomable) {
                setLogoVisibility(View.GONE);
            } else {
                setLogoVisibility(View.VISIBLE);
            }
            for (PhotoView photoView : photoViews) {
                photoView.setZoomable(zoomable);
            }
        }
    }

    /**
     * Touches only registered logos, so pages that had no logo URL stay GONE whatever visibility
     * is passed.
     */
    private void setLogoVisibility(int visibility) {
        for (ImageView view : activityLogoViews) {
            view.setVisibility(visibility);
        }

        for (ImageView view : newGoodsLogoViews) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Both control methods act on the current player and do nothing without one.
     */
    public void hideControls() {
        if (videoPlayerView != null) {
            videoPlayerView.hideControls();
        }
    }

    public void showPlayerControls() {
        if (videoPlayerView != null) {
            videoPlayerView.showControls();
        }
    }

    /**
     * Starts preparation with the given auth directly, unlike setVideoAuth, which only hands the
     * source to the player.
     */
    public void prepareWithAuth(VidAuth vidAuth) {
        if (videoPlayerView != null) {
            videoPlayerView.prepare(vidAuth);
        }
    }

    /**
     * Empties the tracking lists without marking covers destroyed, unlike releaseAll, and leaves
     * the player untouched.
     */
    public void clearViews() {
        if (photoViews != null) {
            photoViews.clear();
        }
        if (activityLogoViews != null) {
            activityLogoViews.clear();
        }
        if (newGoodsLogoViews != null) {
            newGoodsLogoViews.clear();
        }
    }
}
