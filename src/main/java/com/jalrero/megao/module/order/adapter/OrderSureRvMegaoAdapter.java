/*
 * Binds each goods line of an order being confirmed: the thumbnail taken from getImg, the name,
 * the attribute, the quantity and the formatted shop price.
 */
package com.jalrero.megao.module.order.adapter;

import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxOrderDetailsBean;

import java.util.List;

public class OrderSureRvMegaoAdapter extends BaseMegaoAdapter<RxOrderDetailsBean.GoodsListBean, BaseMegaoViewHolder> {

  /**
   * @param layoutResId The layout resource id of each item.
   */
  public OrderSureRvMegaoAdapter(int layoutResId, List<RxOrderDetailsBean.GoodsListBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseMegaoViewHolder helper, RxOrderDetailsBean.GoodsListBean item) {
    bindSureGoods(helper, item);
  }

  protected void bindSureGoods(BaseMegaoViewHolder holder, RxOrderDetailsBean.GoodsListBean item) {
    holder.loadDraweeResized(R.id.sdv, item.getImg(), 150, 150);

    // The quantity has a space after the X, so 2 shows as X 2, unlike the other goods adapters.
    holder.setTextSafe(R.id.tv_good_name, item.getGoods_name())
        .setTextSafe(R.id.tv_color, item.getGoods_attr())
        .setTextSafe(R.id.tv_number, "X "+item.getNumber());

    // The shop price string is parsed with Double.valueOf, so a value that is not a number throws
    // during binding.
    holder.setFormattedNumber(R.id.tv_price, Double.valueOf(item.getShop_price()));
  }
}
