// Stand-in for HorizontalRefreshLayout (com.freeze.horizontalrefreshlayout), which no registry serves. Written from the
// callers.
package com.freeze.horizontalrefreshlayout.lib;

import android.view.View;
import android.view.ViewGroup;

/** The view at the left or right edge that follows a sideways pull and shows the refresh. */
public interface RefreshHeader {
    /** A pull from this edge started. */
    void onStart(int dragPosition, View refreshHead);

    /** Pulled this far; percent is of the header's width. */
    void onDragging(float distance, float percent, View refreshHead);

    /** Pulled far enough: letting go refreshes. */
    void onReadyToRelease(View refreshHead);

    /** The header's view, made for this container. */
    View getView(ViewGroup container);

    /** Refreshing until the layout is told it is complete. */
    void onRefreshing(View refreshHead);
}
