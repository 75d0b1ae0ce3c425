/*
 * Shows a refund goods list that mixes two kinds of rows: zone rows and single goods rows. A zone
 * row carries a discount text and a nested list of the zone's goods. RefundGoodsItem.buildItems
 * decides each row's type, and convert sends the row to the matching bind method. Button taps
 * reach the host through BaseQuickAdapter's child click callback, while taps on nested zone goods
 * go to the OnFraItemClickListener.
 */
package com.jalrero.megao.ui.mine.order.refund.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.order.ApiNewRefundGoodsListBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.format.AmountFormatter;
import com.jalrero.megao.ui.mine.order.adapter.RefundGoodsFraAdapter;
import com.jalrero.megao.ui.mine.order.refund.item.RefundGoodsItem;

import java.util.List;

public class NewRefundGoodsAdapter extends BaseMultiItemQuickAdapter<RefundGoodsItem, BaseViewHolder> {


    /**
     * Receives taps on goods inside a zone's nested list; while it is null those taps are ignored.
     */
    private OnFraItemClickListener fraItemClickListener;


    /**
     * TYPE_TITLE rows inflate item_refund_fra_title and TYPE_GOODS rows inflate
     * item_refund_goods_list_layout, and both read the item's goods field.
     */
    public NewRefundGoodsAdapter(List<RefundGoodsItem> data) {
        super(data);
        addItemType(RefundGoodsItem.TYPE_TITLE, R.layout.item_refund_fra_title);
        addItemType(RefundGoodsItem.TYPE_GOODS, R.layout.item_refund_goods_list_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, RefundGoodsItem item) {
        // Any view type other than the two registered ones leaves the row unbound.
        switch (helper.getItemViewType()) {
            case RefundGoodsItem.TYPE_TITLE:
                bindTitleItem(helper, item.goods);
                break;

            case RefundGoodsItem.TYPE_GOODS:
                bindGoodsItem(helper, item.goods);
                break;

            default:
                break;
        }
    }

    private void bindTitleItem(final BaseViewHolder helper, final ApiNewRefundGoodsListBean.GoodsList goodsList) {
        if (goodsList == null) {
            return;
        }

        // Registering these ids sends taps on the three operate buttons to the adapter's item
        // child click listener.
        helper.addOnClickListener(R.id.btn_operate_refund)
                .addOnClickListener(R.id.btn_operate_check)
                .addOnClickListener(R.id.btn_operate_complete);

        helper.setText(R.id.tv_area_title, goodsList.getFra_title());

        // The discount arrives as a string in hundredths and is divided by 100, so "500" becomes
        // 5.0; text that fails to parse leaves 0.00.
        double saleOffPrice = 0.00D;
        try {
            saleOffPrice = Double.parseDouble(goodsList.getFra_preferential_price()) / 100D;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String saleOffDesc = "";

        // A flag of 1 picks the wording that repeats the discount for every multiple of
        // fra_critical_num, and any other value picks the one-time threshold wording.
        if (goodsList.getFra_is_overlying() == 1) {
            // 叠加
            saleOffDesc = "每满"+ goodsList.getFra_critical_num()+"件可减"+ AmountFormatter.format(saleOffPrice)+"元";
        } else {
            // 满减
            saleOffDesc = "满"+ goodsList.getFra_critical_num()+"件可立减"+ AmountFormatter.format(saleOffPrice)+"元";
        }

        helper.setText(R.id.tv_explain, saleOffDesc);
        helper.addOnClickListener(R.id.iv_explain);


        // The nested list gets a fresh layout manager and a fresh RefundGoodsFraAdapter on every
        // bind, so a recycled row shows the current zone's goods.
        RecyclerView rcyGoodList = helper.getView(R.id.recyclerView);
        rcyGoodList.setLayoutManager(new LinearLayoutManager(mContext));

        BaseQuickAdapter adapter = new RefundGoodsFraAdapter(goodsList.getFra_zone_goods_list());
        rcyGoodList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (fraItemClickListener != null) {
                    // The zone's goods list is read again at tap time, and the entry at the tapped
                    // position is passed on together with the zone's fra_id.
                    fraItemClickListener.onZoneGoodClick(goodsList.getFra_zone_goods_list().get(position), goodsList.getFra_id());
                }
            }
        });

