/*
 * Fills each shop-notice row with the short send time, title, abstract, an unread marker and a
 * selection checkbox. Whether the checkbox shows is one flag shared by every row;
 * setCheckoutVisible changes it and rebinds the whole list, while each item's own checked state
 * picks the checkbox image. Taps and long presses on the content area go to the adapter's
 * child-click listeners.
 */
package com.jalrero.megao.ui.home.message.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.msg.ApiShopNoticeListBean;
import com.jalrero.megao.util.PriceFormatter;

/**
 * 店铺消息列表
 */
public class ShopNoticeAdapter extends BaseQuickAdapter<ApiShopNoticeListBean.ApiShopMsgItem, BaseViewHolder> {
    private boolean isCheckoutVisiable = false;

    public ShopNoticeAdapter() {
        super(R.layout.item_shop_notice_message, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiShopNoticeListBean.ApiShopMsgItem item) {
        helper.setText(R.id.tv_time, PriceFormatter.formatShortDateTime(item.getSend_time()));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getAbstractA());
        helper.setGone(R.id.iv_checkout, isCheckoutVisiable);
        ImageView ivCheckout = (ImageView) helper.getView(R.id.iv_checkout);
        // Both branches set an image because row holders are reused; skipping one would leave the
        // previous item's image in place.
        if (item.isCheckout()) {
            ivCheckout.setImageResource(R.drawable.ic_megou_default_checkbox_selected);
        } else {
            ivCheckout.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
        }
        // Read items hide the marker; unread ones show it.
        if (item.getIs_read()) {
            helper.setGone(R.id.iv_new_indicator, false);
        } else {
            helper.setGone(R.id.iv_new_indicator, true);
        }
        helper.addOnClickListener(R.id.cl_content);
        helper.addOnLongClickListener(R.id.cl_content);
    }

    public void setCheckoutVisible(boolean checkoutVisible) {
        isCheckoutVisiable = checkoutVisible;
        notifyDataSetChanged();
    }
}
