/*
 * Requests transient audio focus on the music stream and maps the system's focus-change codes onto
 * two callbacks, onGain and onLoss. requestFocus creates the AudioManager and a single listener on
 * its first run and keeps both in fields. As a result, abandonFocus does nothing until
 * requestFocus has run at least once on this instance.
 */
package com.jalrero.megao.util;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import com.jalrero.megao.MegouApplication;

//响铃焦点处理类
public class AudioFocusHelper {
    /**
     * Built once, on the first requestFocus call, and then reused, so it keeps the callback passed
     * on that first call.
     */
    private AudioManager.OnAudioFocusChangeListener focusListener;
    private AudioManager audioManager;

    public interface AudioFocusCallback {
        void onGain();
        void onLoss();
    }

    public void abandonFocus() {
        if (audioManager != null && focusListener != null) {
            audioManager.abandonAudioFocus(focusListener);
        }
    }

    public int requestFocus(final AudioFocusCallback callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            // 0 equals AudioManager.AUDIOFOCUS_REQUEST_FAILED, so callers see a failed request on
            // these old versions.
            return 0;
        }
        if (audioManager == null) {
            audioManager = (AudioManager) MegouApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        }
        if (focusListener == null) {
            focusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int i) {
                    // Transient and ducking variants are treated the same as full gain or full
                    // loss.
                    switch (i) {
                        case AudioManager.AUDIOFOCUS_GAIN:
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                            callback.onGain();
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS:
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                            callback.onLoss();
                            break;
                        default:
                            break;
                    }
                }
            };
        }
        return audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }
}
