/*
 * Binds the options of one filter group, showing each option's name and a marker icon that follows
 * its is_find_select flag; RvFiltrateListAdapter creates this adapter and changes the flags.
 */
package com.jalrero.megao.module.filtrate;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseAdapter;
import com.jalrero.megao.bean.rx.RxFiltrateListBean;

import java.util.List;

/**
 * 筛选列表的二级点击Adapter
 */
public class RvFiltrateTwoAdapter extends BaseAdapter<RxFiltrateListBean.FiltrateListBean.FindListBean, BaseViewHolder> {

	public RvFiltrateTwoAdapter(@LayoutRes int layoutResId, @Nullable List<RxFiltrateListBean.FiltrateListBean.FindListBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, RxFiltrateListBean.FiltrateListBean.FindListBean item) {
		bindFindItem(helper, item);
	}

	protected void bindFindItem(BaseViewHolder helper, RxFiltrateListBean.FiltrateListBean.FindListBean findItem) {
		helper.setText(R.id.tv_title, findItem.getName());
		// The icon is set in both branches, so a recycled row cannot keep a marker left over from
		// an option bound earlier.
		if (findItem.is_find_select()) {
			helper.setVisible(R.id.iv, true);
		} else {
			helper.setVisible(R.id.iv, false);
		}
	}

}
