/*
 * Binds each first-level filter group: its name, plus a nested RecyclerView that lists the group's
 * find_list entries through a fresh RvFiltrateTwoMegaoAdapter. The group's is_select_filtrate flag
 * picks the expanded or collapsed look. A tap inside the nested list keeps at most one entry of
 * that group selected. The tap is then reported through OnFindSelectListener, which must be set
 * before any child item is tapped.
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
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxFiltrateListBean;

import java.util.List;

/**
 * Description : 类目 + 二级列表
 */
public class RvFiltrateListMegaoAdapter extends BaseMegaoAdapter<RxFiltrateListBean.FiltrateListBean, BaseMegaoViewHolder> {
    public RvFiltrateListMegaoAdapter(@LayoutRes int layoutResId, @Nullable List<RxFiltrateListBean.FiltrateListBean> data
    ) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseMegaoViewHolder helper, RxFiltrateListBean.FiltrateListBean item) {
        // 一级类目 二级筛选
        bindFiltrateList(helper, item);
    }

    /**
     * 子类目 - 筛选
     */
    protected void bindFiltrateList(final BaseMegaoViewHolder holder, final RxFiltrateListBean.FiltrateListBean item) {

        holder.setTextSafe(R.id.tv_toolbar_title, item.getName());

        // 二级子类目 筛选项
        RecyclerView rv_two = (RecyclerView) holder.getView(R.id.rv_two);
        // A new child adapter is built on every bind, so a recycled row always shows the current
        // group's entries and its own click handler.
        final RvFiltrateTwoMegaoAdapter twoAdapter = new RvFiltrateTwoMegaoAdapter(R.layout.item_pop_filtrate_two, item.getFind_list());
        rv_two.setLayoutManager(new LinearLayoutManager(mContext));
        rv_two.setAdapter(twoAdapter);

        // The expanded and collapsed branches each set the background, the arrow icon and the
        // nested list's visibility, so recycled rows are fully reset.
        if (item.is_select_filtrate()) {
            LinearLayout ll = (LinearLayout) holder.getView(R.id.ll);
            ll.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f4f4f4));
            holder.setImageResource(R.id.iv, R.mipmap.ic_black_down);
            rv_two.setVisibility(View.VISIBLE);
        } else {
            LinearLayout ll = (LinearLayout) holder.getView(R.id.ll);
            ll.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
            holder.setImageResource(R.id.iv, R.mipmap.ic_black_right);
            rv_two.setVisibility(View.GONE);
        }

        // Tapping an entry that is already selected clears every entry in the group. Tapping an
        // unselected one clears all entries and then selects it. Example: with entry 2 selected,
        // tapping entry 1 leaves only entry 1 selected, while tapping entry 2 leaves none
        // selected.
        twoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This list is the one passed to the child adapter, so it is the group's
                // find_list.
                List<RxFiltrateListBean.FiltrateListBean.FindListBean> mDatas = adapter.getData();
                if (mDatas.get(position).is_find_select()) {
                    for (int i = 0; i < mDatas.size(); i++) {
                        item.getFind_list().get(i).setIs_find_select(false);
                        if (i == position) {
                            item.getFind_list().get(position).setIs_find_select(false);
                        }
                    }
                    twoAdapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < mDatas.size(); i++) {
                        item.getFind_list().get(i).setIs_find_select(false);
                        if (i == position) {
                            item.getFind_list().get(position).setIs_find_select(true);
                        }
                    }
                    twoAdapter.notifyDataSetChanged();
                }
                // The group index is the row's layout position minus one, so a group at layout
                // position 3 is reported as 2. The child position is passed unchanged.
                findSelectListener.onFindSelected(holder.getLayoutPosition() - 1, position);
            }
        });
    }

    /**
     * Invoked from the nested list's click handler. It is not checked for null before the call.
     */
    OnFindSelectListener findSelectListener;

    public void setFindSelectListener(OnFindSelectListener findSelectListener) {
        this.findSelectListener = findSelectListener;
    }

    /**
     * groupPosition is the parent row's layout position minus one, and position is the index
     * inside that group's find_list.
     */
    public interface OnFindSelectListener {
        void onFindSelected(int groupPosition, int position);
    }
}
