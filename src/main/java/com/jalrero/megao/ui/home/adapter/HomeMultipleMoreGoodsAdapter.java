/*
 * Binds goods rows that come in two layouts held in one item view: a single-goods style with
 * original price, promotion text, purchase limit and activity time, and a compact multi style.
 * singleStyle, set through setSingleStyle, picks which container is shown and which set of child
 * views the shared code fills. convert first handles the style-specific parts and assigns the
 * common image and text views to locals. It then loads the cover, badges, name and price into
 * whichever set was chosen.
 */
package com.jalrero.megao.ui.home.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.index.ApiIndexBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;
import com.vit.vmui.widget.roundwidget.MUIRoundButton;

public class HomeMultipleMoreGoodsAdapter extends BaseQuickAdapter<ApiIndexBean.ApiIndex_Goods,BaseViewHolder> {
	
	/**
	 * False selects the compact multi style. It is read on every bind, so changing it affects only
	 * rows bound afterwards.
	 */
	private boolean singleStyle = false;
	
	public HomeMultipleMoreGoodsAdapter() {
		super(R.layout.item_home_multi_more_goods, null);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, ApiIndexBean.ApiIndex_Goods item) {
		if (item == null) {
			return;
		} else {
			ImageView newIv;
			ImageView activityIv;
			ImageView avaterIv;
			TextView sellOutTv;
			TextView nameTv;
			TextView priceTv;
			
			if (singleStyle) {
				// BaseViewHolder.setGone shows the view when passed true and hides it when passed
				// false, so exactly one container is visible.
				helper.setGone(R.id.rl_single_style_container, true);
				helper.setGone(R.id.ll_more_style_container, false);
				
				newIv = helper.getView(R.id.iv_new_single_style);
				activityIv = helper.getView(R.id.iv_activity_single_style);
				avaterIv = helper.getView(R.id.iv_avater_single_style);
				sellOutTv = helper.getView(R.id.tv_sell_out_single_style);
				
				nameTv = helper.getView(R.id.tv_name_single_style);
				priceTv = helper.getView(R.id.tv_price_single_style);
				TextView subPiceTv = helper.getView(R.id.tv_sub_price_single_style);
				TextView descTv = helper.getView(R.id.tv_desc_single_style);
				if (item.getIs_sell_out() == 1) {
					sellOutTv.setVisibility(View.VISIBLE);
				} else {
					sellOutTv.setVisibility(View.GONE);
				}
				
				//特卖商品显示原价
				subPiceTv.getPaint().setAntiAlias(true);//抗锯齿
				// The strike-through flag is ORed into the existing paint flags, so repeating it
				// on each bind keeps the other flags and changes nothing more.
				subPiceTv.getPaint().setFlags(subPiceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//删除线
				long activity_start_time = item.getActivity_start_time();
				long activity_end_time = item.getActivity_end_time();
				
				// The original price appears only when positive; zero or a negative value hides
				// it.
				if (item.getShop_sale_price() > 0) {
					subPiceTv.setText(PriceFormatter.formatRmbSmart(mContext, item.getShop_sale_price()));
					subPiceTv.setVisibility(View.VISIBLE);
				} else {
					subPiceTv.setVisibility(View.GONE);
				}
				
				// An empty or "0" fra_id means there is no full-reduction offer: the button is
				// hidden and descTv is made visible so the activity-time check below can run.
				// Otherwise the button replaces descTv.
				if (TextUtils.isEmpty(item.getFra_id())
						|| "0".equals(item.getFra_id())) {
					helper.setGone(R.id.bt_single_fra_explain, false);
					descTv.setVisibility(View.VISIBLE);
				} else {
					
					Button fra_explain = (MUIRoundButton) helper.getView(R.id.bt_single_fra_explain);
					fra_explain.setVisibility(View.VISIBLE);
					
					
					descTv.setVisibility(View.GONE);
					// The stored amount is divided by 100. For example, 2000 gives 20.0, which is
					// whole, so with a critical number of 3 the label reads 满3件减20 rather than the
					// 20.0 a double would print.
					double reduction = item.getFra_preferential_price() / 100;
					long wholeReduction = (long) reduction;
					if (wholeReduction == reduction) {
						fra_explain.setText(StringUtils.localize("满" + item.getFra_critical_num()
								+ "件减" + wholeReduction));
					} else {
						fra_explain.setText(StringUtils.localize("满" + item.getFra_critical_num()
								+ "件减" + reduction));
					}
				}
				
				// The limit label, such as 限购2件, is shown only when is_restrict is 1.
				if (item.getIs_restrict() == 1) {
					helper.setText(R.id.bt_single_show_restriction, "限购" + item.getRestrict_num() + "件");
					helper.setGone(R.id.bt_single_show_restriction, true);
				} else {
					helper.setGone(R.id.bt_single_show_restriction, false);
				}
				
				// This check depends on the visibility set in the fra branch above, so that branch
				// must run first. A row with a reduction offer never shows the activity time.
				if (descTv.getVisibility() == View.VISIBLE) {
					// Both times must be positive and the end must be later than the start;
					// otherwise the description is hidden.
					if (activity_start_time > 0
							&& activity_end_time > 0
							&& activity_end_time > activity_start_time) {
						
						descTv.setText("活动时间:" + PriceFormatter.formatRelativeTime(activity_start_time)
								+ "~" + PriceFormatter.formatRelativeTime(activity_end_time));
						descTv.setVisibility(View.VISIBLE);
					} else {
						descTv.setVisibility(View.GONE);
					}
				}
			} else {
				helper.setGone(R.id.rl_single_style_container, false);
				helper.setGone(R.id.ll_more_style_container, true);
				
				newIv = helper.getView(R.id.iv_new);
				activityIv = helper.getView(R.id.iv_activity);
				avaterIv = helper.getView(R.id.iv_avater);
				sellOutTv = helper.getView(R.id.tv_sell_out);
				nameTv = helper.getView(R.id.tv_name);
				priceTv = helper.getView(R.id.tv_price);
				
				if (item.getIs_sell_out() == 1) {
					sellOutTv.setVisibility(View.VISIBLE);
				} else {
					sellOutTv.setVisibility(View.GONE);
				}
				if (TextUtils.isEmpty(item.getFra_id())
						|| "0".equals(item.getFra_id())) {
					helper.setGone(R.id.bt_fra_explain, false);
				} else {
					
					Button fra_explain = (MUIRoundButton) helper.getView(R.id.bt_fra_explain);
					fra_explain.setVisibility(View.VISIBLE);
					double reduction = item.getFra_preferential_price() / 100;
					long wholeReduction = (long) reduction;
					if (wholeReduction == reduction) {
						fra_explain.setText(StringUtils.localize("满" + item.getFra_critical_num()
								+ "件减" + wholeReduction));
					} else {
						fra_explain.setText(StringUtils.localize("满" + item.getFra_critical_num()
								+ "件减" + reduction));
					}
				}
				if (item.getIs_restrict() == 1) {
					helper.setText(R.id.bt_show_restriction, "限购" + item.getRestrict_num() + "件");
					helper.setGone(R.id.bt_show_restriction, true);
				} else {
					helper.setGone(R.id.bt_show_restriction, false);
				}
			}
			
			
			// These views were chosen by the style branch above, so this shared code fills only
			// the visible container.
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
			
			// Cleared first so an empty name leaves no text from a recycled row.
			nameTv.setText("");
			if (!TextUtils.isEmpty(item.getName())) {
				nameTv.setText(item.getName());
			}

			priceTv.setText(PriceFormatter.formatRmbSmart(mContext, item.getSale_price()));
			
		}
		
	}
	
	/**
	 * 设置是否是单个商品样式
	 *
	 * @param singleGoodsStyle
	 */
	public void setSingleStyle(boolean singleGoodsStyle) {
		this.singleStyle = singleGoodsStyle;
	}
}
