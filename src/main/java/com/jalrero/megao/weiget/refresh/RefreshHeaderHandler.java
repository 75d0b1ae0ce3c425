package com.jalrero.megao.weiget.refresh;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Tells its listener when a pull-to-refresh header starts to come down (onRefreshStart) and when
 * it is back up (onRefreshEnd), e.g. to hide a bar that would overlap the header.
 */
public class RefreshHeaderHandler implements PtrUIHandler {

    public interface RefreshVisibilityListener {
        void onRefreshStart();

        void onRefreshEnd();
    }

    private final RefreshVisibilityListener listener;

    public RefreshHeaderHandler(RefreshVisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        listener.onRefreshEnd();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        listener.onRefreshStart();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
    }
}
