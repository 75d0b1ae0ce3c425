/*
 * Binds image cells whose width is an equal share of the screen across row columns and whose
 * height follows a width-to-height scale. The owner sets both row and scale before binding.
 */
package com.jalrero.megao.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.index.ApiIndexBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.widget.autoadjust.AutoAdjustImageView;
import com.vit.vmui.util.ScreenUtil;

public class HomeMultipleMoreImageAdapter extends BaseQuickAdapter<ApiIndexBean.ApiIndex_Cell_Data,BaseViewHolder> {
	private float scale = 1.0f;
	private int row = 1;
	
	public HomeMultipleMoreImageAdapter() {
		super(R.layout.item_home_multi_more_image, null);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, ApiIndexBean.ApiIndex_Cell_Data item) {
		AutoAdjustImageView avaterIv = helper.getView(R.id.iv_avater);
		
		avaterIv.setScale(scale);
		
		int width = 0;
		int height = 0;
		
		// A size is computed only when the cell reports positive image dimensions. For example, a
		// 1080 px screen with row 3 and scale 1.5 gives 360 by 240; otherwise the loader gets no
		// size.
		if (item.getImg_width() > 0 && item.getImg_height() > 0) {
			width = (int) (ScreenUtil.getScreenWidth(mContext) / (float) row);
			height = (int) (width / scale);
		}
		
		if (width > 0 && height > 0) {
			ImageLoader.create(mContext).setSize(width, height)
					.setUrl(item.getImage()).loadInto(avaterIv);
		} else {
			ImageLoader.create(mContext).setUrl(item.getImage()).loadInto(avaterIv);
		}
		
	}
	
	public void setRow(int row) {
		this.row = row;
	}
	
	/**
	 * Non-positive values are ignored, which keeps the width / scale division above defined.
	 */
	public void setScale(float scale) {
		if (scale > 0) {
			this.scale = scale;
		}
	}
}
