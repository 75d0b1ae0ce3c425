// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves at 2.x.
package com.chad.library.adapter.base.loadmore;

import com.jalrero.megao.R;

/** The default load-more footer (layout {@code brvah_load_more}). */
public final class SimpleLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.brvah_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.brvah_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.brvah_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.brvah_load_more_end;
    }
}
