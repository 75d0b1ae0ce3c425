/*
 * Fills each after-sale row from one refund item: a thumbnail, the name, attributes and quantity,
 * then a state label and icon chosen from the refund status code. convert casts the generic holder
 * and item to the project types and hands them to convertItem.
 */
package com.jalrero.megao.module.aftersale;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxAfterSaleBean;

import java.util.List;

public class AfterSaleRvMegaoAdapter extends BaseMegaoAdapter {
	public AfterSaleRvMegaoAdapter(int layoutResId, List data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		convertItem((BaseMegaoViewHolder) helper, (RxAfterSaleBean.RxAfterSaleItemBean) item);
	}

	protected void convertItem(BaseMegaoViewHolder helper, RxAfterSaleBean.RxAfterSaleItemBean data) {
		// The thumbnail is requested resized to 150 by 150 to match the row image.
		helper.loadDraweeResized(R.id.iv, data.getGoods_thumb(), 150, 150);
		helper.setTextSafe(R.id.tv_good_name, data.getGoods_name())
				.setTextSafe(R.id.tv_color, data.getGoods_attr())
				.setTextSafe(R.id.tv_number, "X"+data.getGoods_number());
		// Status -2 maps to withdrawn, -1 and -3 to rejected, 1 through 4 to in progress and 5 to
		// success; any other value sets neither the state text nor the icon.
		switch (data.getRefund_status()){
			case -2:  //已撤销
				helper.setTextSafe(R.id.tv_state,"退款申请已撤销")
						.setImageResource(R.id.iv_state,R.mipmap.ic_after_sale_backout);
				break;
			case  -1:
			case	-3:
				helper.setTextSafe(R.id.tv_state,"退款申请被拒")
						.setImageResource(R.id.iv_state,R.mipmap.ic_after_sale_fork);
				break;
			case 1:
			case 2:
			case 3:
			case 4:
				helper.setTextSafe(R.id.tv_state,"退款中")
						.setImageResource(R.id.iv_state,R.mipmap.ic_after_sale_money);
				break;
			case 5:  //成功
				helper.setTextSafe(R.id.tv_state,"退款成功")
						.setImageResource(R.id.iv_state,R.mipmap.ic_after_sale_success);
				break;
		}
	}
}
