/*
 * Binds each row of a goods list to a thumbnail: each item is cast to RxSelectEvaluateGoods, and
 * its goods_thumb image is loaded into the R.id.sdv view through the shared ImageLoader.
 */
package com.jalrero.megao.module.order.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxSelectEvaluateGoods;
import com.jalrero.megao.utils.ImageLoader;

import java.util.List;

public class SelectEvaluateGoodsAdapter extends BaseQuickAdapter {

    public SelectEvaluateGoodsAdapter(int layoutId, List data) {
        super(layoutId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Any item that is not an RxSelectEvaluateGoods makes this cast throw, so the list must
        // hold only that type.
        RxSelectEvaluateGoods goods = (RxSelectEvaluateGoods) item;
        loadGoodsThumb(helper, goods);
    }

    protected void loadGoodsThumb(BaseViewHolder helper, RxSelectEvaluateGoods goods) {
        // Width and height are both half the screen width, passed as strings; for a
        // 1080-pixel-wide screen each is "540".
        ImageLoader.getInstance().loadImage((SimpleDraweeView) helper.getView(R.id.sdv),
                goods.getGoods_thumb(),
                String.valueOf(MyApplication.screenWidth / 2),
                String.valueOf(MyApplication.screenWidth / 2));
    }

}
