/*
 * Renders collected pages as list rows, filling each row with an RxCollectPageBean's image, name
 * and add time. It registers iv_like as a clickable child, so CollectPageActivity's
 * onItemChildClick receives taps on it.
 */
package com.jalrero.megao.module.collect;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.util.ImageLoader;
import com.jalrero.megao.bean.rx.RxCollectPageBean;

import java.util.List;

public class CollectPageRvAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // convert receives untyped items, so the data list must contain only RxCollectPageBean or
        // this cast throws.
        convertPage(helper, (RxCollectPageBean) item);
    }

    public CollectPageRvAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // its layout params apply.
        return mLayoutInflater.inflate(layoutResId, parent,false);
    }

    protected void convertPage(BaseViewHolder helper, RxCollectPageBean bean){
        ImageLoader.getInstance().loadImage((SimpleDraweeView) helper.getView(R.id.sdv), bean.getPage_img(), String.valueOf(200), String.valueOf(250));
        ((TextView) helper.getView(R.id.tv_name)).setText(bean.getPage_name());
        ((TextView) helper.getView(R.id.tv_time)).setText(bean.getAdd_time());
        ((TextView) helper.getView(R.id.tv_name)).setText(bean.getPage_name());
        // Without this registration, taps on iv_like would not reach the activity's
        // item-child-click handler.
        helper.addOnClickListener(R.id.iv_like);
    }
}
