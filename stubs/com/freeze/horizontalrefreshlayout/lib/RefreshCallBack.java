// Stand-in for HorizontalRefreshLayout (com.freeze.horizontalrefreshlayout), which no registry serves. Written from the
// callers.
package com.freeze.horizontalrefreshlayout.lib;

/** Told when a pull from the left or the right edge starts a refresh. */
public interface RefreshCallBack {
    void onLeftRefreshing();

    void onRightRefreshing();
}
