/*
 * Shows a grouped bank list in which header rows and bank rows are separate item types, each with
 * its own layout. Every row is bound through bindItem, which switches on the holder's view type.
 * Header rows are registered with FullSpanUtil both when the adapter attaches to the RecyclerView
 * and each time a row attaches to the window, so headers can take the full width. Both attach
 * overloads go through attachPinnedHolder.
 */
package com.jalrero.megao.module.distribution.searchbank;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxBankBean;
import com.jalrero.megao.module.brandlist.StickyAdapter;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.util.List;

/**
 * << 支持分组的Adapter >>
 */
public class SelectBankAdapter extends BaseMultiItemQuickAdapter {
    StickyAdapter.OnHeaderClickListener positionListener;

    public SelectBankAdapter( List data) {
        super(data);
        // Each addItemType call maps a view type to a row layout. Items report their own type, so
        // a header bean gets the sticky header layout and a data bean gets the bank row.
        addItemType(RxBankBean.TYPE_HEADER, R.layout.sticky_rcy_item_header);
        addItemType(RxBankBean.TYPE_DATA, R.layout.item_bank_list);
    }

    // Rows are BaseMegaoViewHolders, as convert and attachPinnedHolder expect.
    @Override
    protected BaseViewHolder createBaseViewHolder(android.view.View view) {
        return new BaseMegaoViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        bindItem((BaseMegaoViewHolder) holder, (RxBankBean) o);
    }

    protected void bindItem(BaseMegaoViewHolder holder, RxBankBean category) {
        // A view type other than these two binds nothing.
        switch (holder.getItemViewType()) {
            //header
            case RxBankBean.TYPE_HEADER:
                // The header label comes from the bean's pinnedHeaderName field, not from its
                // name.
                holder.setTextSafe(R.id.headerText, (CharSequence) category.pinnedHeaderName);
                break;
            //item
            case RxBankBean.TYPE_DATA:
                holder.setTextSafe(R.id.tv_bank_name, (CharSequence) category.getName());
                holder.loadDraweeResized(R.id.sdv, category.getLogo_url(),40,40);
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The header type is registered with the RecyclerView here, after the parent has set
        // itself up.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, RxBankBean.TYPE_HEADER);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // This cast is safe only because createBaseViewHolder makes every holder a
        // BaseMegaoViewHolder.
        attachPinnedHolder((BaseMegaoViewHolder) holder);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        attachPinnedHolder((BaseMegaoViewHolder) holder);
    }

    public void attachPinnedHolder(BaseMegaoViewHolder holder) {
        // The parent's attach handling runs before FullSpanUtil.
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, RxBankBean.TYPE_HEADER);
    }

    public void setPositionListener(StickyAdapter.OnHeaderClickListener positionListener) {
        this.positionListener = positionListener;
    }

    public interface BankPositionListener {
        void onPositionChanged(int position);
    }
}
