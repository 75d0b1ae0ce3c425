/*
 * Shows filter groups, where each row is a title with its own nested list of options built by
 * RvFiltrateTwoAdapter. A group's is_select_filtrate flag decides whether the row looks expanded
 * and whether its options are visible. Tapping an option rewrites the is_find_select flags in that
 * group's find_list so that at most one option stays selected. It then refreshes the nested list
 * and reports the outer and inner positions through OnFindItemClickListener, which must be set
 * with setListener before any option is tapped.
 */
package com.jalrero.megao.module.filtrate;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseAdapter;
import com.jalrero.megao.bean.rx.RxFiltrateListBean;

import java.util.List;

/**
 * 筛选列表的Adapter
 */
public class RvFiltrateListAdapter extends BaseAdapter<RxFiltrateListBean.FiltrateListBean, BaseViewHolder> {

	/**
	 * Receives option taps; it is set through setListener.
	 */
	OnFindItemClickListener listener;

	public RvFiltrateListAdapter(@LayoutRes int layoutResId, @Nullable List<RxFiltrateListBean.FiltrateListBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, RxFiltrateListBean.FiltrateListBean item) {
		bindFiltrate(helper, item);
	}

	protected void bindFiltrate(BaseViewHolder helper, RxFiltrateListBean.FiltrateListBean filtrateItem) {
		helper.setText(R.id.tv_title, filtrateItem.getName());
		RecyclerView second = helper.getView(R.id.rv_two);
		// A new nested adapter is built on every bind around the group's own find_list, so option
		// flags changed below live in the bean and survive rebinding.
		RvFiltrateTwoAdapter secondAdapter = new RvFiltrateTwoAdapter(R.layout.item_pop_filtrate_two, filtrateItem.getFind_list());
		second.setLayoutManager(new LinearLayoutManager(mContext));
		second.setAdapter(secondAdapter);
		// Expanded groups get the f4f4f4 background, a down arrow and a visible option list;
		// collapsed groups are white, point right and hide the list.
		if (filtrateItem.is_select_filtrate()) {
			((LinearLayout) helper.getView(R.id.ll)).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f4f4f4));
			helper.setImageResource(R.id.iv, R.mipmap.ic_black_down);
			second.setVisibility(View.VISIBLE);
		} else {
			((LinearLayout) helper.getView(R.id.ll)).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
			helper.setImageResource(R.id.iv, R.mipmap.ic_black_right);
			second.setVisibility(View.GONE);
		}
		//第二层的item的点击
		secondAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				final List<RxFiltrateListBean.FiltrateListBean.FindListBean> otherFind = adapter.getData();
				// Tapping an already selected option clears every flag in the group, so it toggles
				// off; with options 0..2 and option 1 selected, tapping 1 leaves none selected.
				if (otherFind.get(position).is_find_select()) {
					for (int i = 0; i < otherFind.size(); i++) {
						filtrateItem.getFind_list().get(i).setIs_find_select(false);
						if (i == position) {
							filtrateItem.getFind_list().get(position).setIs_find_select(false);
						}
					}
					secondAdapter.notifyDataSetChanged();
				} else {
					// Otherwise every flag is cleared and only the tapped one is set; with option
					// 1 selected, tapping 2 leaves only option 2 selected.
					for (int i = 0; i < otherFind.size(); i++) {
						filtrateItem.getFind_list().get(i).setIs_find_select(false);
						if (i == position) {
							filtrateItem.getFind_list().get(position).setIs_find_select(true);
						}
					}
					secondAdapter.notifyDataSetChanged();
				}
				// The outer index passed is this row's layout position minus one; the inner index
				// is the tapped option's position.
				listener.onFindItemClick(helper.getLayoutPosition() - 1, position);
			}
		});
	}

	public void setListener(OnFindItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * 第二层的点击事件回调
	 */
	public interface OnFindItemClickListener {
		void onFindItemClick(int position, int findPosition);
	}

}
