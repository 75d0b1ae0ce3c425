/*
 * Shows one shipment package per row: cover, status, carrier, waybill number and item count, plus
 * a nested list of tracking events. The first event of express_array is summarized in the row
 * itself. The full list goes into an inner RecyclerView whose visibility follows the item's expand
 * flag. Taps on the details toggle and the copy text are registered as child clicks, so the host
 * receives them through the base adapter's child-click listener.
 */
package com.jalrero.megao.ui.mine.order.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.express.ApiExpressBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.ui.mine.order.decoration.OrderExpressItemDecoration;

import java.util.List;

public class OrderExpressAdater extends BaseQuickAdapter<ApiExpressBean.Item, BaseViewHolder> {
    public OrderExpressAdater() {
        super(R.layout.item_express_package, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiExpressBean.Item item) {
        // A null cover is passed to the image loader as an empty string instead of null.
        String imgUrl = item.getGoods_cover() == null ? "" : item.getGoods_cover();
        ImageView imageView = helper.getView(R.id.iv_avater);
        ImageLoader.create(mContext).setUrl(imgUrl).loadInto(imageView);
        helper.setText(R.id.tv_status_name, "物流状态：" + item.getStatus_name());
        helper.setText(R.id.tv_exp_company_name, "承运公司：" + item.getExpress_name());
        helper.setText(R.id.tv_exp_num, "运单号：" + item.getMk_no());
        helper.setText(R.id.tv_goods_num, item.getNum() + "件");

        List<ApiExpressBean.ExpressItem> expressList = item.getExpress_array();

        // The summary and its toggle appear only when at least one tracking event exists. The
        // first event's content and time fill the summary text.
        if (expressList != null && expressList.size() > 0) {
            helper.setVisible(R.id.ll_express_details_switch, true);
            String content = expressList.get(0).getExcontent(); // 物流信息
            String time = expressList.get(0).getExtime(); // 物流时间
            helper.setText(R.id.tv_last_exp_content, content);
            helper.setText(R.id.tv_last_exp_time, time);
        } else {
            helper.setVisible(R.id.ll_express_details_switch, false);
        }

        RecyclerView rcyCell = helper.getView(R.id.rcy_express);
        // Rows are recycled, so the inner list's layout manager, item decoration and adapter are
        // created only on the first bind of a view. Adding the decoration on every bind would
        // stack repeated decorations.
        if (rcyCell.getLayoutManager() == null) {
            rcyCell.setLayoutManager(new LinearLayoutManager(mContext));
            rcyCell.addItemDecoration(new OrderExpressItemDecoration(mContext));
        }
        if (rcyCell.getAdapter() == null) {
            rcyCell.setAdapter(new OrderExpressCellItemAdater());
        }
        ((OrderExpressCellItemAdater) rcyCell.getAdapter()).setNewData(expressList);

        // The expanded state lives on the data item, not the view, so it survives recycling. It
        // drives both the inner list's visibility and the up/down arrow icon.
        if (item.isExpand()) {
            rcyCell.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_expand, R.drawable.ic_up);
        } else {
            rcyCell.setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_expand, R.drawable.ic_down);
        }

        helper.addOnClickListener(R.id.ll_express_details_switch);
        helper.addOnClickListener(R.id.tv_copy_text);
    }
}
