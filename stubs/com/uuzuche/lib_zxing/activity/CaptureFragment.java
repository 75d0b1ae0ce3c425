// Stand-in for ZXingLib (com.uuzuche.lib_zxing, its library classes outside mego/), which no registry serves; built on
// the served ZXing core. Written from the callers.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The scanning screen's fragment: it shows the layout set with {@link CaptureHelper#setFragmentLayout}. No
 * camera can be opened here, so it reports no scans of its own; a found code is reported with
 * {@link #onScanned}.
 */
public class CaptureFragment extends Fragment {
    static final String LAYOUT_ID = "layout_id";
    private CaptureHelper.ImageCallback mCallback;

    public void setResultCallback(CaptureHelper.ImageCallback callback) {
        mCallback = callback;
    }

    public CaptureHelper.ImageCallback getResultCallback() {
        return mCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(LAYOUT_ID, 0);
        return layoutId == 0 ? new View(inflater.getContext()) : inflater.inflate(layoutId, container, false);
    }

    /** Tells the callback a code was read from this frame. */
    public void onScanned(android.graphics.Bitmap frame, String result) {
        if (mCallback != null) {
            if (result == null) {
                mCallback.onFailure();
            } else {
                mCallback.onSuccess(frame, result);
            }
        }
    }
}
