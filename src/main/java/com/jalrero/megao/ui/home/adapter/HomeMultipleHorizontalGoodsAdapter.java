/*
 * Binds goods cards for a horizontal list: a cover, optional activity and new-goods badges, a
 * sold-out label, the formatted sale price and a name that may carry a red "满减" tag. Rows are
 * recycled, so every optional view is set to visible or gone on each bind. Skipping either branch
 * would leave state from an earlier item.
 */
package com.jalrero.megao.ui.home.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.index.ApiIndexBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.widget.span.PromotionSpan;

public class HomeMultipleHorizontalGoodsAdapter extends BaseQuickAdapter<ApiIndexBean.ApiIndex_Goods,BaseViewHolder> {
	
	public HomeMultipleHorizontalGoodsAdapter() {
		super(R.layout.item_home_multi_horizontal_goods, null);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, ApiIndexBean.ApiIndex_Goods item) {
		// A null item leaves the recycled row exactly as it was.
		if (item == null) {
			return;
		} else {
			ImageView avaterIv = helper.getView(R.id.iv_avater);
			ImageView newIv = helper.getView(R.id.iv_new);
			ImageView activityIv = helper.getView(R.id.iv_activity);
			TextView sellOutTv = helper.getView(R.id.tv_sell_out);
			if (item.getIs_sell_out() == 1) {
				sellOutTv.setVisibility(View.VISIBLE);
			} else {
				sellOutTv.setVisibility(View.GONE);
			}
			// A missing cover is passed as an empty URL rather than skipping the load, so the
			// image view is reloaded on every bind.
			ImageLoader.create(mContext).setUrl(item.getCover() == null ? "" : item.getCover())
					.loadInto(avaterIv);
			if (!TextUtils.isEmpty(item.getActivity_logo())) {
				ImageLoader.create(mContext).setUrl(item.getActivity_logo())
						.loadInto(activityIv);
				activityIv.setVisibility(View.VISIBLE);
			} else {
				activityIv.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(item.getNew_goods_logo())) {
				ImageLoader.create(mContext).setUrl(item.getNew_goods_logo())
						.loadInto(newIv);
				newIv.setVisibility(View.VISIBLE);
			} else {
				newIv.setVisibility(View.GONE);
			}
		
			helper.setText(R.id.tv_price, PriceFormatter.formatRmbSmart(mContext, item.getSale_price()));
			
			TextView nameTv = helper.getView(R.id.tv_name);
			
			// There are three cases. A null fra_id shows the raw name, any value other than "0"
			// adds the tag, and "0" shows the name or empty text.
			if (item.getFra_id() == null) {
				nameTv.setText(item.getName());
			} else if (!"0".equals(item.getFra_id())) {
				if (!TextUtils.isEmpty(item.getName())) {
					String name = "满减" + item.getName();
					SpannableString spannableString = new SpannableString(name);
					// Border and text use the same color, and the padding of 8 is handed to
					// PromotionSpan as is.
					int roundBoundaryColor = Color.parseColor("#fa5b5a");
					int roundFontColor = Color.parseColor("#fa5b5a");
					int roundPadding = 8;
					PromotionSpan span = new PromotionSpan(roundFontColor,
							roundBoundaryColor, roundPadding, mContext);
					// The span covers only the two tag characters (indices 0 to 2), so the goods
					// name after them keeps its normal styling.
					spannableString.setSpan(span, 0, "满减".length(),
							Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					nameTv.setText(spannableString);
					nameTv.setMovementMethod(LinkMovementMethod.getInstance());
				} else {
					nameTv.setText("");
				}
			} else {
				if (!TextUtils.isEmpty(item.getName())) {
					nameTv.setText(item.getName());
				} else {
					nameTv.setText("");
				}
			}
		}
	}
	
}
