/*
 * Multi-type list adapter for the brand list. Each row is a letter header, a brand name, or a
 * single head row that holds a nested four-column grid of recommended brands. When attached,
 * header rows are made to span the full width in grid layouts. The head row reads its
 * recommendations from the response bean passed to the constructor, not from its own item.
 */
package com.jalrero.megao.module.brandlist;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxNewBrandListBean;
import com.jalrero.megao.utils.Navigator;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.util.List;

public class StickyAdapter extends BaseMultiItemQuickAdapter<RxNewBrandListBean.RxBrandLetter, BaseMegaoViewHolder> {

    OnHeaderClickListener headerClickListener;
    /**
     * The whole response bean; only its recommend_list is read here, for the head row.
     */
    RxNewBrandListBean bean;

    public StickyAdapter(List<RxNewBrandListBean.RxBrandLetter> data, RxNewBrandListBean bean) {
        super(data);

        addItemType(RxNewBrandListBean.RxBrandLetter.TYPE_HEADER, R.layout.sticky_rcy_item_header);
        addItemType(RxNewBrandListBean.RxBrandLetter.TYPE_DATA, R.layout.item_breand_list);
        addItemType(RxNewBrandListBean.RxBrandLetter.TYPE_HEAD_IMG, R.layout.head_brand_list);
        this.bean = bean;
    }

    @Override
    protected void convert(BaseMegaoViewHolder helper, RxNewBrandListBean.RxBrandLetter item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseMegaoViewHolder holder, RxNewBrandListBean.RxBrandLetter item) {
        // Switches on the holder's view type, which follows the item type set when the list was
        // built; any other type binds nothing.
        switch (holder.getItemViewType()) {
            case RxNewBrandListBean.RxBrandLetter.TYPE_HEADER: {
                holder.setTextSafe(R.id.headerText, item.pinnedHeaderName);
                break;
            }
            case RxNewBrandListBean.RxBrandLetter.TYPE_DATA: {
                holder.setTextSafe(R.id.tv_bread_name, item.getBrandname());
                break;
            }
            case RxNewBrandListBean.RxBrandLetter.TYPE_HEAD_IMG: {
                holder.setGoneFlag(R.id.ll_head, EmptyUtils.isNotEmpty(bean.recommend_list));
                RecyclerView rcv = holder.getView(R.id.rv);
                // A new grid adapter and layout manager are created every time the head row is
                // bound, for example when it scrolls back into view.
                BrandHeadRvAdapter mAdapter = new BrandHeadRvAdapter(R.layout.item_head_brand_list, bean.recommend_list);
                rcv.setLayoutManager(new GridLayoutManager(mContext, 4));
                rcv.setAdapter(mAdapter);
                // Tapping a recommended logo opens that brand by its id; the two false flags are
                // passed on to Navigator as they are.
                mAdapter.setOnItemClickListener((adapter, view, position) -> {
                    Navigator.toBrand(mContext, ((RxNewBrandListBean.RxBrandLetter) adapter.getData().get(position)).getBrandid(), false, false);
                });

                break;
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseMegaoViewHolder holder) {
        attachPinnedHeader(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registers TYPE_HEADER with FullSpanUtil so that header rows take the whole row width
        // when the layout manager is a grid.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, RxNewBrandListBean.RxBrandLetter.TYPE_HEADER);
    }

    public void attachPinnedHeader(BaseMegaoViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Runs after the base attach handling, so header rows also get a full-span layout when
        // they are attached.
        FullSpanUtil.onViewAttachedToWindow(holder, this, RxNewBrandListBean.RxBrandLetter.TYPE_HEADER);
    }

    public void setHeaderClickListener(OnHeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(int headerPos);
    }
}
