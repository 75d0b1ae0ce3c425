// Stand-in for lib_zxing's CaptureFragment (com.uuzuche:lib_zxing), which no registry serves.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The camera scan page: shows the layout set through CaptureHelper.setFragmentLayout and reports
 * a decoded code to its result callback. This stand-in has no camera, so only decodes handed to
 * onDecoded reach the callback.
 */
public class CaptureFragment extends Fragment {

    static final String LAYOUT_ID = "layout_id";
    private CaptureHelper.ImageCallback resultCallback;

    public void setResultCallback(CaptureHelper.ImageCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(LAYOUT_ID);
        return layoutId == 0 ? new View(getContext()) : inflater.inflate(layoutId, container, false);
    }

    /** Passes a decoded frame to the result callback (null text means the decode failed). */
    public void onDecoded(android.graphics.Bitmap frame, String text) {
        if (resultCallback == null) return;
        if (text == null) {
            resultCallback.onFailure();
        } else {
            resultCallback.onSuccess(frame, text);
        }
    }
}
