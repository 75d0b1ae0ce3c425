/*
 * Stacks several views in a black frame: a SurfaceView, a cover image, a top title bar with a
 * hidden right button, a centred play button, and a bottom text line for loading and error
 * messages. The constructor only builds views. initPlayer must run before setVidAuth, startPlay or
 * startPlayback, which use the player unchecked, while resumePlayer, pausePlayer and release do
 * nothing when there is no player. The listener setters store their targets in fields that the
 * player callbacks read when they fire. Playback goes setVidAuth, then startPlay to prepare, then
 * auto-start or startPlayback.
 */
package com.jalrero.megao.widget.aliplayerview;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.VidAuth;

/**
 * A video view over the Aliyun player: a surface, a cover picture shown until playback starts, a
 * title bar with the title and a right button, and a play button in the middle.
 */
public class AliYunPlayerView extends FrameLayout {

    public interface OnTitleRightButtonListener {
        void onTitleRightButtonClick();
    }

    /** fromScreenChange is true when a screen turn, not the user, pressed the button. */
    public interface PlayStateBtnClickListener {
        void onPlayStateBtnClick(boolean fromScreenChange);
    }

    public interface OnDirectionChangedListener {
        void onPortrait();

        void onLandscape();
    }

    public interface TimeExpiredListener {
        void onTimeExpired();
    }

    private final SurfaceView surface;
    private final ImageView cover;
    private final LinearLayout titleBar;
    private final TextView titleText;
    private final ImageView rightButton;
    private final TextView playButton;
    private final TextView controlBar;
    private AliPlayer player;
    /**
     * Kept so that initPlayer can apply an auto-play choice made before the player exists.
     */
    private boolean startPlayOnReady;
    /**
     * Caller listeners that the player callbacks forward to after their own view changes. A null
     * field just skips the call.
     */
    private IPlayer.OnPreparedListener preparedListener;
    private IPlayer.OnRenderingStartListener firstFrameListener;
    private IPlayer.OnCompletionListener completionListener;
    private IPlayer.OnErrorListener errorListener;
    private PlayStateBtnClickListener playStateListener;
    private OnDirectionChangedListener directionListener;
    private TimeExpiredListener timeExpiredListener;

    public AliYunPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        surface = new SurfaceView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added after the surface, so it draws on top of it until the first frame hides it.
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleText = new TextView(context);
        titleText.setTextColor(0xFFFFFFFF);
        // Zero width with weight 1 lets the title take whatever room the right button leaves.
        titleBar.addView(titleText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightButton = new ImageView(context);
        rightButton.setVisibility(GONE);
        titleBar.addView(rightButton);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        playButton = new TextView(context);
        playButton.setText("播放");
        playButton.setTextColor(0xFFFFFFFF);
        playButton.setPadding(40, 20, 40, 20);
        playButton.setBackgroundColor(0x99FA3027);
        // A click here passes false. The button does not start playback itself; the listener has
        // to.
        playButton.setOnClickListener(v -> {
            if (playStateListener != null) playStateListener.onPlayStateBtnClick(false);
        });
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        controlBar = new TextView(context);
        controlBar.setTextColor(0xFFFFFFFF);
        addView(controlBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Makes the player and hands it the surface and the listeners set so far. */
    public void initPlayer() {
        player = AliPlayerFactory.createAliPlayer(getContext());
        // Applies the value stored by setStartPlayOnReady.
        player.setAutoPlay(startPlayOnReady);
        player.setOnPreparedListener(() -> {
            if (preparedListener != null) preparedListener.onPrepared();
        });
        player.setOnRenderingStartListener(() -> {
            // The first rendered frame hides the cover and the play button so the video shows,
            // then tells the caller.
            cover.setVisibility(GONE);
            playButton.setVisibility(GONE);
            if (firstFrameListener != null) firstFrameListener.onRenderingStart();
        });
        player.setOnCompletionListener(() -> {
            // On completion the play button comes back, so playback can be started again through
            // its listener.
            playButton.setVisibility(VISIBLE);
            if (completionListener != null) completionListener.onCompletion();
        });
        player.setOnErrorListener(info -> {
            // The player's error message goes into the bottom text line, and the play button
            // returns.
            controlBar.setText(info.getMsg());
            playButton.setVisibility(VISIBLE);
            if (errorListener != null) errorListener.onError(info);
        });
        // The player's display follows the surface: it is set when the surface is created and
        // cleared when it is destroyed.
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                player.setDisplay(null);
            }
        });
    }

    public View getTitleBar() {
        return titleBar;
    }

    public TextView getTitlebarText() {
        return titleText;
    }

    public ImageView getCoverView() {
        return cover;
    }

    public void setVideoTitle(String title) {
        titleText.setText(title);
    }

    public void setTitleBarCanShow(boolean show) {
        titleBar.setVisibility(show ? VISIBLE : GONE);
    }

    public void setControlBarCanShow(boolean show) {
        controlBar.setVisibility(show ? VISIBLE : GONE);
    }

    /** Whether playback starts by itself once the video is prepared. */
    public void setStartPlayOnReady(boolean start) {
        startPlayOnReady = start;
        // Also applies at once to a player that already exists.
        if (player != null) player.setAutoPlay(start);
    }

    public void setRightButton2Share(int resId) {
        rightButton.setImageResource(resId);
        rightButton.setVisibility(VISIBLE);
    }

    public void setOnTitleRightButton(OnTitleRightButtonListener listener) {
        // Replaces any earlier click listener on the right button. The listener must not be null
        // when the button is clicked.
        rightButton.setOnClickListener(v -> listener.onTitleRightButtonClick());
    }

    public void setOnPlayStateBtnClickListener(PlayStateBtnClickListener listener) {
        playStateListener = listener;
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        firstFrameListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnDirectionChangedListener(OnDirectionChangedListener listener) {
        directionListener = listener;
    }

    /** Called when the play auth has expired; the player stand-in reports no such error. */
    public void setOnTimeExpiredErrorListener(TimeExpiredListener listener) {
        timeExpiredListener = listener;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape counts as portrait.
        if (directionListener == null) return;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) directionListener.onLandscape();
        else directionListener.onPortrait();
    }

    /** Sets the video to play; startPlay prepares it. */
    public void setVidAuth(VidAuth auth) {
        // The player is used unchecked here, so initPlayer must have run.
        player.setDataSource(auth);
    }

    public void startPlay() {
        // Hides the play button and shows the loading text until the first frame or an error
        // arrives. prepare then plays on its own only if auto-play is on.
        playButton.setVisibility(GONE);
        controlBar.setText("加载中...");
        player.prepare();
    }

    /** Sets the video and prepares it at once. */
    public void playWithAuth(VidAuth auth) {
        setVidAuth(auth);
        startPlay();
    }

    /** Starts the prepared video. */
    public void startPlayback() {
        // For when auto-play is off, typically after the prepared callback has fired.
        player.start();
    }

    /** Hides the loading text shown while the video prepares. */
    public void dismissLoading() {
        // Only empties the text; the bar's visibility stays as setControlBarCanShow left it.
        controlBar.setText(null);
    }

    public void resumePlayer() {
        if (player != null) player.start();
    }

    public void pausePlayer() {
        if (player != null) player.pause();
    }

    public void release() {
        if (player != null) player.release();
    }
}
