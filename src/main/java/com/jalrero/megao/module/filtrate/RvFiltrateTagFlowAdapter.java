/*
 * Binds horizontal filter chips whose look follows each bean's isSelect flag; this adapter only
 * displays the flag and never changes it.
 */
package com.jalrero.megao.module.filtrate;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseAdapter;
import com.jalrero.megao.bean.rx.RxFiltrateFlowBean;

import java.util.List;

/**
 * 筛选的横着Flow的数据的Flow
 */
public class RvFiltrateTagFlowAdapter extends BaseAdapter<RxFiltrateFlowBean, BaseViewHolder> {

	public RvFiltrateTagFlowAdapter(@LayoutRes int layoutResId, @Nullable List<RxFiltrateFlowBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, RxFiltrateFlowBean item) {
		bindFlow(helper, item);
	}

	protected void bindFlow(BaseViewHolder helper, RxFiltrateFlowBean flowBean) {
		helper.setText(R.id.tv_title, flowBean.getStr());
		// Selected chips get the f86161 stroke background and matching text colour, and all others
		// get the f4f4f4 filled background and 585858 text. Both branches set both properties, so
		// a recycled view never keeps the previous item's style.
		if (flowBean.isSelect()) {
			((LinearLayout) helper.getView(R.id.ll)).setBackgroundResource(R.drawable.text_stroke_4_f86161);
			helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_f86161));
		} else {
			((LinearLayout) helper.getView(R.id.ll)).setBackgroundResource(R.drawable.text_solide_4_f4f4f4f);
			helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_585858));
		}
	}

}
