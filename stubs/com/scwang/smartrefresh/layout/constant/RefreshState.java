// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves (2.x has other packages).
package com.scwang.smartrefresh.layout.constant;

/** What a refresh layout is doing. */
public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad, Refreshing, Loading;

    public boolean isOpening() {
        return this == Refreshing || this == Loading;
    }
}
