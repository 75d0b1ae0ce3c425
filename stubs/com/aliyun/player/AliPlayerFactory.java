// Stand-in for the Aliyun player SDK (com.aliyun.player), which no registry serves: a plain stand-in that lets the
// code run. No video service is reachable here, so a player that is asked to prepare reports an error.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;

/** Makes players. */
public class AliPlayerFactory {

    /**
     * The returned player never plays: start, seekTo, the surface, display, auto-play, loop and
     * mute calls do nothing here, and getDuration always gives 0, where the Aliyun player renders
     * and reports the video.
     */
    public static AliPlayer createAliPlayer(Context context) {
        return new StandInPlayer();
    }

    /** Keeps its source and state; preparing reports that no video service is reachable. */
    private static class StandInPlayer implements AliPlayer {
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private OnPreparedListener mPrepared;
        private OnErrorListener mError;
        private OnStateChangedListener mState;
        private Object mSource;
        private int mCurrentState = idle;

        private void setState(int state) {
            mCurrentState = state;
            if (mState != null) {
                mState.onStateChanged(state);
            }
        }

        @Override
        public void setDataSource(UrlSource source) {
            mSource = source;
            setState(initalized);
        }

        @Override
        public void setDataSource(VidAuth source) {
            mSource = source;
            setState(initalized);
        }

        @Override
        public void setDataSource(VidSts source) {
            mSource = source;
            setState(initalized);
        }

        /**
         * Never calls the prepared listener here, unlike the Aliyun player, which loads the source
         * and reports it prepared.
         */
        @Override
        public void prepare() {
            if (mSource == null) {
                return;
            }
            mHandler.post(() -> {
                setState(error);
                if (mError != null) {
                    ErrorInfo info = new ErrorInfo();
                    info.setCode(ErrorCode.ERROR_NETWORK_UNSUPPORTED);
                    info.setMsg("video playback is not available");
                    mError.onError(info);
                }
            });
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
            mPrepared = listener;
        }

        @Override
        public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            mError = listener;
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener listener) {
            mState = listener;
        }

        @Override
        public void setSurface(Surface surface) {
        }

        @Override
        public void setDisplay(SurfaceHolder holder) {
        }

        @Override
        public void setAutoPlay(boolean autoPlay) {
        }

        @Override
        public void setLoop(boolean loop) {
        }

        @Override
        public void setMute(boolean mute) {
        }

        @Override
        public void start() {
        }

        @Override
        public void pause() {
            if (mCurrentState == started) {
                setState(paused);
            }
        }

        @Override
        public void stop() {
            if (mCurrentState != idle) {
                setState(stopped);
            }
        }

        @Override
        public void seekTo(long position) {
        }

        @Override
        public long getDuration() {
            return 0;
        }

        @Override
        public void reset() {
            mSource = null;
            setState(idle);
        }

        @Override
        public void release() {
            mHandler.removeCallbacksAndMessages(null);
            mSource = null;
            mCurrentState = idle;
        }
    }
}
