/*
 * Displays photos held as PhotoInfo objects in list cells: convert hands each bound item to
 * bindImage, which loads the photo's local file path into the cell's drawee view.
 */
package com.jalrero.megao.module.order;

import android.view.View;
import android.view.ViewGroup;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.util.ImageLoader;

import java.util.List;

/**
 * Grid of PhotoInfo photos; each cell only shows an image, with no click handling here.
 */
public class RefundSdvAdapter extends BaseQuickAdapter<PhotoInfo, BaseViewHolder> {


    public RefundSdvAdapter(int item, List<PhotoInfo> data) {
        super(item, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Passing parent with attachToRoot false lets the cell's layout params resolve against the
        // list while the RecyclerView adds the view itself.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PhotoInfo photo) {
        bindImage(baseViewHolder,photo);
    }

    protected void bindImage(final BaseViewHolder baseViewHolder, final PhotoInfo photo) {

        // Every cell requests the same fixed 400 by 400 size from ImageLoader, whatever the
        // photo's own dimensions or the cell's layout.
        ImageLoader.getInstance().loadLocalImage((SimpleDraweeView) baseViewHolder.getView(R.id.sdv), photo.getPhotoPath(), 400, 400);
    }

}
