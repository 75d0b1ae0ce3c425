package com.jalrero.megao.base.delegateholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A vlayout section holder bound with ButterKnife. setupBannerAdapter runs once when the holder
 * is made; bind stores the item and the listener, then bindBannerList shows the item.
 */
public abstract class BaseDelegateHolder<T> extends RecyclerView.ViewHolder {

    protected Context context;
    protected T data;
    protected DelegateHolderListener listener;

    public BaseDelegateHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);
        setupBannerAdapter();
    }

    public void bind(T data, DelegateHolderListener listener) {
        this.data = data;
        this.listener = listener;
        bindBannerList();
    }

    protected abstract void setupBannerAdapter();

    protected abstract void bindBannerList();
}
