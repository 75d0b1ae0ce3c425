/*
 * Fills one order-list row for each RxOrderBean. A row holds a nested list of the order's goods, a
 * count and total line, and three action buttons. The buttons' labels and backgrounds depend on
 * the list's orderType and on the order's status. Tapping a nested goods row opens the detail for
 * that order. Taps on the three buttons are only registered here and are handled by whoever
 * listens for the adapter's child clicks. Each bind caches the button views in fields and
 * setButtons writes to them, so setButtons must run after that lookup within the same bind.
 */
package com.jalrero.megao.module.order.adapter;

import android.app.Activity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxOrderBean;
import com.jalrero.megao.module.order.OrderItemMegaoAdapter;
import com.jalrero.megao.utils.Navigator;

import java.util.List;

public class AllOrderMegaoAdapter extends BaseMegaoAdapter<RxOrderBean, BaseMegaoViewHolder> {

    /**
     * Used only as the context for each nested LinearLayoutManager.
     */
    private Activity activity;
    /**
     * The tab the list shows, fixed at construction: 0 all, 1 awaiting payment, 2 awaiting
     * shipment, 3 awaiting receipt, 4 completed, as the comments in bindOrder label them.
     */
    private int orderType;
    /**
     * These point to the views of the row being bound right now. Each bind overwrites them, so
     * they are not valid for any other row.
     */
    private TextView centerText;
    private TextView leftText;
    private TextView rightText;

    public AllOrderMegaoAdapter(int layoutResId, List<RxOrderBean> data, Activity activity, int orderType) {
        super(layoutResId, data);
        this.activity = activity;
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseMegaoViewHolder helper, RxOrderBean item) {
        bindOrder(helper, item);
    }

