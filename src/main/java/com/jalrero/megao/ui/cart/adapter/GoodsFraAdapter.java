/*
 * Binds shopping cart zones one per row using the zone-header layout, each row hosting a nested
 * GoodsCartItemAdapter for that zone's goods. Item clicks, plus the checkbox, minus and plus child
 * clicks from the nested list, are forwarded to OnFraGoodsClickListener with the zone's adapter
 * position and the goods index. The header's own buttons are registered as child clicks on this
 * adapter. setExplainText updates a zone's explanation and rebinds it.
 */
package com.jalrero.megao.ui.cart.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.cart.ShopCartDataBean.ShopCartItem;
import com.jalrero.megao.entity.cart.ShopCartDataBean.ShopCartZone;
import com.vit.vmui.widget.radio.MUIRadioImageView;

public class GoodsFraAdapter extends BaseQuickAdapter<ShopCartZone, BaseViewHolder> {
    /**
     * Optional; while it is null, nested clicks are ignored.
     */
    private OnFraGoodsClickListener goodsClickListener;
    private BaseViewHolder holder;

    public GoodsFraAdapter() {
        super(R.layout.item_shop_cart_area_title, null);
    }

    @Override
    protected void convert(BaseViewHolder tBaseViewHolder, ShopCartZone tZone) {

        if (tBaseViewHolder == null) {
            holder = tBaseViewHolder;
        }

        // Title and explanation are shown as stored, with no truncation and no locally composed
        // fallback.
        tBaseViewHolder.setText(R.id.tv_area_title, tZone.fra_title);
        tBaseViewHolder.setText(R.id.tv_explain, tZone.fra_explain_text);

        ((MUIRadioImageView) tBaseViewHolder.getView(R.id.bt_all_check)).setSelected(tZone.allZoneSelected);

        RecyclerView recyclerView = tBaseViewHolder.getView(R.id.recyclerView);
        // A new layout manager and nested adapter are built on every bind, so a rebind shows the
        // zone's current goods list.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //当前商品item
        BaseQuickAdapter<ShopCartItem, BaseViewHolder> itemAdapter = new GoodsCartItemAdapter(tZone.fra_zone_goods_list);
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (goodsClickListener != null) {
                    // The zone position is read from the holder when the click happens, so it
                    // reflects the row's position at that moment.
                    goodsClickListener.onItemClick(tBaseViewHolder.getAdapterPosition(), position);
                }
            }
        });
        itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (goodsClickListener != null) {
                    // Only the checkbox, minus and plus ids are mapped; other child clicks are
                    // dropped.
                    switch (view.getId()) {
                        case R.id.iv_checkbox:
                            goodsClickListener.onCheckboxClick(tBaseViewHolder.getAdapterPosition(), position);
                            break;
                        case R.id.tv_reduce_num:
                            goodsClickListener.onReduceNumClick(tBaseViewHolder.getAdapterPosition(), position);
                            break;
                        case R.id.tv_add_num:
                            goodsClickListener.onAddNumClick(tBaseViewHolder.getAdapterPosition(), position);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        // Header buttons reach the item-child listener that the caller attaches to this adapter.
        tBaseViewHolder.addOnClickListener(R.id.tv_go_prefecture, R.id.bt_all_check, R.id.tv_explain);
    }

    /**
     * Sets the explanation of the zone at position and rebinds that row; position must be a valid
     * data index.
     */
    public void setExplainText(String text, int position) {
        getData().get(position).fra_explain_text = text;
        notifyItemChanged(position);
    }

    public void setFraGoodsClickListener(OnFraGoodsClickListener goodsClickListener) {
        this.goodsClickListener = goodsClickListener;
    }


    /**
     * fraPositon is the zone's adapter position, and goodsPosition is the index in that zone's
     * goods list.
     */
    public interface OnFraGoodsClickListener {
        void onItemClick(int fraPositon, int goodsPosition);

        void onCheckboxClick(int fraPositon, int goodsPosition);

        void onReduceNumClick(int fraPositon, int goodsPosition);

        void onAddNumClick(int fraPositon, int goodsPosition);
    }

    public void refreshZone(int parentPosition, int position) {
    }
}
