package com.jalrero.megao.base.rv;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/** The app's list adapter (base.BaseMegaoAdapter) under the package most adapters import. */
public abstract class BaseMegaoAdapter<T, K extends BaseViewHolder> extends com.jalrero.megao.base.BaseMegaoAdapter<T, K> {
    public BaseMegaoAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}