    protected void bindOrder(BaseMegaoViewHolder holder, RxOrderBean item) {
         RecyclerView recyclerView = holder.getView(R.id.rcy_order_item);
         // A null goods list hides the nested list. An empty list still gets a visible nested list
         // with no rows.
         if (item.getGoods_list() != null) {
             recyclerView.setVisibility(View.VISIBLE);
             // A new layout manager and adapter are made on every bind, so nothing carries over
             // from the order this row showed before.
             recyclerView.setLayoutManager(new LinearLayoutManager(activity));
             OrderItemMegaoAdapter adapter =
             new OrderItemMegaoAdapter(R.layout.rv_order_item_goods, item.getGoods_list());
             recyclerView.setAdapter(adapter);
             // The tapped position is ignored: every goods row opens the detail for this order,
             // with its id and status passed as strings.
             adapter.setOnItemClickListener((adapter1, view, position1) -> {
                 Navigator.toOrderDetail(mContext, String.valueOf(item.getOrder_id()), String.valueOf(item.getOrder_status()));
             });
         } else {
             recyclerView.setVisibility(View.GONE);
         }

         centerText = (TextView) holder.getView(R.id.tv_center);
         leftText = (TextView) holder.getView(R.id.tv_left);
         rightText = (TextView) holder.getView(R.id.tv_toolbar_right);

        // For 3 goods this reads 共3件商品 合计. The amount is appended as it is, after the ¥ and a
        // space.
        holder.setTextSafe(R.id.tv_goods_num, "共" + item.getGoods_num() + "件商品 合计");
        holder.setTextSafe(R.id.tv_freight, " ( 含运费 关税 )");
        holder.setTextSafe(R.id.tv_total_price, "¥ " + item.getOrder_amount());

        holder.addOnClickListener(R.id.tv_left)
                .addOnClickListener(R.id.tv_toolbar_right)
                .addOnClickListener(R.id.tv_center);
        // Only the all tab (0) checks each order's status. The other tabs use one fixed set of
        // buttons, except that tabs 2 and 3 check for status 10. If orderType or the status
        // matches no case, the three buttons keep whatever the row showed before.
        switch (orderType){
        case 0://代表全部
            // Example: status 3 puts 评价 on the right button, 删除订单 in the center and 查看物流 on the
            // left. Every empty label is paired with the ffffff stroke background.
            switch (item.getOrder_status()) {
                case 0://未支付
                    setButtons("立即付款", R.drawable.text_solide_20_ef4b4b, "取消订单", R.drawable.text_stroke_20_acacac, "", R.drawable.text_stroke_20_ffffff);
                    break;
                case 1://待发货
                    setButtons("提醒发货", R.drawable.text_solide_20_ef4b4b, "", R.drawable.text_stroke_20_ffffff, "", R.drawable.text_stroke_20_ffffff);
                    break;
                case 2://待收货
                    setButtons("查看物流", R.drawable.text_solide_20_ef4b4b, "", R.drawable.text_stroke_20_ffffff, "", R.drawable.text_stroke_20_ffffff);
                    break;
                case 3://待评价
                    setButtons("评价", R.drawable.text_solide_20_ef4b4b, "删除订单", R.drawable.text_stroke_20_acacac, "查看物流", R.drawable.text_stroke_20_acacac);
                    break;
                case 4://已评价
                    setButtons("查看物流", R.drawable.text_solide_20_ef4b4b, "删除订单", R.drawable.text_stroke_20_acacac, "", R.drawable.text_stroke_20_ffffff);
                    break;
                case 5://取消订单
                    setButtons("删除订单", R.drawable.text_solide_20_ef4b4b, "", R.drawable.text_stroke_20_ffffff, "", R.drawable.text_stroke_20_ffffff);
                    break;
                case 10://分单
                    setButtons("查看物流", R.drawable.text_solide_20_ef4b4b, "", R.drawable.text_stroke_20_ffffff, "", R.drawable.text_stroke_20_ffffff);
                    break;
            }
            break;
            case 1://代表待付款
                setButtons("立即付款", R.drawable.text_solide_20_ef4b4b, "取消订单", R.drawable.text_stroke_20_acacac, "", R.drawable.text_stroke_20_ffffff);
                break;
            case 2://代表待发货
                // Within this tab, status 10 shows the logistics button in place of the shipping
                // reminder.
                if (item.getOrder_status()!=10){
                    setButtons("提醒发货", R.drawable.text_solide_20_ef4b4b, "", R.drawable.text_stroke_20_ffffff, "", R.drawable.text_stroke_20_ffffff);
                }else {
                    setButtons("查看物流", R.drawable.text_solide_20_ef4b4b, "", R.drawable.text_stroke_20_ffffff, "", R.drawable.text_stroke_20_ffffff);
                }
                break;
            case 3://代表待收货
                if (item.getOrder_status()!=10){
                    setButtons("查看物流", R.drawable.text_solide_20_ef4b4b, "", R.drawable.text_stroke_20_ffffff, "", R.drawable.text_stroke_20_ffffff);
                }else {
                    setButtons("查看物流", R.drawable.text_solide_20_ef4b4b, "", R.drawable.text_stroke_20_ffffff, "", R.drawable.text_stroke_20_ffffff);
                }
                break;
            case 4://代表已完成
                setButtons("评价", R.drawable.text_solide_20_ef4b4b, "查看物流", R.drawable.text_stroke_20_acacac, "删除订单", R.drawable.text_stroke_20_acacac);
                break;
        }
    }
    /**
     * Writes text and background to the right, center and left buttons of the row being bound.
     * Visibility is never changed, so an empty label leaves its view in place with the background
     * it was given.
     */
    private void setButtons(String rightText, int rightSolide, String centerText, int centerStroke, String leftText, int leftStroke) {
        this.rightText.setText(rightText);
        this.rightText.setBackgroundResource(rightSolide);
        this.centerText.setText(centerText);
        this.centerText.setBackgroundResource(centerStroke);
        this.leftText.setText(leftText);
        this.leftText.setBackgroundResource(leftStroke);
    }
}
