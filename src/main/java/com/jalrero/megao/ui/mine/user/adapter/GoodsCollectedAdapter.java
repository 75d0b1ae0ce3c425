/*
 * Binds each collected goods item into a favourites list row through BaseQuickAdapter's convert
 * callback, which runs for every row that scrolls into view and may reuse a holder that showed
 * another item. Each bind loads the cover image, sets the sold-out badge, the name and the
 * formatted price, and decides whether the full-reduction button is shown. Taps on the delete
 * button are not handled here; they are routed to the adapter's child-click listener.
 */
package com.jalrero.megao.ui.mine.user.adapter;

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

/**
 * 我的=商品收藏
 */
public class GoodsCollectedAdapter extends BaseQuickAdapter<ApiGoodsItemBean, BaseViewHolder> {

    public GoodsCollectedAdapter() {
        // The list starts with no data; callers supply items later through the adapter's data
        // methods.
        super(R.layout.item_collected_goods_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiGoodsItemBean item) {
        // A null item returns before any view is touched.
        if (item == null) {
            return;
        }

        ImageView mPicIv = helper.getView(R.id.iv_avater);
        TextView tv_sell_out = helper.getView(R.id.tv_sell_out);

        ImageLoader.create(mContext).setUrl(item.getCover()).loadInto(mPicIv);

        //是否售罄
        if(item.getIs_sell_out() == 1){
            tv_sell_out.setVisibility(View.VISIBLE);
        }else {
            tv_sell_out.setVisibility(View.GONE);
        }

        if (item.getName() != null)
            helper.setText( R.id.tv_goods_name, item.getName());

        // A negative sale price leaves the price text as it was.
        if (item.getSale_price() >= 0)
            helper.setText( R.id.tv_goods_price, PriceFormatter.formatRmbPrice(mContext, item.getSale_price()));

        // setGone with false hides the button (GONE) first, so a reused holder never keeps the
        // promotion of the previous item.
        helper.setGone(R.id.bt_show_full_reduction, false);
        if (item.getFra_id() != null){
            // A fra_id that is not an integer throws NumberFormatException; when fra_id is null
            // the button stays GONE.
            if (Integer.parseInt(item.getFra_id()) > 0){   //满减活动
                if (item.getFra_critical_num() != null && item.getFra_preferential_price() != null){
                    int fraCriticalNum = Integer.parseInt(item.getFra_critical_num());
                    Button button = helper.getView(R.id.bt_show_full_reduction);
                    button.setVisibility(View.VISIBLE);
                    // The price is divided by 100, and a whole result is shown without decimals:
                    // "500" gives 5.0, which equals 5, so with a threshold of 3 the label reads
                    // 满3件减5; "550" gives 5.5 and the label reads 满3件减5.5.
                    double fraPreferentialPrice =  Double.parseDouble(item.getFra_preferential_price()) / 100;
                    long fraPriceInt = (long)fraPreferentialPrice;
                    if (fraPriceInt == fraPreferentialPrice){
                        button.setText("满" + fraCriticalNum + "件减" + fraPriceInt);
                    }else {
                        button.setText("满" + fraCriticalNum + "件减" + fraPreferentialPrice);
                    }
                }
            }else { //没有满减
                // setVisible(false) makes the button INVISIBLE, so in this case it still takes up
                // its space in the row.
                helper.setVisible(R.id.bt_show_full_reduction, false);
            }
        }

        helper.addOnClickListener(R.id.btn_delete);
    }
}
