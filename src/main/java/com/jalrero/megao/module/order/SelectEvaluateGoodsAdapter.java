/*
 * Shows each evaluable good as a thumbnail in the selection grid; convert passes every bound item
 * to bindGoods, which loads the good's thumbnail URL into the cell's drawee view.
 */
package com.jalrero.megao.module.order;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.util.ImageLoader;
import com.jalrero.megao.bean.rx.RxSelectEvaluateGoods;

import java.util.List;

public class SelectEvaluateGoodsAdapter extends BaseQuickAdapter<RxSelectEvaluateGoods, BaseViewHolder> {

    public SelectEvaluateGoodsAdapter(int item, List<RxSelectEvaluateGoods> data) {
        super(item, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the cell to its
        // parent.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RxSelectEvaluateGoods rxSelectEvaluateGoods) {
        bindGoods(baseViewHolder, rxSelectEvaluateGoods);
    }

    // Two columns, so each image is half the screen width
    protected void bindGoods(BaseViewHolder helper, RxSelectEvaluateGoods item) {
        // The integer division drops any remainder, e.g. a screenWidth of 1081 gives 540, and both
        // sizes are passed to loadImage as strings.
        ImageLoader.getInstance().loadImage((SimpleDraweeView) helper.getView(R.id.sdv), item.getGoods_thumb(),String.valueOf(MyApplication.screenWidth/2), String.valueOf(MyApplication.screenWidth/2));
    }
}
