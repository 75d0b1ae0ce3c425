/*
 * Base adapter for list screens. It inflates each item layout against its parent without attaching
 * it. It ends paging with the load-more footer hidden when the list holds too few items.
 */
package com.jalrero.megao.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseMegaoAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public BaseMegaoAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    /**
     * 加载更多结束，数据少于6条时隐藏加载更多视图
     */
    @Override
    public void loadMoreEnd(){
        loadMoreEnd(getData().size() < 6);
    }
    /**
     * Example: with counts 10 and 4 items the footer is hidden, and with 12 items it stays to show
     * the end state.
     */
    public void loadMoreEndIfBelow(int counts){
        loadMoreEnd(getData().size() < counts);
    }
}
