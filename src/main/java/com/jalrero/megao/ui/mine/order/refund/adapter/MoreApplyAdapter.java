/*
 * Binds each goods entry of a refund confirmation into an item_apply_refund_more_goods row. The
 * row shows the entry's cover image and its quantity, and BaseQuickAdapter calls convert for every
 * row it binds.
 */
package com.jalrero.megao.ui.mine.order.refund.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.order.ApiNewRefundConfirmBean;
import com.jalrero.megao.image.ImageLoader;

import java.util.List;

public class MoreApplyAdapter extends BaseQuickAdapter<ApiNewRefundConfirmBean.GoodsItem, BaseViewHolder> {


    public MoreApplyAdapter(List<ApiNewRefundConfirmBean.GoodsItem> data) {
        super(R.layout.item_apply_refund_more_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiNewRefundConfirmBean.GoodsItem item) {
        // A null entry leaves the row unbound.
        if (item == null){
            return;
        }

        ImageView ivGoodsLogo = helper.getView(R.id.iv_goods_logo);
        ImageLoader.create(mContext)
                .setUrl(item.getGoods_cover())
                .loadInto(ivGoodsLogo);

        // The quantity gets an "x" and two spaces in front, so a num of 3 shows "x  3".
        helper.setText(R.id.tv_goods_num, "x  " + item.getNum());
    }
}
