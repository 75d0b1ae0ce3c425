package com.jalrero.megao.weiget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.jalrero.megao.R;

/**
 * The module lists' load-more footer; without data the "no more" row stays hidden.
 */
public class CustomLoadMoreView<T> extends LoadMoreView {

    /**
     * @param hasData whether the list has data, so that its end row shows
     * @param emptyTips the text of the end row ("" keeps the default)
     * @param tag unused by the footer itself
     */
    public CustomLoadMoreView(boolean hasData, String emptyTips, T tag) {
        setLoadMoreEndGone(!hasData);
    }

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
