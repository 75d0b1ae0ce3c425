/*
 * Renders filter groups, each as a titled three-column grid of selectable items held in a nested
 * GoodsFilterItemAdapter. Selection is toggled on the GoodsFilterItem objects themselves, so it
 * survives collapsing, expanding and rebinding. Groups with more than six items start collapsed to
 * their first six and are expanded or collapsed with the arrow icon.
 */
package com.jalrero.megao.ui.home.shop.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.goods.GoodsFilterColumn;
import com.jalrero.megao.entity.goods.GoodsFilterItem;

public class GoodsFilterColumnAdapter extends BaseQuickAdapter<GoodsFilterColumn, BaseViewHolder> {

    public GoodsFilterColumnAdapter() {
        super(R.layout.item_goods_filter_column, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsFilterColumn column) {
        if (column == null) {
            return;
        }

        helper.setText(R.id.tv_title, column.getName());

        final RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // The nested layout manager and adapter are created once per view holder and reused on
        // later binds, so the item click listener below is attached only once per holder.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
        if (recyclerView.getAdapter() == null) {
            final GoodsFilterItemAdapter itemAdapter = new GoodsFilterItemAdapter();
            recyclerView.setAdapter(itemAdapter);
            itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads from the adapter's current data, which may be a subList view. subList
                    // shares its elements with the column's list, so the toggle changes the same
                    // objects.
                    GoodsFilterItem item = (GoodsFilterItem) adapter.getData().get(position);
                    item.setSelected(!item.isSelected());
                    itemAdapter.notifyItemChanged(position);
                }
            });
        }

        final ImageView moreIcon = helper.getView(R.id.iv_more);
        moreIcon.setImageResource(R.drawable.ic_down);
        // A tag of 0 means collapsed and 1 means expanded. Every bind resets the row to collapsed
        // with the down arrow.
        moreIcon.setTag(0);

        final GoodsFilterItemAdapter itemAdapter = (GoodsFilterItemAdapter) recyclerView.getAdapter();
        if (column.getList().size() > 6) {
            moreIcon.setVisibility(View.VISIBLE);
            // Collapsed state: a column of 10 items shows only items 0 to 5.
            itemAdapter.setNewData(column.getList().subList(0, 6));
            moreIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // (tag + 1) % 2 flips 0 to 1 and 1 to 0. A tag of 1 shows the full list with
                    // the up arrow; 0 goes back to the first six.
                    moreIcon.setTag((((int) moreIcon.getTag()) + 1) % 2);
                    if ((int) moreIcon.getTag() == 1) {
                        moreIcon.setImageResource(R.drawable.ic_up);
                        itemAdapter.setNewData(column.getList());
                    } else {
                        moreIcon.setImageResource(R.drawable.ic_down);
                        if (column.getList().size() > 6) {
                            itemAdapter.setNewData(column.getList().subList(0, 6));
                        } else {
                            itemAdapter.setNewData(column.getList());
                        }
                    }
                }
            });
        } else {
            // With six or fewer items, the whole list is shown and the toggle icon is hidden.
            itemAdapter.setNewData(column.getList());
            moreIcon.setVisibility(View.GONE);
        }
    }
}
