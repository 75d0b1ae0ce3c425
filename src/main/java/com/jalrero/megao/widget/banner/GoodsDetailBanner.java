/*
 * Shows the goods pictures in a ViewPager. The pages are built by the inner adapter from the list
 * given to setBannerData, and taps and long presses turn into OnItemClickListener calls, chosen by
 * whether the page holds a video and by the current BannerMode. Playback is tracked only as flags:
 * startPlay, pausePlay, resumePlay and releasePlayer change playing, pausedByScroll and vidAuth,
 * and startPlay reports its outcome through OnPlayerListener. The page-change listener links the
 * two parts: it refreshes the "n/count" indicator and pauses when the pager leaves position 0.
 * setBannerData must run before any page shows, because the adapter is created there.
 */
package com.jalrero.megao.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.player.source.VidAuth;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.goods.GoodsBannerTypeBean;
import com.jalrero.megao.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods details banner: a pager of the goods' pictures, with the video (when there is one)
 * as page 0 showing its cover. Tapping a picture enters the image viewer (Large mode), tapping it
 * there leaves it; a long press offers the picture's URL; tapping the video page asks to play.
 * The play state is kept here, and the video itself is handed to the player SDK's VidAuth.
 */
public class GoodsDetailBanner extends FrameLayout {

    private final ViewPager pager;
    private final TextView indicatorTv;
    private final ImageView defaultIv;
    /**
     * Starts empty so the indicator and adapter can read a size before data arrives; setBannerData
     * may set null, which both readers count as zero pages.
     */
    private List<GoodsBannerTypeBean> banners = new ArrayList<>();
    private boolean hasVideo;
    /**
     * Offset kept for replay: startPlay and setPlayTime store it, and replay passes it back to
     * startPlay.
     */
    private long playTime;
    private BannerMode mode = BannerMode.Small;
    private VidAuth vidAuth;
    private boolean playing;
    /**
     * True only when pausePlay stopped a running video, so resumePlay restarts what a pause
     * interrupted and never a video that was not playing.
     */
    private boolean pausedByScroll;
    private OnItemClickListener onItemClickListener;
    private OnPlayerListener onPlayerListener;

    public GoodsDetailBanner(@NonNull Context context) {
        this(context, null);
    }

