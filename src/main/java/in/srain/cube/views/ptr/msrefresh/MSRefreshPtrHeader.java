/*
 * A pull-to-refresh header that inflates ms_refresh_view_header into itself and drives the
 * MSRefreshView inside it from PtrFrameLayout's UI callbacks. The animation starts when a refresh
 * begins and stops when it completes. The view is restored when it is built and on each reset,
 * while refresh-prepare and position changes are ignored.
 */
package in.srain.cube.views.ptr.msrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.R;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class MSRefreshPtrHeader extends FrameLayout implements PtrUIHandler {

    private MSRefreshView msRefreshView;

    public MSRefreshPtrHeader(Context context) {
        super(context);
        initViews();
    }

    public MSRefreshPtrHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MSRefreshPtrHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    protected void initViews() {
        // Inflating with this as the root attaches the layout as a child and returns this, so
        // findViewById searches the new children.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.ms_refresh_view_header, this);
        msRefreshView = (MSRefreshView) header.findViewById(R.id.ms_refresh);
        // Restoring at construction means the view starts in the same state it returns to after
        // every reset.
        resetView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void resetView() {
        msRefreshView.restore();
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        resetView();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        msRefreshView.startAnim();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        // Stopping does not restore the view; it returns to its initial state only when onUIReset
        // follows.
        msRefreshView.stopAnim();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

    }

}
