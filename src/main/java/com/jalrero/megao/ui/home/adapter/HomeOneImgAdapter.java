/*
 * Binds full-width single images in a LinearLayoutHelper section, sizing each to the screen width
 * and the item's own aspect ratio. Clicks go through OneImgViewHolder, which keeps the position,
 * data and listener passed to bind. Its single click handler therefore always reports the item
 * currently bound.
 */
package com.jalrero.megao.ui.home.adapter;

import com.jalrero.megao.image.ImageLoader;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jalrero.megao.R;
import com.jalrero.megao.base.delegateadapter.BaseQuickDelegateAdapter;
import com.jalrero.megao.base.delegateholder.DelegateHolderListener;
import com.jalrero.megao.entity.home.ApiHomeDataBean;
import com.jalrero.megao.widget.autoadjust.AutoAdjustImageView;
import com.vit.vmui.util.ScreenUtil;

import java.util.List;

public class HomeOneImgAdapter extends BaseQuickDelegateAdapter<ApiHomeDataBean.DetailData,HomeOneImgAdapter.OneImgViewHolder> {
	
	public HomeOneImgAdapter(Context context, int viewType, List<ApiHomeDataBean.DetailData> mDatas) {
		super(context, new LinearLayoutHelper(), R.layout.item_mhome_multi_one_image_layout, OneImgViewHolder.class, viewType, mDatas);
	}
	
	@Override
	public void onBindViewHolder(@NonNull OneImgViewHolder oneImgViewHolder, int position) {
		if (datas == null || position >= datas.size()) {
			return;
		}
		ApiHomeDataBean.DetailData detailData = datas.get(position);
		int width = ScreenUtil.getScreenWidth(context);
		int height = 0;
		float scle = 0;
		// The scale is width over height. For example, 750 by 375 gives 2, so on a 1080 px screen
		// the height is 540, with the +0.5 rounding to the nearest pixel. Without both dimensions
		// no scale is set, and the view keeps whatever scale it already had.
		if (detailData.img_width > 0 && detailData.img_height > 0) {
			scle = detailData.img_width / detailData.img_height;
			oneImgViewHolder.imageView.setScale(scle);
			height = (int) ((width / scle) + 0.5);
		}
		String url;
		url = detailData.image;
		if (url == null) {
			url = "";
		}
		// Writes the empty-string replacement back to the item, so later readers see "" instead of
		// null.
		detailData.image = url;
		if (width > 0 && height > 0) {
			ImageLoader.create(context).setUrl(url).setSize(width, height).loadInto(oneImgViewHolder.imageView);
		} else {
			ImageLoader.create(context).setUrl(url).loadInto(oneImgViewHolder.imageView);
		}
		oneImgViewHolder.bind(position, detailData, listener);
	}
	
	public static class OneImgViewHolder extends RecyclerView.ViewHolder {
		AutoAdjustImageView imageView;
		public DelegateHolderListener listener;
		private int position;
		private ApiHomeDataBean.DetailData data;
		
		public OneImgViewHolder(@NonNull View itemView) {
			super(itemView);
			imageView = itemView.findViewById(R.id.iv_avater);
			// Registered once per holder; it reads the fields set by bind at the moment of the
			// click.
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (listener != null) {
						listener.onItemClick(view, position, data);
					}
				}
			});
		}
		
		public void bind(int position, ApiHomeDataBean.DetailData data, DelegateHolderListener listener) {
			this.position = position;
			this.listener = listener;
			this.data = data;
		}
	}
}