    public GoodsDetailBanner(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this frame puts the layout's pager, indicator and placeholder inside the
        // banner, so the finds below look in it.
        LayoutInflater.from(context).inflate(R.layout.widget_goods_detail_banner, this, true);
        pager = findViewById(R.id.vp_banner);
        indicatorTv = findViewById(R.id.tv_indicator);
        defaultIv = findViewById(R.id.iv_default);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs on every selection, so the indicator follows each swipe even when no pause
                // is due.
                updateIndicator();
                // Leaving the video page pauses the video.
                if (position != 0 && playing) {
                    pausePlay();
                }
            }
        });
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    /**
     * Builds a fresh adapter, so the pager rebuilds every page from the new list and drops pages
     * of earlier data; the placeholder is hidden because real pages take its place.
     */
    public void setBannerData(List<GoodsBannerTypeBean> banners, boolean hasVideo) {
        this.banners = banners;
        this.hasVideo = hasVideo;
        defaultIv.setVisibility(GONE);
        pager.setAdapter(new BannerPagerAdapter());
        updateIndicator();
    }

    public void setBannerMode(BannerMode mode) {
        this.mode = mode;
    }

    /**
     * The page click reads this when the tap happens, so pages built earlier still follow a later
     * setBannerMode.
     */
    public boolean getIsCheckImageMode() {
        return mode == BannerMode.Large;
    }

    /** No pictures: a placeholder stands in the banner's place. */
    public void showDefaultImage() {
        defaultIv.setVisibility(VISIBLE);
        // Clears the indicator so no old "n/count" stays over the placeholder.
        indicatorTv.setText("");
    }

    public int getCurrentPosition() {
        return pager.getCurrentItem();
    }

    /**
     * A null VidAuth counts as failure: playing becomes false and onPlayError is called; otherwise
     * playing becomes true and onPrepared is called. Without a listener only the fields change.
     */
    public void startPlay(VidAuth vidAuth, long playTime) {
        this.vidAuth = vidAuth;
        this.playTime = playTime;
        playing = vidAuth != null;
        if (onPlayerListener != null) {
            if (playing) {
                onPlayerListener.onPrepared();
            } else {
                onPlayerListener.onPlayError();
            }
        }
    }

    /**
     * Restarts with the offset last stored by startPlay or setPlayTime.
     */
    public void replay(VidAuth vidAuth) {
        startPlay(vidAuth, playTime);
    }

    /**
     * Only stores the source; playing and pausedByScroll are left as they are.
     */
    public void downloadVideo(VidAuth vidAuth) {
        this.vidAuth = vidAuth;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Records whether a video was running before it clears playing. Two pauses in a row therefore
     * leave pausedByScroll false, and a later resume stays stopped.
     */
    public void pausePlay() {
        pausedByScroll = playing;
        playing = false;
    }

    /**
     * Resumes only when the last pause stopped a running video and a source is still held. The
     * flag is cleared either way, so each pause allows at most one resume.
     */
    public void resumePlay() {
        if (pausedByScroll && vidAuth != null) {
            playing = true;
        }
        pausedByScroll = false;
    }

    /**
     * Same effect as pausePlay, so restorePlay can bring the video back.
     */
    public void stopPlay() {
        pausePlay();
    }

    public void restorePlay() {
        resumePlay();
    }

    /**
     * Clears both flags and the source, so resumePlay does nothing until startPlay supplies a new
     * source.
     */
    public void releasePlayer() {
        playing = false;
        pausedByScroll = false;
        vidAuth = null;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnPlayerListener(OnPlayerListener onPlayerListener) {
        this.onPlayerListener = onPlayerListener;
    }

    /**
     * Shows the 1-based page over the total: current item 2 of 5 banners gives "3/5". A null or
     * empty list gives empty text.
     */
    private void updateIndicator() {
        int count = banners == null ? 0 : banners.size();
        indicatorTv.setText(count == 0 ? "" : (pager.getCurrentItem() + 1) + "/" + count);
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return banners == null ? 0 : banners.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is its own view, because instantiateItem returns the page it adds.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            GoodsBannerTypeBean bean = banners.get(position);
            View page = LayoutInflater.from(getContext()).inflate(R.layout.item_goods_detail_banner, container, false);
            ImageView imageIv = page.findViewById(R.id.iv_avater);
            View playIv = page.findViewById(R.id.iv_play);
            // A page counts as a video only when it has the video type and carries video info. A
            // video-typed bean without info falls to the picture path, and its cover is null when
            // imgBean is null too.
            boolean video = bean.type == GoodsBannerTypeBean.VIDEO_TYPE && bean.videoInfo != null;
            String url = video ? bean.videoInfo.getCover_url() : (bean.imgBean == null ? null : bean.imgBean.cover);
            ImageLoader.create(getContext()).setUrl(url == null ? "" : url).loadInto(imageIv);
            playIv.setVisibility(video ? VISIBLE : GONE);
            // Logos go only on picture pages; on video pages the logo views are left untouched.
            if (!video && bean.imgBean != null) {
                showLogo(page.findViewById(R.id.iv_activity), bean.imgBean.activity_logo);
                showLogo(page.findViewById(R.id.iv_new), bean.imgBean.new_goods_logo);
            }
            // The listener and mode are read at tap time, not when the page is built.
            page.setOnClickListener(v -> {
                if (onItemClickListener == null) {
                    return;
                }
                if (video) {
                    onItemClickListener.onPlayVideo();
                } else if (getIsCheckImageMode()) {
                    onItemClickListener.onExitImageMode();
                } else {
                    onItemClickListener.onEnterImageMode();
                }
            });
            // Returning true consumes the long press so no click follows it. Without a listener it
            // returns false and the press is handled as usual.
            page.setOnLongClickListener(v -> {
                if (onItemClickListener == null) {
                    return false;
                }
                if (video) {
                    onItemClickListener.onDownloadVideo();
                } else {
                    // Passes the cover URL from above, which is null when the bean has no imgBean.
                    onItemClickListener.onImageLongClick(url);
                }
                return true;
            });
            container.addView(page);
            return page;
        }

        /**
         * A null or empty logo hides the view; only a non-empty one is loaded.
         */
        private void showLogo(ImageView logoIv, String logo) {
            boolean show = logo != null && !logo.isEmpty();
            logoIv.setVisibility(show ? VISIBLE : GONE);
            if (show) {
                ImageLoader.create(getContext()).setUrl(logo).loadInto(logoIv);
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view instantiateItem added, since page and object are one.
            container.removeView((View) object);
        }
    }

    /**
     * Called from the page click and long-press handlers. Which method fires depends on the page
     * type and, for a tap on a picture, on the mode.
     */
    public interface OnItemClickListener {
        void onReplay();

        void onEnterImageMode();

        void onExitImageMode();

        void onDownloadVideo();

        void onPlayVideo();

        void onImageLongClick(String url);
    }

    /**
     * Outcome of startPlay: onPrepared for a non-null source, onPlayError for null.
     */
    public interface OnPlayerListener {
        void onPrepared();

        void onPlayError();
    }
}
