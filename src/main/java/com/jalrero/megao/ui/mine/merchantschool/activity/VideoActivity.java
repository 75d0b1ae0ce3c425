/*
 * Plays a merchant school video in a full-screen player, opened through the "/ali/video" route
 * with its data in intent extras. If playback info comes in the extras it is set on the player at
 * once, and playback starts right away unless a cover image was loaded; without playback info,
 * only a cover is loaded from the URL extra. Pressing play, or the player reporting an expired
 * credential, fetches fresh playback info for the course id and plays with it. A completion flag
 * stops onPrepared from restarting a finished video, and a loading dialog is shown during requests
 * and hidden on the first frame, on errors and on failed fetches.
 */
package com.jalrero.megao.ui.mine.merchantschool.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.VidAuth;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.video.ApiVideoBean;
import com.jalrero.megao.entity.video.ApiVideoInfoBean;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.share.ShareHelper;
import com.jalrero.megao.widget.aliplayerview.AliYunPlayerView;
import com.vit.vmui.widget.dialog.TipDialog;

@Route(path = "/ali/video")
public class VideoActivity extends AppCompatActivity {

    private AliYunPlayerView playerView;
    private ApiVideoInfoBean.AliyunVod vodInfo;
    /**
     * Starts empty, but the intent extra replaces it and that extra may be null.
     */
    private String desc = "";
    /**
     * Set when a cover image was requested; setVodAuth reads it to decide whether to start playing
     * at once.
     */
    private boolean coverLoaded = false;
    /**
     * True once playback finishes and false again when a new first frame renders; while it is
     * true, onPrepared does not start playback.
     */
    private boolean completed = false;
    private boolean authLoaded = false;
    private String courseId, secondaryId; //课程ID， 分享二级ID
    private String videoUrl;
    private TipDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_aliyun_video);
        if (getIntent() != null) {
            // Any extra may be missing, which leaves its field null; the playback info and the URL
            // decide below which start-up path runs.
            vodInfo = getIntent().getParcelableExtra("key_flag_data");
            desc = getIntent().getStringExtra("key_flag_desc");
            courseId = getIntent().getStringExtra("key_flag_id");
            secondaryId = getIntent().getStringExtra("key_flag_second_id");
            videoUrl = getIntent().getStringExtra("key_flag_url");
        }

        playerView = findViewById(R.id.video_player);

        // Makes the status bar transparent with light icons and pads the player's title bar so it
        // sits below the status bar.
        ImmersionBar.with(this)
                .titleBar(playerView.getTitleBar())
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();

        playerView.setVideoTitle(desc);
        playerView.setTitleBarCanShow(true);
        playerView.setControlBarCanShow(true);
        playerView.setStartPlayOnReady(true);
        playerView.initPlayer();
        playerView.setRightButton2Share(R.drawable.ic_navigation_share);

        if (vodInfo != null) {
            if (!TextUtils.isEmpty(vodInfo.cover)) {
                Glide.with(this).load(vodInfo.cover).into(playerView.getCoverView());
                coverLoaded = true;
            }
            // Playback info from the extras is used as it is, and coverLoaded tells setVodAuth
            // whether to wait for the user.
            setVodAuth(vodInfo, coverLoaded);
        } else {
            if (!TextUtils.isEmpty(videoUrl)) {
                // Without playback info, the URL is only loaded as the cover, and nothing plays
                // until the play button fetches credentials.
                Glide.with(this).load(videoUrl).into(playerView.getCoverView());
                coverLoaded = true;
            }
        }

        playerView.setOnTitleRightButton(new AliYunPlayerView.OnTitleRightButtonListener() {
            @Override
            public void onTitleRightButtonClick() {
                String urlSuffix;
                // With no secondary id, the shared link points to the banner video page; otherwise
                // it points to that video, for example secondaryId 42 gives "video?id=42".
                if (TextUtils.isEmpty(secondaryId))
                    urlSuffix = "video" + "?" + "is_banner=1";
                else
                    urlSuffix = "video" + "?id=" + secondaryId;

                ShareHelper.shareWebLink(VideoActivity.this, urlSuffix, "商家学堂", desc);
            }
        });
        playerView.setOnPlayStateBtnClickListener(new AliYunPlayerView.PlayStateBtnClickListener() {
            @Override
            public void onPlayStateBtnClick(boolean fromScreenChange) {
                // Presses that come from a screen rotation are ignored, so the video is not
                // fetched again.
                if (!fromScreenChange) {
                    loadPlayAuth();
                }
            }
        });

        playerView.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // A finished video is not started again by itself; the flag clears on the next
                // first frame.
                if (!completed) {
                    playerView.startPlayback();
                }
                // Hides the player's own loading indicator; the dialog closes separately, on the
                // first frame or on an error.
                playerView.dismissLoading();
            }
        });

        playerView.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                completed = false;
                hideLoading();
            }
        });

        playerView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                completed = true;
            }
        });

        playerView.setOnDirectionChangedListener(new AliYunPlayerView.OnDirectionChangedListener() {
            @Override
            public void onPortrait() {

            }

            @Override
            public void onLandscape() {
                // In landscape, a description longer than 12 characters is cut to its first 12
                // plus "..."; for example, a 20-character description shows 12 characters followed
                // by the dots.
                if (!TextUtils.isEmpty(desc) && desc.length() > 12)
                    playerView.getTitlebarText().setText(desc.substring(0, 12) + "...");
            }
        });

        //视频刷新播放凭证
        playerView.setOnTimeExpiredErrorListener(new AliYunPlayerView.TimeExpiredListener() {
            @Override
            public void onTimeExpired() {
                // An expired credential is replaced by requesting a new one for the same course.
                loadPlayAuth();
            }
        });

        playerView.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                hideLoading();
            }
        });
    }

    /**
     * 请求加载视频信息
     */
    private void loadPlayAuth() {
        showLoading();
        // On success with a complete vod record, the player plays with the new vid and credential,
        // and the dialog stays up until the first frame or an error hides it.
        ApiClient.getInstance().getVideo(courseId).subscribe(new ApiSubscriber<ApiVideoBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                hideLoading();
            }

            @Override
            public void onSuccess(ApiVideoBean response) {
                if (response != null && response.data != null && response.data.aliyunvod != null) {
                    VidAuth vidAuth = new VidAuth();
                    vidAuth.setVid(response.data.aliyunvod.VideoId);
                    vidAuth.setPlayAuth(response.data.aliyunvod.PlayAuth);
                    playerView.playWithAuth(vidAuth);
                } else {
                    // A reply without vod data closes the dialog without playing anything.
                    hideLoading();
                }
            }
        });

    }

    /**
     * Gives the player the vid and credential from the extras. Playback starts here only when
     * there is no cover; otherwise the cover stays until the user presses play, which fetches
     * fresh info.
     */
    private void setVodAuth(ApiVideoInfoBean.AliyunVod vodInfo, boolean hasCover) {
        //设置凭证，开始加载
        authLoaded = true;
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(vodInfo.VideoId);
        vidAuth.setPlayAuth(vodInfo.PlayAuth);
        playerView.setVidAuth(vidAuth);

        //没有封面时直接开始播放
        if (!hasCover) {
            showLoading();
            playerView.startPlay();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player's resources; this is skipped if the view was never found.
        if (playerView != null) {
            playerView.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playerView != null) {
            // Resuming here and pausing in onStop keep the video halted while the screen is not
            // visible.
            playerView.resumePlayer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (playerView != null) {
            playerView.pausePlayer();
        }
    }

    public void hideLoading() {
        // Does nothing if the dialog was never built or is already closed.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    public void showLoading() {
        // Built on first use and reused for every later request.
        if (loadingDialog == null) {
            loadingDialog = new TipDialog.Builder(this)
                    .setIconType(1)
                    .create();
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }
}
