/*
 * A multi-type list adapter. Type 1 rows use the sticky header layout and types 2 and 3 share the
 * list row layout. FullSpanUtil, called when the adapter attaches and when each holder attaches,
 * makes type 1 rows span the full width of grid layouts. convert casts every item to
 * RxGoodDetailsBean and passes it to convertDetails, which switches on the row's view type.
 */
package com.jalrero.megao.module.gooddetails.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxGoodDetailsBean;

import java.util.List;

public class GoodDetailsAdapter extends BaseMultiItemQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertDetails(helper, (RxGoodDetailsBean) item);

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Routes the RecyclerView.ViewHolder overload to the BaseViewHolder overload, so the
        // full-span step also runs for this entry point.
        onViewAttachedToWindow((BaseViewHolder) holder);
    }

    public GoodDetailsAdapter(List data) {
        super(data);
        addItemType(1, R.layout.sticky_rcy_item_header);
        addItemType(2, R.layout.item_breand_list);
        addItemType(3, R.layout.item_breand_list);
    }

    /**
     * Inflates with attachToRoot false; the RecyclerView adds the row itself.
     */
    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Passes view type 1 so that header rows take every column.
        com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 1);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil.onViewAttachedToWindow(holder, this, 1);
    }

    /**
     * The view type comes from the mapping registered in the constructor: 1, 2 or 3.
     */
    protected void convertDetails(BaseViewHolder helper, RxGoodDetailsBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                break;
            case 2:

                break;
            case 3:
                break;

        }
    }
}
