/*
 * Feeds a vertical banner with parcel rows. The banner asks getView for an empty row inflated from
 * item_mine_logistics, then setItem fills it from one RxExpressBean: the picture through
 * ImageLoader, and the status, description and time as text. The data lives in the base adapter;
 * getExpressList and setExpressList only rename its getData and setData.
 */
package com.jalrero.megao.module.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxExpressBean;
import com.jalrero.megao.utils.ImageLoader;
import com.jalrero.megao.weiget.verticalbanner.BaseBannerAdapter;
import com.jalrero.megao.weiget.verticalbanner.VerticalBannerView;

import java.util.List;

/**
 * The mine tab's parcels: picture, state, description and time of each order's latest move.
 */
public class LogisticsBannerAdapter extends BaseBannerAdapter<RxExpressBean> {

    public LogisticsBannerAdapter(List<RxExpressBean> expressList) {
        super(expressList);
    }

    public List<RxExpressBean> getExpressList() {
        return getData();
    }

    public void setExpressList(List<RxExpressBean> expressList) {
        setData(expressList);
    }

    @Override
    public View getView(VerticalBannerView parent) {
        // attachToRoot is false because the banner adds the row to itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_logistics, parent, false);
    }

    @Override
    public void setItem(View view, RxExpressBean item) {
        // The views are looked up again on every call, with no holder caching them.
        ImageLoader.getInstance().load((SimpleDraweeView) view.findViewById(R.id.sdv_logistics), item.getImg());
        ((TextView) view.findViewById(R.id.tv_logistics_status)).setText(item.getEx_status());
        ((TextView) view.findViewById(R.id.tv_logistics_content)).setText(item.getEx_content());
        ((TextView) view.findViewById(R.id.tv_logistics_time)).setText(item.getEx_time());
    }
}
