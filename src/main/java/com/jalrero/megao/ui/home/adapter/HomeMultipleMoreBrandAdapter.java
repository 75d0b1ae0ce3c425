/*
 * Binds brand logos for a grid. Names appear only after the owner turns them on with setShowName;
 * until then every name view is cleared and hidden.
 */
package com.jalrero.megao.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.index.ApiIndexBean;
import com.jalrero.megao.image.ImageLoader;

public class HomeMultipleMoreBrandAdapter extends BaseQuickAdapter<ApiIndexBean.ApiIndex_Brand_Cate,BaseViewHolder> {
	private boolean showName = false;
	
	public HomeMultipleMoreBrandAdapter() {
		super(R.layout.item_home_multi_more_brand, null);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, ApiIndexBean.ApiIndex_Brand_Cate item) {
		ImageView avaterIv = helper.getView(R.id.iv_avater);
		// With no logo nothing is loaded, so a recycled view keeps the image it last showed.
		if (item.getLogo() != null) {
			ImageLoader.create(mContext).setUrl(item.getLogo())
					.loadInto(avaterIv);
		}
		TextView nameTv = helper.getView(R.id.tv_name);
		if (showName && !TextUtils.isEmpty(item.getName())) {
			nameTv.setText(item.getName());
			nameTv.setVisibility(View.VISIBLE);
		} else {
			nameTv.setText("");
			nameTv.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Takes effect for rows bound after the call; this method does not refresh rows already on
	 * screen.
	 */
	public void setShowName(boolean showName) {
		this.showName = showName;
	}
}
