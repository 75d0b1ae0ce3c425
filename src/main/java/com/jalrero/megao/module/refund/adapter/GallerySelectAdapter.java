/*
 * Shows each picked photo as a thumbnail in a grid. convert casts the item and hands it to
 * bindGalleryItem, which builds a Fresco request for the photo's local file and sets the row's
 * delete button. The delete button is registered as a child click target, so taps on it reach
 * whatever child-click listener the adapter's owner sets.
 */
package com.jalrero.megao.module.refund.adapter;

import android.net.Uri;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.jalrero.megao.R;

/**
 * Grid adapter for picked images. Every item must be a PhotoInfo, because convert casts to it.
 */
public class GallerySelectAdapter extends BaseQuickAdapter {
    public GallerySelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindGalleryItem(BaseViewHolder holder, PhotoInfo itemData) {
        SimpleDraweeView coverImage = holder.getView(R.id.sdv);

        // The photo path is a file-system path, so it is wrapped as a file-scheme Uri and Fresco
        // reads it from local storage.
        Uri uri = new Uri.Builder().scheme("file").path(itemData.getPhotoPath()).build();
        // ResizeOptions of 100 by 100 make Fresco decode a downsampled bitmap instead of the full
        // photo, which keeps grid thumbnails small in memory.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(true)
                .setResizeOptions(new ResizeOptions(100, 100))
                .build();
        // Passing the view's current controller lets Fresco reuse it when the holder is recycled.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(coverImage.getController())
                .build();
        coverImage.setController(controller);

        // The flag given to setGone is true exactly when the photo path is non-empty, so the
        // delete button's visibility follows whether the item has a path.
        if (!EmptyUtils.isEmpty(itemData.getPhotoPath())) {
            holder.setGone(R.id.ib_delect, true);
        } else {
            holder.setGone(R.id.ib_delect, false);
        }
        holder.addOnClickListener(R.id.ib_delect);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGalleryItem(helper, (PhotoInfo) item);
    }
}
