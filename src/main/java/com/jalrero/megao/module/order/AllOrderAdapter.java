/*
 * Renders order rows for the order-list screens. Each bind fills a nested goods list, the goods
 * count, the total and the shipping fee, then picks a status text and up to three action buttons.
 * orderType selects the rules: 0 takes them from each order's own order_status, while 1 to 4 apply
 * one fixed status each with a few per-order flags. setTimeAndStatus and setButtons write through
 * TextView fields that bindItem assigns first, so they must only run after those fields point at
 * the current row.
 */
package com.jalrero.megao.module.order;

import android.app.Activity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxOrderBean;

import java.util.List;

public class AllOrderAdapter extends BaseQuickAdapter {

    private Activity activity;
    /**
     * 0 derives the status per order from order_status; 1 to 4 force status 1 to 4 for every row.
     */
    private int orderType;
    /**
     * These views belong to the row currently being bound; each bindItem reassigns them before the
     * helpers read them.
     */
    private TextView timeText;
    private TextView stateText;
    private TextView rightText;
    private TextView centerText;
    private TextView leftText;

    public AllOrderAdapter(int layoutResId, List<RxOrderBean> data, Activity activity, int orderType) {
        super(layoutResId, data);
        this.activity = activity;
        this.orderType = orderType;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem(baseViewHolder, (RxOrderBean) o);
    }

