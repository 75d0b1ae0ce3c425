/*
 * Binds favorite-article rows. convert casts each item to FavoritesList and bindItem sets the
 * image, the name and the part of the add time before its first space. Share and cancel are
 * registered as child clicks for the hosting view to handle.
 */
package com.jalrero.megao.module.collect.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxBrandOrPageOrGoodBean;
import com.jalrero.megao.utils.ImageLoader2;

import java.util.List;

public class CollectPageRvAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (RxBrandOrPageOrGoodBean.FavoritesList) item);
    }


    public CollectPageRvAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }


    @Override
    protected View getItemView(int layoutId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutId, parent, false);
    }

    protected void bindItem(BaseViewHolder helper, RxBrandOrPageOrGoodBean.FavoritesList favoritesList) {

        helper.addOnClickListener(R.id.tv_share);
        helper.addOnClickListener(R.id.tv_cancel);
        SimpleDraweeView sdv = helper.getView(R.id.sdv);
        ImageLoader2.getInstance().loadImage(sdv, favoritesList.getArticle_img());
        helper.setText(R.id.tv_name, favoritesList.getArticle_name());
        // Only the text before the first space is kept, so "a b" shows "a". A value with no space
        // is shown whole.
        helper.setText(R.id.tv_time, favoritesList.getAdd_time().split(" ")[0]);
    }
}
