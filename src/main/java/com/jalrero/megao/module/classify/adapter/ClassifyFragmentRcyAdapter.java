/*
 * Binds RxGoodBean products into grid cells: image, brand, name, formatted price, and a heart
 * icon. The heart icon's state comes from is_conn, and its clicks are routed to the adapter's
 * item-child click listener.
 */
package com.jalrero.megao.module.classify.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.utils.ImageLoader;

import java.util.List;

public class ClassifyFragmentRcyAdapter extends BaseQuickAdapter<RxGoodBean, BaseMegaoViewHolder> {

    public ClassifyFragmentRcyAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseMegaoViewHolder holder, RxGoodBean item) {
        bindItem(holder, item);

    }

    /**
     * Inflates against the parent without attaching to it, so the row gets its layout params from
     * the RecyclerView.
     */
    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    protected void bindItem(BaseMegaoViewHolder holder, RxGoodBean item) {
        // The image is requested at half the screen width minus 80 for both sides; a 1080 px wide
        // screen gives "460" by "460".
        ImageLoader.getInstance().loadImage((SimpleDraweeView) holder.getView(R.id.sdv_goods), item.getImg(),
                String.valueOf(MyApplication.screenWidth / 2 - 80), String.valueOf(MyApplication.screenWidth / 2 - 80));
        ((TextView) holder.getView(R.id.tv_brand_name)).setText(item.getBrand_name());
        ((TextView) holder.getView(R.id.tv_good_name)).setText(item.getGoods_name());
        holder.setFormattedNumber(R.id.tv_price, Double.valueOf(item.getShop_price()));
        holder.addOnClickListener(R.id.iv_heart);
        ImageView view = (ImageView) holder.getView(R.id.iv_heart);
        // An is_conn of exactly 1 shows the pressed heart; any other value shows the normal heart.
        if (item.getIs_conn() == 1) {
            view.setImageResource(R.mipmap.icon_heart_press);
        } else {
            view.setImageResource(R.mipmap.icon_heart_normal);
        }
    }
}
