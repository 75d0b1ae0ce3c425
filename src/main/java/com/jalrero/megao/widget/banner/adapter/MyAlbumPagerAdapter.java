/*
 * Builds the pages of a ViewPager from banner items: a type-0 item gets a video player page and a
 * type-1 item gets a zoomable photo page with optional logo overlays. The adapter keeps the player
 * of the most recently created video page, and its public player methods forward to that player or
 * do nothing when there is none. Picture pages register their photo and logo views in three lists.
 * destroyItem prunes those lists, and setPhotoViewsZoomable walks them to switch zoom and logo
 * visibility together. Clicks, long clicks, close, network-switch and player events go to listener
 * fields that are read at the moment each event fires.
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

public class MyAlbumPagerAdapter extends PagerAdapter {


    /**
     * Player of the most recently created video page. It keeps pointing at that player until
     * another video page is created, and every player method below does nothing while it is null.
     */
    private AliYunPlayerView videoPlayerView = null;

    /**
     * Replaces the data and asks the pager to rebuild its pages; the tracked view lists and
     * videoPlayerView are left as they are.
     */
    public void setBanners(List<GoodsBannerTypeBean> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }


    /**
     * Callbacks for page taps: onClick2 for a tap on a photo or the player, onLongClick2 with the
     * page index for a long press on a photo, and onClose when the player's close control is used.
     */
    public interface ItemClickListener {
        void onClick2();

        void onLongClick2(int position);

        void onClose();
    }

    /**
     * Relays events from the video page's player; the adapter calls each method only when a
     * listener has been set.
     */
    public interface PlayerListener {
        void onRenderingStart2();

        void onCompletion2();

        void onPrepared2();

        void onError2();

        void onPlayStateClick(boolean showNetWarning);

        void onDownloadClick();

        void onTimeExpired();
    }

    public interface WifiTo4GListener {
        void onWifiTo4G();
    }


    /**
     * Views of live picture pages: createPictureView adds to these lists, destroyItem removes a
     * page's views, and setPhotoViewsZoomable and setLogoVisibility walk them. The logo lists hold
     * only logos that had a URL, so a logo hidden for an empty URL stays hidden.
     */
    private List<PhotoView> photoViews = new ArrayList<>();
    private List<ImageView> activityLogoViews = new ArrayList<>();
    private List<ImageView> newLogoViews = new ArrayList<>();

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return banners == null ? 0 : banners.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Missing data or an index past the end yields no page.
        if (banners == null || position >= banners.size()) return null;
        GoodsBannerTypeBean itemBean = banners.get(position);
        // type 0 is a video item, type 1 a picture item
        if (itemBean.type == 0) {
            return createVideoView(itemBean.videoInfo, container);
        } else if (itemBean.type == 1)
            return createPictureView(itemBean.imgBean, container, position);
        else
            return null;
    }

    /**
     * Inflates and attaches a picture page, loads the cover and any logos, and registers the views
     * for later zoom changes. The returned view is also the page key, which isViewFromObject
     * compares by identity.
     */
    private View createPictureView(GoodsDetailPictureBean imageItem, ViewGroup container, final int position) {
        if (imageItem == null) return null;
        final View view = ViewInflater.inflate(context, container, R.layout.item_goods_detail_picture);

        // PagerAdapter leaves it to instantiateItem to add the page to the container.
        container.addView(view);
        PhotoView iv_cover = (PhotoView) view.findViewById(R.id.iv_cover);
        ImageView iv_new = (ImageView) view.findViewById(R.id.iv_new);
        ImageView iv_activity = (ImageView) view.findViewById(R.id.iv_activity);
        ImageLoader.create(context).setUrl(imageItem.cover).loadInto(iv_cover);
        iv_cover.setZoomable(true);
        // Marks the photo as live; releaseAll later sets this to true for every tracked photo.
        iv_cover.setActivityDestroy(false);
        // The contains check keeps a view from being listed twice.
        if (!photoViews.contains(iv_cover)) photoViews.add(iv_cover);
        if (!TextUtils.isEmpty(imageItem.new_goods_logo)) {
            ImageLoader.create(context).setUrl(imageItem.new_goods_logo).loadInto(iv_new);
            iv_new.setVisibility(View.VISIBLE);
            if (!newLogoViews.contains(iv_new)) newLogoViews.add(iv_new);
        } else {
            iv_new.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(imageItem.activity_logo)) {
            ImageLoader.create(context).setUrl(imageItem.activity_logo).loadInto(iv_activity);
            iv_activity.setVisibility(View.VISIBLE);
            if (!activityLogoViews.contains(iv_activity)) activityLogoViews.add(iv_activity);
        } else {
            iv_activity.setVisibility(View.GONE);
        }

        iv_cover.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onLongClick2(position);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        iv_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onClick2();
            }
        });
        return view;
    }

    /**
     * Inflates and attaches a video page and makes its player the adapter's current player,
     * replacing any earlier one. The cover is shown only when a cover URL exists. The down
     * control, screen-mode button and title bar are hidden, and resetState runs before the
     * listeners are attached.
     */
    private View createVideoView(ApiGoodsDetailsBean.VideoInfo videoItem, ViewGroup container) {
        if (videoItem == null) return null;
        View view = ViewInflater.inflate(context, container, R.layout.item_goods_detail_video);
        container.addView(view);
        videoPlayerView = (AliYunPlayerView) view.findViewById(R.id.mini_ali_player);

        boolean hasCover = false;
        if (!TextUtils.isEmpty(videoItem.getCover_url())) {
            ImageLoader.create(context).setUrl(videoItem.getCover_url()).loadInto(videoPlayerView.getCoverView());
            hasCover = true;
        }
        videoPlayerView.setCoverViewVisiable(hasCover);
        videoPlayerView.setControlDownViewVisibility(View.GONE);
        videoPlayerView.setScreenModeViewVisibility(View.GONE);
        videoPlayerView.setTitleBarCanShow(false);
        videoPlayerView.resetState();

        // Each callback reads its listener field when it fires, so a listener set after the page
        // was created still receives events.
        videoPlayerView.setOutPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                if (playerListener != null) playerListener.onPrepared2();
            }
        });

        videoPlayerView.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                if (playerListener != null) playerListener.onRenderingStart2();
            }
        });
        videoPlayerView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                if (playerListener != null) playerListener.onCompletion2();
            }
        });
        videoPlayerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onClick2();
            }
        });
        videoPlayerView.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                if (stateChangedListener != null)
                    stateChangedListener.onStateChanged(newState);
            }
        });
        videoPlayerView.setOnPlayStateBtnClickListener(new AliYunPlayerView.PlayStateBtnClickListener() {
            @Override
            public void onPlayStateClick(boolean showNetWarning) {
                if (playerListener != null)
                    playerListener.onPlayStateClick(showNetWarning);
            }
        });
        videoPlayerView.setOnClosePlayerListener(new AliYunPlayerView.ClosePlayerListener() {
            @Override
            public void onClose() {
                if (itemClickListener != null)
                    itemClickListener.onClose();
            }
        });
        videoPlayerView.setOnWifiTo4GVChangeListener(new AliYunPlayerView.WifiTo4GChangeListener() {
            @Override
            public void onWifiTo4G() {
                if (wifiTo4GListener != null) wifiTo4GListener.onWifiTo4G();
            }
        });
        videoPlayerView.setOnDownloadClickListener(new ControlView.DownloadClickListener() {
            @Override
            public void onDownloadClick() {
                if (playerListener != null) playerListener.onDownloadClick();
            }
        });
        videoPlayerView.setOnTimeExpiredErrorListener(new AliYunPlayerView.TimeExpiredListener() {
            @Override
            public void onTimeExpired() {
                if (playerListener != null) playerListener.onTimeExpired();
            }
        });
        videoPlayerView.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                if (playerListener != null) playerListener.onError2();
            }
        });
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so the view and its key are the same
        // object.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page and drops its photo and logo views from the tracking lists, so later
        // zoom or logo changes no longer touch it.
        View page = (View) object;
        container.removeView(page);
        if (page == null) return;
        photoViews.remove(page.findViewById(R.id.iv_cover));
        newLogoViews.remove(page.findViewById(R.id.iv_new));
        activityLogoViews.remove(page.findViewById(R.id.iv_activity));
    }

    /**
     * Zoom and logos are exclusive: turning zoom on hides every tracked logo, and turning it off
     * shows them again. For example, with two pages where only the first has an activity logo,
     * setPhotoViewsZoomable(false) shows that one logo and leaves the second page's hidden logo
     * untouched.
     */
    public void setPhotoViewsZoomable(boolean zoomable) {
        if (photoViews == null) return;
        if (zoomable) {
            setLogoVisibility(View.GONE);
        } else {
            setLogoVisibility(View.VISIBLE);
        }
        for (PhotoView photoView : photoViews) {
            photoView.setZoomable(zoomable);
        }
    }

    private void setLogoVisibility(int visiable) {
        for (ImageView imageView : activityLogoViews) {
            imageView.setVisibility(visiable);
        }
        for (ImageView imageView : newLogoViews) {
            imageView.setVisibility(visiable);
        }
    }

    /**
     * Only forgets the tracked views and does not change the views themselves, so a later
     * setPhotoViewsZoomable affects nothing until pages are created again.
     */
    public void clearViews() {
        if (photoViews != null)
            photoViews.clear();
        if (activityLogoViews != null)
            activityLogoViews.clear();
        if (newLogoViews != null)
            newLogoViews.clear();
    }


    public void setCloseViewVisible(boolean visible) {
        if (videoPlayerView != null)
            videoPlayerView.setCloseViewVisiable(visible);
    }

    public void pausePlayer() {
        if (videoPlayerView != null)
            videoPlayerView.pause();
    }

    public void resumePlayer() {
        if (videoPlayerView != null)
            videoPlayerView.resume();
    }

    public void stopPlayer() {
        if (videoPlayerView != null)
            videoPlayerView.stop();
    }

    public void hideControls() {
        if (videoPlayerView != null)
            videoPlayerView.hideControls();
    }

    public void showControls() {
        if (videoPlayerView != null)
            videoPlayerView.showControls();
    }

    /**
     * Returns 0 when no video page has been created.
     */
    public long getPlayPosition() {
        if (videoPlayerView != null)
            return videoPlayerView.getCurrentPosition();

        return 0;
    }

    public void startPlayer() {
        if (videoPlayerView != null)
            videoPlayerView.start();
    }

    public void resetPlayer() {
        if (videoPlayerView != null)
            videoPlayerView.resetState();
    }


    public boolean isPlaying() {
        if (videoPlayerView != null)
            return videoPlayerView.isPlaying();
        return false;
    }

    public boolean isPlayerReady() {
        if (videoPlayerView != null) {
            return videoPlayerView.isReady();
        }
        return false;
    }

    public boolean isPlayerPrepared() {
        if (videoPlayerView != null) {
            return videoPlayerView.isPrepared();
        }
        return false;
    }

    /**
     * Forwards getPrePlaying, or returns false when there is no player.
     */
    public boolean isPrePlaying() {
        if (videoPlayerView != null) {
            return videoPlayerView.getPrePlaying();
        }
        return false;
    }

    public void setVidAuth(VidAuth vidAuth) {
        if (videoPlayerView != null) {
            videoPlayerView.setVidAuth(vidAuth);
        }
    }

    public void setVidSts(VidSts vidSts) {
        if (videoPlayerView != null) {
            videoPlayerView.setVidSts(vidSts);
        }
    }

    public void releasePlayer() {
        if (videoPlayerView != null)
            videoPlayerView.release();
    }

    /**
     * Destroys the current player, marks every tracked photo view with setActivityDestroy(true),
     * then empties all three lists.
     */
    public void releaseAll() {
        if (videoPlayerView != null)
            videoPlayerView.onDestroy();
        if (photoViews != null) {
            for (PhotoView photoView : photoViews) {
                photoView.setActivityDestroy(true);
            }
            photoViews.clear();
        }
        if (activityLogoViews != null) {
            activityLogoViews.clear();
        }
        if (newLogoViews != null) {
            newLogoViews.clear();
        }
    }

    public void stopPlayerView() {
        if (videoPlayerView != null)
            videoPlayerView.onStop();
    }

    /**
     * Resets the player view first, then its state.
     */
    public void resetPlayerAndView() {
        if (videoPlayerView != null) {
            videoPlayerView.resetView();
            videoPlayerView.resetState();
        }
    }

    /**
     * Starts playback with the given auth in a single call, where setVidAuth only hands over the
     * auth and startPlayer is a separate call.
     */
    public void startPlayerWithAuth(VidAuth vidAuth) {
        if (videoPlayerView != null) {
            videoPlayerView.playWithVidAuth(vidAuth);
        }
    }

    public void setLocalSource(UrlSource urlSource) {
        if (videoPlayerView != null)
            videoPlayerView.setLocalSource(urlSource);
    }

    /**
     * Both are set by the constructor; banners may be replaced through setBanners and may be null.
     */
    private Context context;
    private List<GoodsBannerTypeBean> banners;


    public MyAlbumPagerAdapter(Context context, List<GoodsBannerTypeBean> banners) {
        this.context = context;
        this.banners = banners;
    }

    /**
     * Listener fields may be set before or after pages are created, because they are read when
     * events fire; a null field means the event is dropped.
     */
    private ItemClickListener itemClickListener;
    private PlayerListener playerListener;
    private IPlayer.OnStateChangedListener stateChangedListener;
    private AliYunPlayerView.WifiTo4GChangeListener wifiTo4GListener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnPlayerListener(PlayerListener listener) {
        this.playerListener = listener;
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        this.stateChangedListener = listener;
    }

    public void setOnWifiTo4GVChangeListener(AliYunPlayerView.WifiTo4GChangeListener listener) {
        this.wifiTo4GListener = listener;
    }
}
