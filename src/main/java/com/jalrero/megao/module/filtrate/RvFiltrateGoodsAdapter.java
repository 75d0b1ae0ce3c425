/*
 * Binds rows of filtered goods, showing the name, the price with a yuan sign and a 348x348 image,
 * and registers four child views for click callbacks.
 */
package com.jalrero.megao.module.filtrate;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseAdapter;
import com.jalrero.megao.base.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxGoodBean;

import java.util.List;

/**
 * 根据筛选显示商品的Adapter
 */
public class RvFiltrateGoodsAdapter extends BaseAdapter<RxGoodBean, BaseMegaoViewHolder> {

	public RvFiltrateGoodsAdapter(@LayoutRes int layoutResId, @Nullable List<RxGoodBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseMegaoViewHolder helper, RxGoodBean item) {
		bindGood(helper, item);
	}

	protected void bindGood(BaseMegaoViewHolder helper, RxGoodBean goodItem) {
		helper.setText(R.id.tv_good_name, goodItem.getGoods_name());
		// The price is shown as "¥ " followed by the raw shop_price value, with no number
		// formatting.
		helper.setText(R.id.tv_price, "¥ " + goodItem.getShop_price());
		helper.loadImage(R.id.sdv, goodItem.getImg(), 348, 348);
		// Taps on these four child ids reach the adapter's item-child click listener, which tells
		// them apart by view id.
		helper.addOnClickListener(R.id.ll).addOnClickListener(R.id.iv).addOnClickListener(R.id.iv_appropriate).addOnClickListener(R.id.iv_delete);
	}
}
