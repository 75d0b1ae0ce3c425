/*
 * Shows local photos as thumbnails and marks those found in a selection list supplied from
 * outside. Each bind loads the photo file through Fresco and then checks the shared selectedList,
 * and setSelectedList swaps that list and redraws every row.
 */
package com.jalrero.megao.module.fashion.adapter;

import android.net.Uri;
import androidx.annotation.LayoutRes;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.jalrero.megao.R;

import java.util.List;

public class GalleryAdapter extends BaseQuickAdapter<PhotoInfo, BaseViewHolder> {

    /**
     * Matched with contains, so whether a row is marked depends on PhotoInfo equality; null means
     * nothing is marked.
     */
    private List<PhotoInfo> selectedList;

    @Override
    protected void convert(BaseViewHolder helper, PhotoInfo item) {
        bindPhoto(helper, item);
    }

    public GalleryAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void bindPhoto(BaseViewHolder helper, PhotoInfo gallery) {
        SimpleDraweeView imageView = (SimpleDraweeView) helper.getView(R.id.image);
        // The path is wrapped as a file Uri, and ResizeOptions asks Fresco to decode it down to
        // about 100 by 100 so full-size photos are not held for small cells.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(new Uri.Builder().scheme("file").path(gallery.getPhotoPath()).build())
                .setProgressiveRenderingEnabled(true)
                .setResizeOptions(new ResizeOptions(100, 100))
                .build();
        // The view's current controller is handed to the builder so Fresco can reuse it when a
        // recycled row is bound again.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true) // 自动播放动画
                .setOldController(imageView.getController())
                .build();
        imageView.setController(controller);
        if (selectedList != null && selectedList.contains(gallery)) {
            helper.setGone(R.id.img_selected, true);
        } else {
            helper.setGone(R.id.img_selected, false);
        }
    }

    public void setSelectedList(List<PhotoInfo> selectedList) {
        this.selectedList = selectedList;
        notifyDataSetChanged();
    }
}
