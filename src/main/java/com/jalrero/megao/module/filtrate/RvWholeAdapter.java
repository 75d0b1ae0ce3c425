/*
 * Binds the category filter list, showing each category's name and marking the one flagged as
 * selected.
 */
package com.jalrero.megao.module.filtrate;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseAdapter;
import com.jalrero.megao.base.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxFiltrateCateListBean;

import java.util.List;

/**
 * 筛选分类列表Adapter
 */

public class RvWholeAdapter extends BaseAdapter<RxFiltrateCateListBean, BaseMegaoViewHolder> {

	public RvWholeAdapter(@LayoutRes int layoutResId, @Nullable List<RxFiltrateCateListBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseMegaoViewHolder helper, RxFiltrateCateListBean item) {
		bindCate(helper, item);
	}

	protected void bindCate(BaseMegaoViewHolder helper, RxFiltrateCateListBean cate) {
		helper.setText(R.id.tv_title, cate.getName());
		// Only sel == 1 counts as selected, which shows the icon and uses f86161 text. A value of
		// 0 or any other value hides the icon and uses 999999 text. Both properties are set on
		// every bind so that recycled rows are styled correctly.
		if (cate.getSel() == 1) {
			helper.setVisible(R.id.iv, true);
			helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_f86161));
		} else {
			helper.setVisible(R.id.iv, false);
			helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_999999));
		}
	}

}
