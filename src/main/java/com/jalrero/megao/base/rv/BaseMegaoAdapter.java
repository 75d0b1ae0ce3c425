package com.jalrero.megao.base.rv;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The app's list adapter (base.BaseMegaoAdapter) under the package most adapters import. Its rows
 * are BaseMegaoViewHolders, also for the adapters that extend it without type arguments and cast
 * their holder.
 */
public abstract class BaseMegaoAdapter<T, K extends BaseViewHolder> extends com.jalrero.megao.base.BaseMegaoAdapter<T, K> {
    public BaseMegaoAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected K createBaseViewHolder(View view) {
        K holder = super.createBaseViewHolder(view);
        return holder.getClass() == BaseViewHolder.class ? (K) new BaseMegaoViewHolder(view) : holder;
    }
}
