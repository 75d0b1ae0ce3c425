/*
 * Binds a showcase row of three images from bean1, bean2 and bean3, with sdv1 tall and sdv2 and
 * sdv3 short. bindGoodOneTwo takes one width and height from the first bean that has both. All
 * three image loads share that size, with the height doubled for sdv1. Click listeners are then
 * added on all three image views on every bind.
 */
package com.jalrero.megao.module.home;

import androidx.annotation.Nullable;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxHomeShowcaseBean;

import java.util.List;

/**
 * 首页
 */
public class GoodOneTwoRvMegaoAdapter extends BaseMegaoAdapter<RxHomeShowcaseBean, BaseMegaoViewHolder> {

    @Override
    protected void convert(BaseMegaoViewHolder helper, RxHomeShowcaseBean item) {
        bindGoodOneTwo(helper, item);
    }


    public GoodOneTwoRvMegaoAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindGoodOneTwo(BaseMegaoViewHolder helper, RxHomeShowcaseBean item) {
        //网络数据
        int width = 0;
        // Holds the height of one short cell; sdv1 later gets hight * 2.
        int hight = 0;
        // Tries bean1, then bean2, then bean3. Only bean1's height is halved because it is the
        // tall cell, e.g. 500 becomes 250. Integer division turns 501 into 250, so sdv1 gets 500.
        // If no bean has both values, width and hight stay 0.
        if (!StringUtils.isEmpty(item.getBean1().getWidth()) && !StringUtils.isEmpty(item.getBean1().getHeight())) {
            width = Integer.valueOf(item.getBean1().getWidth());
            hight = Integer.valueOf(item.getBean1().getHeight()) / 2;

        } else if (!StringUtils.isEmpty(item.getBean2().getWidth()) && !StringUtils.isEmpty(item.getBean2().getHeight())) {
            width = Integer.valueOf(item.getBean2().getWidth());
            hight = Integer.valueOf(item.getBean2().getHeight());

        } else if (!StringUtils.isEmpty(item.getBean3().getWidth()) && !StringUtils.isEmpty(item.getBean3().getHeight())) {
            width = Integer.valueOf(item.getBean3().getWidth());
            hight = Integer.valueOf(item.getBean3().getHeight());
        }
        // Logs the chosen width and height at info level under TAG.
        Log.i(TAG, "GoodOneTwoRvMegaoAdapter width: " + width);
        Log.i(TAG, "GoodOneTwoRvMegaoAdapter hight: " + hight);

        // Passes hight * 2 to restore the tall cell's full height, with the pair 375, 500.
        if (item.getBean1().getImg() != null)
            helper.loadDraweeResizedWithParams(R.id.sdv1, item.getBean1().getImg(), String.valueOf(width), String.valueOf(hight * 2), 375, 500);
        // The two short cells share the same width and hight and the pair 375, 250.
        if (item.getBean2() != null)
            helper.loadDraweeResizedWithParams(R.id.sdv2, item.getBean2().getImg(), String.valueOf(width), String.valueOf(hight), 375, 250);
        if (item.getBean3() != null)
            helper.loadDraweeResizedWithParams(R.id.sdv3, item.getBean3().getImg(), String.valueOf(width), String.valueOf(hight), 375, 250);

        //添加点击事件
        helper
                .addOnClickListener(R.id.sdv1)
                .addOnClickListener(R.id.sdv2)
                .addOnClickListener(R.id.sdv3);

    }
}
