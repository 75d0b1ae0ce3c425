/*
 * Turns search result beans into grid cells. Each cell loads the goods image at half the screen
 * width, shows the brand, the name and a formatted price, and draws a filled or empty heart from
 * is_collect. The heart is registered as a child click view, so taps on it reach the fragment's
 * onItemChildClick instead of its item click handler.
 */
package com.jalrero.megao.module.search;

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
import com.jalrero.megao.bean.rx.RxSearchResultDataBean;
import com.jalrero.megao.utils.ImageLoader;

import java.util.List;

/**
 * Goods cell adapter for the search grid. Every item must be an RxSearchResultDataBean, because
 * convert takes that type.
 */
public class SearchResultRcyAdapter extends BaseQuickAdapter<RxSearchResultDataBean, BaseMegaoViewHolder> {

    public SearchResultRcyAdapter(int layoutResId, List data) {
        super(layoutResId, data);

    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Inflates with the parent so the cell gets its layout params, but does not attach it,
        // because the RecyclerView adds the view itself.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    protected void convert(BaseMegaoViewHolder helper, RxSearchResultDataBean item) {
        // convert takes a BaseMegaoViewHolder, so the adapter must create that holder type.
        bindGoods(helper, item);
    }

    protected void bindGoods(final BaseMegaoViewHolder helper, final RxSearchResultDataBean data) {
        // Width and height are both half the screen width, passed as strings. On a 1080-pixel-wide
        // screen both are "540".
        ImageLoader.getInstance().loadImageResized((SimpleDraweeView) helper.getView(R.id.sdv_goods)
                , data.getImg(), String.valueOf(MyApplication.screenWidth / 2), String.valueOf((MyApplication.screenWidth / 2)));
        ((TextView) helper.getView(R.id.tv_brand_name)).setText(data.getBrand_name());
        ((TextView) helper.getView(R.id.tv_good_name)).setText(data.getGoods_name());
        // shop_price is parsed with Double.valueOf, so a non-numeric price throws
        // NumberFormatException.
        helper.setFormattedNumber(R.id.tv_price, Double.valueOf(data.getShop_price()));
        helper.addOnClickListener(R.id.iv_heart);
        ImageView heartView = (ImageView) helper.getView(R.id.iv_heart);
        // Only the value 1 shows the pressed heart; any other value shows the normal one.
        if (1 == data.getIs_collect()) {
            heartView.setImageResource(R.mipmap.icon_heart_press);
        } else {
            heartView.setImageResource(R.mipmap.icon_heart_normal);
        }
    }
}
