/*
 * Binds brand or category tiles for a grid: each row gets a logo image and a name, and an item
 * whose id is "-1" shows a built-in "more" icon instead of a remote logo.
 */
package com.jalrero.megao.ui.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.index.ApiIndexBean;
import com.jalrero.megao.image.ImageLoader;

public class HomeMultipleCateAdapter extends BaseQuickAdapter<ApiIndexBean.ApiIndex_Brand_Cate,BaseViewHolder> {
	
	public HomeMultipleCateAdapter() {
		super(R.layout.item_home_multi_category, null);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, ApiIndexBean.ApiIndex_Brand_Cate item) {
		ImageView avaterIv = helper.getView(R.id.iv_avater);
		TextView nameTv = helper.getView(R.id.tv_name);
		
		// The "-1" id marks the extra tile, and no remote logo is ever loaded for it.
		if (item.getId().equals("-1")) {
			
			avaterIv.setImageResource(R.drawable.ic_home_more);
		} else {
			if (item.getLogo() != null) {
				ImageLoader.create(mContext).setUrl(item.getLogo())
						.loadInto(avaterIv);
			} else {
				// Clearing the drawable stops a recycled view from showing the previous item's
				// logo.
				avaterIv.setImageDrawable(null);
			}
		}
		
		
		if (!TextUtils.isEmpty(item.getName())) {
			nameTv.setText(item.getName());
		} else {
			// The text is set explicitly so a recycled row never keeps an earlier name.
			nameTv.setText("");
		}
	}
	
}
