/*
 * Shows one card for each shipment of a split order: the status text, tracking number, latest
 * description, the first goods' thumbnail, a goods count, and a nested list of the shipment's
 * goods that can be folded and unfolded. The fold state is kept on each RxDivideOrderExpressBean,
 * so it follows the data and not the recycled row.
 */
package com.jalrero.megao.module.order.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxDivideOrderBean;
import com.jalrero.megao.utils.ImageLoader2;

import java.util.HashMap;

/**
 * description: 分单开启后, 订单详情的分单物流信息
 *
 */

public class DivideOrderAdapter extends BaseQuickAdapter<RxDivideOrderBean.RxDivideOrderExpressBean, BaseMegaoViewHolder> {

  /**
   * Maps the ex_status strings 0 to 4 to display texts. Any other status, or a null one, gets null
   * from get.
   */
  HashMap<String, String> statusTexts = new HashMap<>();

  public DivideOrderAdapter(int layoutResId) {
    super(layoutResId);
    statusTexts.put("0", "订单开始处理");
    statusTexts.put("1", "等待揽收");
    statusTexts.put("2", "运输中");
    statusTexts.put("3", "派送中");
    statusTexts.put("4", "已签收");
  }

  @Override
  protected void convert(BaseMegaoViewHolder helper, RxDivideOrderBean.RxDivideOrderExpressBean item) {

    bindExpress(helper, item);
  }

  protected void bindExpress(BaseMegaoViewHolder holder, RxDivideOrderBean.RxDivideOrderExpressBean item) {
    holder.setTextSafe(R.id.tv_logistic_state, statusTexts.get(item.getEx_status()));
    holder.setTextSafe(R.id.tv_logistic_nums, "美快物流：" + item.getMk_no());
    holder.setTextSafe(R.id.tv_logistic_des, item.getEx_content());

    SimpleDraweeView sdv = (SimpleDraweeView) holder.getView(R.id.sdv);
    String goods_thumb = "";
    // The first goods' thumbnail stands for the whole shipment. With no goods, the image loader
    // gets an empty string.
    if (!EmptyUtils.isEmpty(item.getGoods_list()) && item.getGoods_list().size() > 0) {
      goods_thumb = item.getGoods_list().get(0).getGoods_thumb();
    }

    ImageLoader2.getInstance().loadImage(sdv, goods_thumb);
    // From here a null goods list counts as no goods.
    holder.setTextSafe(R.id.tv_goods_nums, "共" + (item.getGoods_list() == null ? 0 : item.getGoods_list().size()) + "件商品");

    // The flag passed for ll_explain depends only on how many goods the shipment has: false for
    // none or one, true for two or more.
    if (item.getGoods_list() == null || item.getGoods_list().size()<=1){
      holder.setGoneFlag(R.id.ll_explain,false);
    }else {
      holder.setGoneFlag(R.id.ll_explain,true);
    }

    // The nested list is rebuilt on each bind and filled even while folded, so unfolding only
    // changes its visibility.
    DivideOrderGoodsAdapter adapter = new DivideOrderGoodsAdapter(R.layout.item_divider_order_send_goods);
    RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_goods);

    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    adapter.setNewData(item.getGoods_list());
    recyclerView.setAdapter(adapter);

    if (item.getIsExpanding() == 0) {
      recyclerView.setVisibility(View.GONE);
      holder.setImageResource(R.id.iv_arrow, R.mipmap.ic_price_down_normal);
    } else {
      recyclerView.setVisibility(View.VISIBLE);
      holder.setImageResource(R.id.iv_arrow, R.mipmap.ic_price_top_normal);
    }

    holder.getView(R.id.ll_explain).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Toggles between 0 and 1: (0 + 1) % 2 is 1 and (1 + 1) % 2 is 0. notifyDataSetChanged
        // then rebinds every row, which applies the new state to the list and the arrow above.
        item.setIsExpanding((item.getIsExpanding() + 1) % 2);
        notifyDataSetChanged();
      }
    });
  }
}
