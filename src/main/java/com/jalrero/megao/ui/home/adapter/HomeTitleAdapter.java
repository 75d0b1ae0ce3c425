/*
 * Binds a section heading with a title and a subtitle in a vlayout SingleLayoutHelper section.
 * Each text view is hidden when its text is empty, so a heading without a subtitle collapses to
 * one line.
 */
package com.jalrero.megao.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.jalrero.megao.R;
import com.jalrero.megao.base.delegateadapter.BaseQuickDelegateAdapter;
import com.jalrero.megao.entity.home.HomeTitleBean;

import java.util.List;

public class HomeTitleAdapter extends BaseQuickDelegateAdapter<HomeTitleBean,HomeTitleAdapter.TitleViewHolder> {
	
	public HomeTitleAdapter(Context context, int viewType, List<HomeTitleBean> mDatas) {
		super(context, new SingleLayoutHelper(), R.layout.item_mhome_multi_title_layout, TitleViewHolder.class, viewType, mDatas);
	}
	
	@Override
	public void onBindViewHolder(@NonNull TitleViewHolder titleViewHolder, int position) {
		// Out-of-range positions leave the holder unchanged.
		if (datas == null || position >= datas.size()) {
			return;
		}
		HomeTitleBean titleBean = datas.get(position);
		// Both branches set visibility because the holder is recycled. Dropping the else would
		// leave a stale view from an earlier bind.
		if (!TextUtils.isEmpty(titleBean.title)) {
			titleViewHolder.titleView.setText(titleBean.title);
			titleViewHolder.titleView.setVisibility(View.VISIBLE);
		} else {
			titleViewHolder.titleView.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(titleBean.subTitle)) {
			titleViewHolder.subTitleView.setText(titleBean.subTitle);
			titleViewHolder.subTitleView.setVisibility(View.VISIBLE);
		} else {
			titleViewHolder.subTitleView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Looks up the two text views once at creation; onBindViewHolder then only sets their text and
	 * visibility.
	 */
	public static class TitleViewHolder extends RecyclerView.ViewHolder {
		TextView titleView;
		TextView subTitleView;
		
		public TitleViewHolder(@NonNull View itemView) {
			super(itemView);
			titleView = itemView.findViewById(R.id.tv_title);
			subTitleView = itemView.findViewById(R.id.tv_sub_title);
		}
	}
}
