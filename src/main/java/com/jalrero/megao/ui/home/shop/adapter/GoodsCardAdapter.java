/*
 * Grid card adapter for goods items. Each bind sets the cover, name, formatted sale price,
 * sold-out badge, optional activity and new-goods logos, a full-reduction label and a
 * purchase-limit label. Every optional view is explicitly shown or hidden on each bind, so
 * recycled cards don't carry state over from earlier items.
 */
package com.jalrero.megao.ui.home.shop.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.goods.ApiGoodsItemBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.PriceFormatter;

public class GoodsCardAdapter extends BaseQuickAdapter<ApiGoodsItemBean, BaseViewHolder> {
    public GoodsCardAdapter() {
        super(R.layout.item_more_goods_card_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiGoodsItemBean item) {
        if (item != null) {
            ImageView iv_avater = helper.getView(R.id.iv_avater);
            ImageView iv_activity = helper.getView(R.id.iv_activity);
            ImageView iv_new = helper.getView(R.id.iv_new);
            TextView tv_sell_out = helper.getView(R.id.tv_sell_out);
            // Only an is_sell_out value of 1 shows the sold-out badge; any other value hides it.
            if (item.getIs_sell_out() == 1) {
                tv_sell_out.setVisibility(View.VISIBLE);
            } else {
                tv_sell_out.setVisibility(View.GONE);
            }
            String image = item.getCover() == null ? "" : item.getCover();
            ImageLoader.create(mContext).setUrl(image).loadInto(iv_avater);

            helper.setText(R.id.tv_goods_name, item.getName());
            helper.setText(R.id.tv_goods_price, PriceFormatter.formatRmbPrice(mContext, item.getSale_price()));

            if (!TextUtils.isEmpty(item.getActivity_logo())) {
                ImageLoader.create(mContext).setUrl(item.getActivity_logo()).loadInto(iv_activity);
                iv_activity.setVisibility(View.VISIBLE);
            } else {
                iv_activity.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(item.getNew_goods_logo())) {
                ImageLoader.create(mContext).setUrl(item.getNew_goods_logo()).loadInto(iv_new);
                iv_new.setVisibility(View.VISIBLE);
            } else {
                iv_new.setVisibility(View.GONE);
            }

            // The label needs both the threshold count and the discount; if either one is empty,
            // the button is hidden.
            if (!TextUtils.isEmpty(item.getFra_critical_num()) && !TextUtils.isEmpty(item.getFra_preferential_price())) {
                Button btn_show_full_reduction = helper.getView(R.id.bt_show_full_reduction);
                btn_show_full_reduction.setVisibility(View.VISIBLE);

                // The discount string is divided by 100 and shown without decimals when it is a
                // whole number. "500" gives 5.0, which casts to 5, so the text ends in 5; "550"
                // gives 5.5 and is shown as 5.5. A non-numeric string makes parseDouble throw
                // NumberFormatException.
                double price=Double.parseDouble(item.getFra_preferential_price())/100;
                long num = (long)price;
                if (num == price) {
                    btn_show_full_reduction.setText("满" + item.getFra_critical_num() + "件" + "减" + num);
                } else {
                    btn_show_full_reduction.setText("满" + item.getFra_critical_num() + "件" + "减" + price);
                }
            } else {
                // setGone(id, false) sets the view to GONE; passing true makes it visible.
                helper.setGone(R.id.bt_show_full_reduction, false);
            }

            // The limit label with restrict_num is shown only when is_restrict equals 1.
            if (item.getIs_restrict()==1){
                helper.setText(R.id.bt_show_restriction, "限购"+item.getRestrict_num()+"件");
                helper.setGone(R.id.bt_show_restriction, true);
            }else {
                helper.setGone(R.id.bt_show_restriction, false);
            }
        }
    }
}