    protected void bindItem(BaseViewHolder holder, RxOrderBean bean) {

        RecyclerView rv = (RecyclerView) holder.getView(R.id.rcy_order_item);
        // The nested goods list and its adapter are rebuilt on every bind, and a null goods list
        // hides the nested list.
        if (bean.getGoods_list() != null) {
            rv.setVisibility(View.VISIBLE);
            rv.setLayoutManager(new LinearLayoutManager(activity));
            OrderItemAdapter adapter = new OrderItemAdapter(R.layout.rv_order_item_goods, bean.getGoods_list(), activity);
            rv.setAdapter(adapter);
        } else {
            rv.setVisibility(View.GONE);
        }

        centerText = ((TextView) holder.getView(R.id.tv_center));
        leftText = ((TextView) holder.getView(R.id.tv_left));
        rightText = ((TextView) holder.getView(R.id.tv_right));
        timeText = ((TextView) holder.getView(R.id.tv_time));
        stateText = ((TextView) holder.getView(R.id.tv_state));

        ((TextView) holder.getView(R.id.tv_tool_num)).setText("共" + bean.getGoods_num() + "件商品 合计¥ ");
        ((TextView) holder.getView(R.id.tv_total_price)).setText(String.valueOf(bean.getOrder_amount()));
        ((TextView) holder.getView(R.id.tv_freight)).setText(" 含运费¥ " + bean.getShipping_fee());
        // The same button id carries different actions by status. For example, tv_right reads 立即付款
        // for status 1 but 确认收货 for status 3, so a tap's meaning depends on the row's state.
        holder.addOnClickListener(R.id.tv_left).addOnClickListener(R.id.tv_right).addOnClickListener(R.id.tv_center);

        switch (orderType) {
            case 0:
                switch (bean.getOrder_status()) {
                    // Each case sets the status text and then fills the right, center and left
                    // button slots.
                    case 1://待付款
                        setTimeAndStatus(bean.getAdd_time(), 1);
                        // A slot that is not used gets an empty label and the
                        // text_stroke_20_ffffff background.
                        setButtons("立即付款", R.drawable.text_stroke_20_ef4b4b, "取消订单", R.drawable.text_stroke_20_acacac, "", R.drawable.text_stroke_20_ffffff);
                        break;
                    case 2://待发货
                        setTimeAndStatus(bean.getAdd_time(), 2);
                        setButtons("提醒发货", R.drawable.text_stroke_20_ef4b4b, "", R.drawable.text_stroke_20_ffffff, "", R.drawable.text_stroke_20_ffffff);
                        break;
                    case 3://待收货
                        setTimeAndStatus(bean.getAdd_time(), 3);
                        setButtons("确认收货", R.drawable.text_stroke_20_ef4b4b, "查看物流", R.drawable.text_stroke_20_acacac, "", R.drawable.text_stroke_20_ffffff);
                        break;
                    case 4://待评价
                        setTimeAndStatus(bean.getAdd_time(), 4);
                        // If is_comment is 1, 商品评价 takes the right slot and shifts 查看物流 and 删除订单
                        // one slot left. Otherwise 查看物流 takes the right slot.
                        if (bean.getIs_comment() == 1) {
                            setButtons("商品评价", R.drawable.text_stroke_20_ef4b4b, "查看物流", R.drawable.text_stroke_20_acacac, "删除订单", R.drawable.text_stroke_20_acacac);
                        } else {
                            setButtons("查看物流", R.drawable.text_stroke_20_ef4b4b, "删除订单", R.drawable.text_stroke_20_acacac, "", R.drawable.text_stroke_20_ffffff);
                        }
                        break;
                    case 5:
                    case 6:
                    // order_status 5, 6 and 7 all show the closed status with only 删除订单. Any other
                    // status leaves the row's status and buttons unchanged.
                    case 7://交易关闭
                        setTimeAndStatus(bean.getAdd_time(), 5);
                        setButtons("删除订单", R.drawable.text_stroke_20_ef4b4b, "", R.drawable.text_stroke_20_ffffff, "", R.drawable.text_stroke_20_ffffff);
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                setTimeAndStatus(bean.getAdd_time(), 1);
                setButtons("立即付款", R.drawable.text_stroke_20_ef4b4b, "取消订单", R.drawable.text_stroke_20_acacac, "", R.drawable.text_stroke_20_ffffff);
                break;
            case 2:
                setTimeAndStatus(bean.getAdd_time(), 2);
                // In tab 2, ll_state is shown with a single 提醒发货 button only when is_alert_del is
                // 1; otherwise it is hidden and no buttons are set.
                if (bean.getIs_alert_del() == 1) {
                    holder.setVisible(R.id.ll_state, true);
                    setButtons("提醒发货", R.drawable.text_stroke_20_ef4b4b, "", R.drawable.text_stroke_20_ffffff, "", R.drawable.text_stroke_20_ffffff);
                } else {
                    holder.setVisible(R.id.ll_state, false);
                }
                break;
            case 3:
                setTimeAndStatus(bean.getAdd_time(), 3);
                setButtons("确认收货", R.drawable.text_stroke_20_ef4b4b, "查看物流", R.drawable.text_stroke_20_acacac, "", R.drawable.text_stroke_20_ffffff);
                break;
            case 4:
                setTimeAndStatus(bean.getAdd_time(), 4);
                if (bean.getIs_comment() == 1) {
                    setButtons("商品评价", R.drawable.text_stroke_20_ef4b4b, "查看物流", R.drawable.text_stroke_20_acacac, "删除订单", R.drawable.text_stroke_20_acacac);
                } else {
                    setButtons("查看物流", R.drawable.text_stroke_20_ef4b4b, "删除订单", R.drawable.text_stroke_20_acacac, "", R.drawable.text_stroke_20_ffffff);
                }
                break;

            default:
                break;
        }

    }
    /**
     * Arguments run from right to left: the right slot first, then center, then left, each given
     * as a label and background drawable pair.
     */
    private void setButtons(String rightLabel, int rightBackground, String centerLabel, int centerBackground, String leftLabel, int leftBackground) {
        rightText.setText(rightLabel);
        rightText.setBackgroundResource(rightBackground);
        centerText.setText(centerLabel);
        centerText.setBackgroundResource(centerBackground);
        leftText.setText(leftLabel);
        leftText.setBackgroundResource(leftBackground);
    }

    private void setTimeAndStatus(String time, int state) {
        timeText.setText(time);
        // States 5, 6 and 7 all read 交易关闭. For any other value the time is still updated, but the
        // status text keeps its previous value.
        switch (state) {
            case 1:
                stateText.setText("买家未付款");
                break;
            case 2:
                stateText.setText("买家已付款");
                break;
            case 3:
                stateText.setText("卖家已发货");
                break;
            case 4:
                stateText.setText("交易成功");
                break;
            case 5:
            case 6:
            case 7:
                stateText.setText("交易关闭");
                break;
        }
    }


}
