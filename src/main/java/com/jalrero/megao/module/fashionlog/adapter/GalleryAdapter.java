/*
 * Binds each picked photo to a grid cell. The photo's file path is loaded into a SimpleDraweeView
 * through Fresco, and a selection marker is shown when the photo is in the list handed to
 * setSelectedPhotos. That list is shared state read on every bind, so replacing it refreshes every
 * cell's marker.
 */
package com.jalrero.megao.module.fashionlog.adapter;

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

public class GalleryAdapter extends BaseQuickAdapter<PhotoInfo,BaseViewHolder> {

	/**
	 * Read on every bind; while it is null, no cell shows the selection marker.
	 */
	private List<PhotoInfo> selectedPhotos;

	public GalleryAdapter(@LayoutRes int layoutResId) {
		super(layoutResId);
	}

	@Override
	protected void convert(BaseViewHolder helper, PhotoInfo photo) {
		bindImage(helper,photo);
	}

	protected void bindImage(BaseViewHolder helper,PhotoInfo photo) {
		SimpleDraweeView img = (SimpleDraweeView) helper.getView(R.id.image);
		Uri uri =new Uri.Builder().scheme("file").path(photo.getPhotoPath()).build();
		// Decoding is downscaled toward 100x100, which keeps grid thumbnails small in memory.
		ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
				.setProgressiveRenderingEnabled(true)
				.setResizeOptions(new ResizeOptions(100, 100))
				.build();
		// Passing the view's current controller lets Fresco reuse it when the cell is recycled.
		PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
				.setImageRequest(imageRequest)
				.setAutoPlayAnimations(true) //自动播放gif动画
				.setOldController(img.getController())
				.build();
		img.setController(controller);
		// Matching uses List.contains, so the result depends on PhotoInfo equality.
		if (selectedPhotos != null && selectedPhotos.contains(photo)) {
			helper.setVisible(R.id.img_selected,true);
		} else {
			helper.setVisible(R.id.img_selected,false);
		}
	}

	/**
	 * Stores the given list reference and rebinds every row so the markers follow the new
	 * selection.
	 */
	public void setSelectedPhotos(List<PhotoInfo> selectedPhotos) {
		this.selectedPhotos = selectedPhotos;
		notifyDataSetChanged();
	}

}
