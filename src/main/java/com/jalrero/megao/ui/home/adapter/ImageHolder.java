/*
 * Holds one image view from the home row layout; bind loads the entry's picture and sets a tap
 * handler that passes the bound position and entry to the listener.
 */
package com.jalrero.megao.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.base.delegateholder.DelegateHolderListener;
import com.jalrero.megao.entity.home.ApiHomeDataBean;
import com.jalrero.megao.image.ImageLoader;

/**
 * A home row of one image (iv_avater) that reports a tap as an item click with its DetailData.
 */
public class ImageHolder extends RecyclerView.ViewHolder {
    final ImageView imageView;

    public ImageHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_avater);
    }

    /**
     * Each bind replaces the tap handler, so a recycled holder reports its latest entry; a null
     * image is sent as an empty url string, and a null listener leaves taps without effect.
     */
    void bind(int position, ApiHomeDataBean.DetailData data, DelegateHolderListener listener) {
        ImageLoader.create(itemView.getContext()).setUrl(data.image == null ? "" : data.image).loadInto(imageView);
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, position, data);
            }
        });
    }
}
