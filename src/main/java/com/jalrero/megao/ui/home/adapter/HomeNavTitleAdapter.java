/*
 * Shows a row of navigation titles in a vlayout SingleLayoutHelper section. Tapping a title routes
 * by its skip_type to a service description or a shop page.
 */
package com.jalrero.megao.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.jalrero.megao.R;
import com.jalrero.megao.base.delegateadapter.BaseQuickDelegateAdapter;
import com.jalrero.megao.entity.home.ApiHomeNavBean;
import com.jalrero.megao.image.RouteNavigator;


import java.util.List;

public class HomeNavTitleAdapter extends BaseQuickDelegateAdapter<ApiHomeNavBean.ApiHomeNavDetailItem,HomeNavTitleAdapter.viewHolder> {
	
	public HomeNavTitleAdapter(Context context, List<ApiHomeNavBean.ApiHomeNavDetailItem> datas) {
		super(context,new SingleLayoutHelper(),R.layout.item_home_nav_title,viewHolder.class,datas);
	}
	
	@Override
	public void onBindViewHolder(@NonNull @NotNull viewHolder viewHolder, int i) {
		
		// Guards against a position outside the current list.
		if (datas == null || i >= datas.size()) {
			return;
		}
		
		ApiHomeNavBean.ApiHomeNavDetailItem item = datas.get(i);
		viewHolder.titleView.setText(item.title);
		// Dividers separate neighbouring titles, so the last title has none. With three titles,
		// positions 0 and 1 show a divider and position 2 does not.
		if (i != datas.size() - 1) {
			viewHolder.divider.setVisibility(View.VISIBLE);
		} else {
			viewHolder.divider.setVisibility(View.GONE);
		}
		// The listener is replaced on every bind so it captures the current item, not the one a
		// recycled holder last showed.
		viewHolder.titleView.setOnClickListener(view -> {
			String skip_type = item.skip_type;
			if (skip_type == null) {
				return;
			}
			// Only "1" and "2" act; a null or any other skip_type makes the tap do nothing.
			switch (skip_type) {
				case "1":
					RouteNavigator.getInstance().openServiceDescription(item);
					break;
				case "2":
					RouteNavigator.getInstance().openShopMainIndexJumpBack(item.link_shop_page_id, item.title, false);
					break;
			}
			
		});
	}
	
	public static class viewHolder extends RecyclerView.ViewHolder {
		TextView titleView;
		View divider;
		
		public viewHolder(@NonNull @NotNull View itemView) {
			super(itemView);
			divider = itemView.findViewById(R.id.divider_nav);
			titleView = itemView.findViewById(R.id.tv_nav_title);
		}
	}
}
