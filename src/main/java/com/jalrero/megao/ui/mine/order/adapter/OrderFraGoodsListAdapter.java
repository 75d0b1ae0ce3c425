/*
 * Displays an order as a mixed list of two row kinds. Type-1 rows are zone headers bound by
 * OrderGoodsBinder.bindZone. Type-2 rows are goods lines bound by OrderGoodsBinder.bindGoodsItem.
 * Both kinds read the following item in the data list while binding, so the rendering depends on
 * item order. Goods taps inside a zone header are relayed to the OnFraItemClickListener. The
 * explain icon is reported as a child click of the base adapter.
 */
package com.jalrero.megao.ui.mine.order.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.order.ApiOrderGoodsItem;
import com.jalrero.megao.order.OrderGoodsBinder;
import com.jalrero.megao.ui.mine.order.model.OrderFraItem;

import java.util.List;

/**
 * 商品列表adapter
 */
public class OrderFraGoodsListAdapter extends BaseMultiItemQuickAdapter<OrderFraItem, BaseViewHolder> {
    /**
     * Whether zone headers show their explain icon; fixed by the constructor.
     */
    private boolean showExplain = true;
    /**
     * Display type forwarded to OrderGoodsBinder for every row; setDisplayType can replace it
     * later.
     */
    private int type = 0;
    private boolean detail;

    public OrderFraGoodsListAdapter(List<OrderFraItem> data, boolean showExplain, int type, boolean detail) {
        super(data);
        // These values must match what OrderFraItem.getItemType returns: 1 maps to the zone header
        // layout and 2 to the goods row layout.
        addItemType(1, R.layout.item_shop_order_title);
        addItemType(2, R.layout.item_order_goods_list_layout);
        this.showExplain = showExplain;//是否展示满减说明
        this.type = type;
        this.detail = detail;
        Log.e("111", "OrderFraGoodsListAdapter: " + detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderFraItem item) {
        Log.e("111", "convert: " + helper.getItemViewType());
        switch (helper.getItemViewType()) {
            case 1:
                if (item != null && item.zone != null) {
                    Log.e("111", "convert: " + detail);
                    OrderGoodsBinder.bindZone(helper, item.zone, mContext, new OrderGoodsBinder.OnGoodsClickListener() {
                        @Override
                        public void onItemClick(ApiOrderGoodsItem goodsItem) {
                            if (fraItemClickListener != null) {
                                fraItemClickListener.onFraItemClick(goodsItem);
                            }
                        }
                    }, type,false,detail);

                    helper.setVisible(R.id.iv_explain,showExplain);
                    helper.addOnClickListener(R.id.iv_explain);

                    // The indicator is made VISIBLE only when three conditions hold: the next item
                    // has a different view type, both zones have non-null fra_ids, and those ids
                    // differ. Otherwise setGone removes it from layout. On the last position it is
                    // set invisible instead.
                    int nextPosition = helper.getAdapterPosition() + 1;
                    if (nextPosition < getData().size()) {
                        int nextItemType = getData().get(nextPosition).getItemType();
                        helper.setGone(R.id.fra_indicator, nextItemType != helper.getItemViewType() && getData().get(nextPosition).zone.getFra_id() != null && item.zone.getFra_id() != null && !item.zone.getFra_id().equals(getData().get(nextPosition).zone.getFra_id()));
                    } else {
                        helper.setVisible(R.id.fra_indicator, false);
                    }
                }
                break;
            case 2:
                if (item != null && item.zone != null) {
                    // nextItem stays null on the last position. Otherwise it is the following list
                    // entry, which bindGoodsItem receives to render this row relative to what
                    // follows.
                    OrderFraItem nextItem = null;
                    int nextPosition = helper.getAdapterPosition() + 1;
                    if (nextPosition < getData().size()) {
                        nextItem = getData().get(nextPosition);
                    }
                    Log.e("111", "convert: " + detail);
                    OrderGoodsBinder.bindGoodsItem(helper, item, mContext, nextItem, type,detail);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Changes only the stored type. Rows already on screen reflect it only after they are bound
     * again.
     */
    public void setDisplayType(int type) {
        this.type = type;
    }

    /**
     * Registers the receiver of goods taps from inside zone headers. Until one is set, those taps
     * are ignored.
     */
    public void setOnFraItemClickListener(OnFraItemClickListener fraItemClickListener) {
        this.fraItemClickListener = fraItemClickListener;
    }

    private OnFraItemClickListener fraItemClickListener;

    /**
     * Receives the goods item tapped inside a zone header row.
     */
    public interface OnFraItemClickListener {
        void onFraItemClick(ApiOrderGoodsItem goodsItem);
    }
}
