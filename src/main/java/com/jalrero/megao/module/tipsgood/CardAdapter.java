/*
 * Shows daily goods as cards in a RecyclerView. Each inflated item view is first passed, with its
 * parent, to one shared CardLayoutHelper. On every bind the helper receives the view, its layout
 * position and the current item count before the main image, three attribute images and two text
 * lines are filled from a RxPerfectGoodsBean.
 */
package com.jalrero.megao.module.tipsgood;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxPerfectGoodsBean;
import com.jalrero.megao.weiget.rvCard.CardLayoutHelper;

import java.util.List;

public class CardAdapter extends BaseQuickAdapter<RxPerfectGoodsBean, BaseMegaoViewHolder> {

    /**
     * One helper instance serves every item view this adapter creates and binds.
     */
    private CardLayoutHelper cardHelper = new CardLayoutHelper();

    public CardAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseMegaoViewHolder holder, RxPerfectGoodsBean item) {
        // convert requires the holders to be BaseMegaoViewHolder; any other holder type throws.
        bindCard(holder, item);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Inflating with attachToRoot false returns the item view itself, so the helper can work
        // on it before RecyclerView attaches it to parent.
        View itemView = mLayoutInflater.inflate(layoutResId, parent, false);
        cardHelper.onCreateItemView(parent, itemView);
        return itemView;
    }

    protected void bindCard(BaseMegaoViewHolder holder, RxPerfectGoodsBean bean) {
        // Runs on every bind, including rebinds of recycled views, and before the content is set;
        // it gets getItemCount() each time rather than a stored size.
        cardHelper.onBindItemView(holder.getConvertView(), holder.getLayoutPosition(), getItemCount());

        holder.loadDraweeResized(R.id.sdv, bean.getGoods_img(), 750, 1055);
        holder.loadDraweeResized(R.id.sdv1, bean.getAttr_img_1(), 203, 203);
        holder.loadDraweeResized(R.id.sdv2, bean.getAttr_img_2(), 203, 203);
        holder.loadDraweeResized(R.id.sdv3, bean.getAttr_img_3(), 203, 203);

        ((TextView) holder.getView(R.id.tv1)).setText(bean.getText_1());
        ((TextView) holder.getView(R.id.tv2)).setText(bean.getText_2());
    }

}
