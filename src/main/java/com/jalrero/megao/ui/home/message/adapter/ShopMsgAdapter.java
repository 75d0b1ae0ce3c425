/*
 * Fills each shop-message row from one item: formatted creation time, title and the item's own
 * content text, with the head container kept shown. The content container is registered as a
 * clickable child, so taps on it reach the child-click listener the list owner sets on the adapter
 * rather than code here.
 */
package com.jalrero.megao.ui.home.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.LoggedInUser;
import com.jalrero.megao.entity.msg.ApiShopMsgListBean;
import com.jalrero.megao.util.PriceFormatter;

/**
 * 店铺消息列表
 */
public class ShopMsgAdapter extends BaseQuickAdapter<ApiShopMsgListBean.ApiShopMsgItem, BaseViewHolder> {
    public ShopMsgAdapter() {
        // Null data starts the adapter with an empty list; rows appear only once items are
        // supplied.
        super(R.layout.item_shop_message, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiShopMsgListBean.ApiShopMsgItem item) {
        String content_temp;
        boolean isAllDelivered = false;
        String type = item.getType();
        switch (type) {
            case "14":
            case "16":
            case "18":
            case "20":
                isAllDelivered = true;
                break;
            case "13":
            case "15":
            case "17":
            case "19":
            default:
        }
        // built but not shown; tv_content uses the item's own content
        content_temp = "尊敬的" + LoggedInUser.userInfoBean.getData().getUsername() + "用户，您好！" +
                "您的" + "订单" + item.getSn() + (isAllDelivered ? "已全部发货，请留意查收" : "已部分发货，请留意查收");

        helper.addOnClickListener(R.id.ll_content_container);
        // Here true means visible; false would set the view GONE.
        helper.setGone(R.id.ll_head_container, true);
        helper.setText(R.id.tv_time, PriceFormatter.formatDateTime(item.getCreated_at()));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
