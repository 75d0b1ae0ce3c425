/*
 * Binds each RxGoodBean of one shipment to a row with its thumbnail, name, shop price and count.
 * DivideOrderAdapter creates one of these for each shipment card.
 */
package com.jalrero.megao.module.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.utils.ImageLoader2;

/**
 * description: 分单开启后, 订单详情的分单物流信息
 *
 */

public class DivideOrderGoodsAdapter extends BaseQuickAdapter<RxGoodBean, BaseMegaoViewHolder> {

  public DivideOrderGoodsAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override
  protected void convert(BaseMegaoViewHolder helper, RxGoodBean item) {

    bindGoods(helper, item);
  }

  /**
   * 商品信息
   */
  protected void bindGoods(BaseMegaoViewHolder holder, RxGoodBean item) {
    SimpleDraweeView sdv = (SimpleDraweeView) holder.getView(R.id.sdv);
    ImageLoader2.getInstance().loadImage(sdv, item.getGoods_thumb());
    holder.setTextSafe(R.id.tv_name, item.getGoods_name());
    // The price string is shown unformatted, as it comes. The count comes from getNumber with a ×
    // prefix, so 3 shows as ×3.
    holder.setTextSafe(R.id.tv_price, item.getShop_price());
    holder.setTextSafe(R.id.tv_nums, "×" + item.getNumber());
  }
}
