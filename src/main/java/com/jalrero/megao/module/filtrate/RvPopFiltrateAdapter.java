/*
 * Shows a two-level expandable filter list in one adapter. Rows of view type 0 are
 * RxFiltrateOneBean groups and rows of type 1 are RxFiltrateTwoBean children, each with its own
 * layout registered in the constructor. Tapping a group row calls the base adapter's expand or
 * collapse at that row, which shows or hides its child rows. The arrow icon is chosen from
 * isExpanded on each bind.
 */
package com.jalrero.megao.module.filtrate;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxFiltrateOneBean;
import com.jalrero.megao.bean.rx.RxFiltrateTwoBean;

import java.util.List;

/**
 * Description : 筛选 一级 + 二级 可展开列表
 */
public class RvPopFiltrateAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These values have to match what each item's getItemType returns, because they pick both the
     * layout and the cast in bindItem.
     */
    public static final int LEVEL_0_TYPE = 0;
    public static final int LEVEL_1_TYPE = 1;

    public RvPopFiltrateAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(LEVEL_0_TYPE, R.layout.item_pop_filtrate_one);
        addItemType(LEVEL_1_TYPE, R.layout.item_pop_filtrate_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        bindItem(helper, item);
    }

    protected void bindItem(final BaseViewHolder holder, MultiItemEntity item) {
        Log.i(TAG, "convert: " + item.getItemType());
        // The item is cast by the holder's view type, so an item reporting type 0 must be an
        // RxFiltrateOneBean and type 1 an RxFiltrateTwoBean.
        switch (holder.getItemViewType()) {
            case LEVEL_0_TYPE:
                final RxFiltrateOneBean one = (RxFiltrateOneBean) item;
                Log.i("TYPE_LEVEL_0", "convert: " + one.getName());
                holder.setText(R.id.tv_toolbar_title, one.getName())
                        .setImageResource(R.id.iv, one.isExpanded() ? R.mipmap.ic_black_down : R.mipmap.ic_black_right);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens, not when the row is bound,
                        // because expanding or collapsing earlier groups shifts later rows.
                        int pos = holder.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        // isExpanded is read from the bean at tap time, so the toggle follows the
                        // group's current state.
                        if (one.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case LEVEL_1_TYPE:
                final RxFiltrateTwoBean two = (RxFiltrateTwoBean) item;
                holder.setText(R.id.tv_toolbar_title, two.getName());
                break;
            // Item types that are not registered bind nothing.
            default:
                break;
        }
    }
}
