/*
 * Generic list adapter built on BaseQuickAdapter. It takes one item layout and an optional data
 * list, and overrides only how each item view is inflated.
 */
package com.jalrero.megao.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 简单适配器
 */

public abstract class BaseAdapter<T,K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public BaseAdapter(@LayoutRes int layResId, @Nullable List<T> data) {
        super(layResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Passing parent with attachToRoot false lets the root layout params resolve against the
        // list, while the RecyclerView attaches the view itself.
        View view = mLayoutInflater.inflate(layoutResId, parent, false);

        return view;
    }
}