        // Status 1 shows only the refund button, 2 only the check button and 3 only the complete
        // button; any other status leaves the buttons as they were.
        if (goodsList.getStatus() == 1) {
            helper.setVisible(R.id.btn_operate_refund, true);
            helper.setVisible(R.id.btn_operate_check, false);
            helper.setVisible(R.id.btn_operate_complete, false);
        } else if (goodsList.getStatus() == 2) {
            helper.setVisible(R.id.btn_operate_refund, false);
            helper.setVisible(R.id.btn_operate_check, true);
            helper.setVisible(R.id.btn_operate_complete, false);
        } else if (goodsList.getStatus() == 3) {
            helper.setVisible(R.id.btn_operate_refund, false);
            helper.setVisible(R.id.btn_operate_check, false);
            helper.setVisible(R.id.btn_operate_complete, true);
        }
    }

    private void bindGoodsItem(BaseViewHolder helper, final ApiNewRefundGoodsListBean.GoodsList goodsList) {
        if (goodsList == null) {
            return;
        }

        // A goods row expects its zone list to hold at least one entry, and it shows only the
        // first one.
        final ApiNewRefundGoodsListBean.ZoneGoodList goodList = goodsList.getFra_zone_goods_list().get(0);

        helper.addOnClickListener(R.id.btn_operate_refund)
                .addOnClickListener(R.id.btn_operate_check)
                .addOnClickListener(R.id.btn_operate_complete);

        ImageView ivAvater = helper.getView(R.id.iv_avater);
        ImageLoader.create(mContext)
                .setUrl(goodList.getGoods_cover())
                .loadInto(ivAvater);

        helper.setText(R.id.tv_title, goodList.getGoods_name());

        // With one sku name, that name is shown. With two or more, the first two are joined by
        // four spaces and the rest are dropped.
        if (goodList.getSku_name_arr() != null) {
            if (goodList.getSku_name_arr().size() > 0) {
                helper.setText(R.id.tv_property, goodList.getSku_name_arr().get(0));
            }

            if (goodList.getSku_name_arr().size() > 1) {
                helper.setText(R.id.tv_property, goodList.getSku_name_arr().get(0) + "    " + goodList.getSku_name_arr().get(1));
            }
        }

        helper.setText(R.id.tv_price, PriceFormatter.formatRmbPrice(mContext, goodList.getSale_price()));
        helper.setText(R.id.tv_num, mContext.getString(R.string.format_multiply_text, String.valueOf(goodList.getNum())));

        // This is the same status-to-button mapping as the zone row, but it reads the goods
        // entry's status instead of the zone's.
        if (goodList.getStatus() == 1) {
            helper.setVisible(R.id.btn_operate_refund, true);
            helper.setVisible(R.id.btn_operate_check, false);
            helper.setVisible(R.id.btn_operate_complete, false);
        } else if (goodList.getStatus() == 2) {
            helper.setVisible(R.id.btn_operate_refund, false);
            helper.setVisible(R.id.btn_operate_check, true);
            helper.setVisible(R.id.btn_operate_complete, false);
        } else if (goodList.getStatus() == 3) {
            helper.setVisible(R.id.btn_operate_refund, false);
            helper.setVisible(R.id.btn_operate_check, false);
            helper.setVisible(R.id.btn_operate_complete, true);
        }
    }

    public void setOnFraItemClickListener(OnFraItemClickListener onFraItemClickListener) {
        this.fraItemClickListener = onFraItemClickListener;
    }

    public interface OnFraItemClickListener {
        void onZoneGoodClick(ApiNewRefundGoodsListBean.ZoneGoodList goods, String fraId);
    }
}
