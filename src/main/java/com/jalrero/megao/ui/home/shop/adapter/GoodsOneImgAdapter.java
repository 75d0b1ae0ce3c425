/*
 * Adapter for a one-column goods layout with a large image. Each bind fills the cover, name, sale
 * price, sold-out badge, a struck-through shop price, optional activity and new-goods logos, a
 * full-reduction label and a purchase-limit label. As in the card adapter, every optional view is
 * shown or hidden on each bind so recycled rows don't carry state over. Unlike the card adapter,
 * the full-reduction label here also depends on fra_id.
 */
package com.jalrero.megao.ui.home.shop.adapter;

import android.graphics.Paint;
import android.text.TextPaint;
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

public class GoodsOneImgAdapter extends BaseQuickAdapter<ApiGoodsItemBean, BaseViewHolder> {
    public GoodsOneImgAdapter() {
        super(R.layout.item_one_goods_image,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiGoodsItemBean item) {
        if (item!=null){
            ImageView iv_avater_single_style=helper.getView(R.id.iv_avater_single_style);
            ImageView iv_activity_single_style=helper.getView(R.id.iv_activity_single_style);
            ImageView iv_new_single_style=helper.getView(R.id.iv_new_single_style);
            TextView tv_sell_out=helper.getView(R.id.tv_sell_out);

            String image=item.getCover()==null?"":item.getCover();
            ImageLoader.create(mContext).setUrl(image).loadInto(iv_avater_single_style);

            helper.setText(R.id.tv_name_single_style,item.getName());
            helper.setText(R.id.tv_price_single_style, PriceFormatter.formatRmbPrice(mContext,item.getSale_price()));

            TextView tv_sub_price_single_style=helper.getView(R.id.tv_sub_price_single_style);

            // Only an is_sell_out value of 1 shows the sold-out badge.
            if (item.getIs_sell_out()==1){
                tv_sell_out.setVisibility(View.VISIBLE);
            }else{
                tv_sell_out.setVisibility(View.GONE);
            }

            // The shop price is shown only when it is positive, drawn with a strike-through next
            // to the sale price.
            if (item.getShop_sale_price()>0){
                tv_sub_price_single_style.setVisibility(View.VISIBLE);
                TextPaint p = tv_sub_price_single_style.getPaint();
                p.setAntiAlias(true);
                // OR-ing the flag keeps the paint's existing flags, such as anti-aliasing.
                p.setFlags(p.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_sub_price_single_style.setText(PriceFormatter.formatRmbPrice(mContext,item.getShop_sale_price()));
            }else {
                tv_sub_price_single_style.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getActivity_logo())){
                ImageLoader.create(mContext).setUrl(item.getActivity_logo()).loadInto(iv_activity_single_style);
                iv_activity_single_style.setVisibility(View.VISIBLE);
            }else{
                iv_activity_single_style.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getNew_goods_logo())){
                ImageLoader.create(mContext).setUrl(item.getNew_goods_logo()).loadInto(iv_new_single_style);
                iv_new_single_style.setVisibility(View.VISIBLE);
            }else{
                iv_new_single_style.setVisibility(View.GONE);
            }

            // A fra_id of "0" hides the label whatever the other fields hold. Any other value
            // still needs both the threshold and the discount before the label is shown.
            if (!"0".equals(item.getFra_id())) {
                if (!TextUtils.isEmpty(item.getFra_critical_num()) && !TextUtils.isEmpty(item.getFra_preferential_price())) {
                    Button btn_single_fra_explain = helper.getView(R.id.bt_single_fra_explain);
                    btn_single_fra_explain.setVisibility(View.VISIBLE);
                    // Same rule as the card view: "300" becomes 3.0 and prints as 3, while "250"
                    // prints as 2.5. A non-numeric value throws NumberFormatException.
                    double price=Double.parseDouble(item.getFra_preferential_price())/100;
                    long num = (long)price;
                    if (num == price) {
                        btn_single_fra_explain.setText("满" + item.getFra_critical_num() + "件" + "减" + num);
                    } else {
                        btn_single_fra_explain.setText("满" + item.getFra_critical_num() + "件" + "减" + price);
                    }
                } else {
                    // setGone(id, false) sets the view to GONE.
                    helper.setGone(R.id.bt_single_fra_explain, false);
                }
            } else {
                helper.setGone(R.id.bt_single_fra_explain, false);
            }


            // The limit label appears only when is_restrict is 1, and it shows restrict_num.
            if (item.getIs_restrict()==1){
                helper.setText(R.id.bt_show_restriction, "限购"+item.getRestrict_num()+"件");
                helper.setGone(R.id.bt_show_restriction, true);
            }else {
                helper.setGone(R.id.bt_show_restriction, false);
            }
        }
    }
}
