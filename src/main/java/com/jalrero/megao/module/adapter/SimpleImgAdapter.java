/*
 * Shows a list of image strings, one per row. convert passes each string to loadImage, which finds
 * the sdv view and has ImageLoader2 load the image at a fixed square size.
 */
package com.jalrero.megao.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.utils.ImageLoader2;

import java.util.List;

/**
 * 简单图片适配
 */

public class SimpleImgAdapter extends BaseQuickAdapter<String, BaseMegaoViewHolder> {


    public SimpleImgAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SimpleImgAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseMegaoViewHolder helper, String item) {
        loadImage(helper,item);
    }


    protected void loadImage(BaseMegaoViewHolder holder, String image){
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.sdv);
        // The requested size is a third of the screen width in both directions, using integer
        // division. A 1080 px screen gives 360 by 360.
        ImageLoader2.getInstance().loadImage(simpleDraweeView, image, MyApplication.screenWidth / 3, MyApplication.screenWidth / 3);

    }
}
