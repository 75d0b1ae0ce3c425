/*
 * Binds a single-layout list of coupons offered for use and highlights at most one of them as
 * selected. The selection is kept as a data index in selectedPosition, with -1 meaning none. Each
 * bind compares its own data index against it to choose red or black styling. Amount, threshold
 * and validity texts are built as in the other coupon lists, but with trimmed prices.
 */
package com.jalrero.megao.module.coupon.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxCouponBean;

import java.util.List;

/**
 * 使用优惠券 adapter
 */
public class CouponUseAdapter extends BaseQuickAdapter<RxCouponBean, BaseMegaoViewHolder> {
    /**
     * Holds a data index, not an adapter position. The start value -1 matches no row.
     */
    private int selectedPosition=-1;
    public void setSelectedPosition(int selectedPosition) {
        // notifyDataSetChanged rebinds every row, so both the old and the new selection restyle.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {

        return selectedPosition;
    }

    public CouponUseAdapter(@Nullable List<RxCouponBean> data) {
        super(R.layout.item_coupon_use, data);
    }

    @Override
    protected void convert(BaseMegaoViewHolder helper, RxCouponBean item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseMegaoViewHolder helper, RxCouponBean item) {
        // Prices are trimmed before the yen sign is added, so spaces around the bean's value never
        // reach the label.
        helper.setTextSafe(R.id.tv_discount, "￥" + item.getDiscount_price().trim());

        //满减 还是 任意金额
        if (item.getCoupon_type() == 0) {
            helper.setTextSafe(R.id.tv_des, "消费任意金额减" + item.getDiscount_price().trim());
            helper.setTextSafe(R.id.tv_limited, "无金额门槛");
        } else if (item.getCoupon_type() == 1) {
            helper.setTextSafe(R.id.tv_des, "消费满" + item.getLimiting_price().trim() + "减" + item.getDiscount_price().trim());
            helper.setTextSafe(R.id.tv_limited, "满" + item.getLimiting_price().trim() + "使用");
        }
        //开始结束时间
        helper.setTextSafe(R.id.tv_time, item.getStart_time() + "至" + item.getEnd_time());

        helper.addOnClickListener(R.id.tv_operate);

        // Header views shift adapter positions, so the header count is subtracted first. With one
        // header, adapter position 3 is data index 2 and matches selectedPosition 2.
        if (helper.getAdapterPosition() - getHeaderLayoutCount() == selectedPosition) {
            // Selected look: a red-stroked card, a red dotted divider, and red amount and
            // threshold text.
            helper.setBackgroundRes(R.id.ll_coupon_container, R.drawable.bg_circle_stroke_15_fc323a_solide_ffffff)
                    .setBackgroundRes(R.id.v_line, R.drawable.bg_vertical_dotted_line_red)
                    .setTextColor(R.id.tv_discount, ContextCompat.getColor(mContext, R.color.color_fc323a))
                    .setTextColor(R.id.tv_limited, ContextCompat.getColor(mContext, R.color.color_fc323a));
        } else {
            // Unselected rows get both backgrounds and both colours reset, which a recycled row
            // last bound as selected needs.
            helper.setBackgroundRes(R.id.ll_coupon_container, R.drawable.bg_solide_circle_15_ffffff)
                    .setBackgroundRes(R.id.v_line, R.drawable.bg_vertical_dotted_line_gray)
                    .setTextColor(R.id.tv_discount, ContextCompat.getColor(mContext, R.color.color_000000))
                    .setTextColor(R.id.tv_limited, ContextCompat.getColor(mContext, R.color.color_000000));
        }


    }
}
