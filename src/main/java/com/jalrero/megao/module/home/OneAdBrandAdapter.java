/*
 * Renders one brand promotion card per RxHomeContentBean. Each card shows a goods picture, the
 * brand name, the goods name and a price. Items arrive as plain Objects because the adapter is
 * raw, so convert casts each one before binding.
 */
package com.jalrero.megao.module.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxHomeContentBean;
import com.jalrero.megao.utils.ImageLoader;

import java.util.List;

public class OneAdBrandAdapter extends BaseQuickAdapter {
    public OneAdBrandAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Any item that is not an RxHomeContentBean fails here with a ClassCastException.
        convertBrand(helper, (RxHomeContentBean) item);
    }

    /**
     * inflate the item view with rv's contentView
     */
    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Passing false for attachToRoot lets the parent supply LayoutParams for the inflated row.
        // The RecyclerView attaches the row itself later.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    protected void convertBrand(BaseViewHolder holder, final RxHomeContentBean bean) {
        // ImageLoader is a singleton. The bean's width and height go along with the URL so the
        // drawee can be sized from them.
        ImageLoader.getInstance().display((SimpleDraweeView) holder.getView(R.id.sdv_goods), bean.getImg(), bean.getWidth(), bean.getHeight());
        ((TextView) holder.getView(R.id.tv_toolbar_title)).setText(bean.getBrand_name());
        ((TextView) holder.getView(R.id.tv_details)).setText(bean.getGoods_name());
        ((TextView) holder.getView(R.id.tv_price)).setText("¥ " + bean.getShop_price());
    }
}
