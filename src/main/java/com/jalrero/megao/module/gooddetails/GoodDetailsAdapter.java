/*
 * Adapts good-detail beans to a multi-type RecyclerView list. Item type 1 uses a sticky header
 * layout, and types 2 and 3 share one list-item layout. Type 1 rows are set to span the full width
 * twice: once when the adapter attaches to its RecyclerView, and again as each holder attaches to
 * the window.
 */
package com.jalrero.megao.module.goodDetails;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxGoodDetailsBean;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.util.List;

/**
 * Describe: <p>  商品详情adapter >
 */

public class GoodDetailsAdapter extends BaseMultiItemQuickAdapter<RxGoodDetailsBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, RxGoodDetailsBean item) {
        convertItem(helper, item);
    }

    public GoodDetailsAdapter(List data) {
        super(data);

        addItemType(1, R.layout.sticky_rcy_item_header);
        addItemType(2, R.layout.rv_breand_list_item);
        addItemType(3, R.layout.rv_breand_list_item);
    }


    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the view itself; the parent is still
        // passed so the layout root's params apply.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 1);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Staggered grids read the span per item, so full span is set on each holder as it
        // appears.
        FullSpanUtil.onViewAttachedToWindow(holder, this, 1);
    }


    protected void convertItem(BaseViewHolder holder, RxGoodDetailsBean item) {

        switch (holder.getItemViewType()) {

            case 1:
                break;
            case 2:
                break;

            case 3:

                break;


        }

    }
}
