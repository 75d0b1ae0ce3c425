/*
 * Renders collected brands as list rows, filling each row with an RxBrandBean's image, description
 * and name. It registers iv_cancel as a clickable child, so clicks on it reach the host's
 * item-child-click listener.
 */
package com.jalrero.megao.module.collect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.util.ImageLoader;
import com.jalrero.megao.bean.rx.RxBrandBean;

import java.util.List;

public class CollectBrandRvAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertBrand(helper, (RxBrandBean) item);
    }

    public CollectBrandRvAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so its layout params apply to the row.
        return mLayoutInflater.inflate(layoutResId, parent,false);
    }
    protected void convertBrand(BaseViewHolder helper, RxBrandBean bean){
        // loadImage takes its two size arguments as strings, so the numbers are converted here.
        ImageLoader.getInstance().loadImage((SimpleDraweeView) helper.getView(R.id.sdv), bean.getBrand_img(), String.valueOf(200), String.valueOf(250));
        ((TextView) helper.getView(R.id.tv_brand_describe)).setText(bean.getApp_describe());
        ((TextView) helper.getView(R.id.tv_brand)).setText(bean.getBrand_name());
        helper.addOnClickListener(R.id.iv_cancel);
    }
}
