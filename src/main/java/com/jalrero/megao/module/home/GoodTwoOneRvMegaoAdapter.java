/*
 * Binds a showcase row of three images with sdv1 and sdv2 short and sdv3 tall, the reverse of the
 * one-two layout. bindGoodTwoOne takes one width and height from the first bean that has both. It
 * uses that size for sdv1 and sdv2, doubles the height for sdv3, and adds click listeners on all
 * three image views.
 */
package com.jalrero.megao.module.home;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxHomeShowcaseBean;

import java.util.List;

/**
 * 首页
 */
public class GoodTwoOneRvMegaoAdapter extends BaseMegaoAdapter<RxHomeShowcaseBean, BaseMegaoViewHolder> {
    @Override
    protected void convert(BaseMegaoViewHolder helper, RxHomeShowcaseBean item) {
        bindGoodTwoOne(helper, item);
    }


    public GoodTwoOneRvMegaoAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindGoodTwoOne(BaseMegaoViewHolder helper, RxHomeShowcaseBean item) {
        //网络数据
        int width = 0;
        // Holds the height of one short cell; sdv3 gets twice this value.
        int hight = 0;
        // Tries bean1, then bean2, then bean3. Only bean3's height is halved because it is the
        // tall cell, e.g. 500 becomes 250 and sdv3 gets 500 back. With no complete size, both
        // values stay 0.
        if (!StringUtils.isEmpty(item.getBean1().getWidth()) && !StringUtils.isEmpty(item.getBean1().getHeight())) {
            width = Integer.valueOf(item.getBean1().getWidth());
            hight = Integer.valueOf(item.getBean1().getHeight());
        } else if (!StringUtils.isEmpty(item.getBean2().getWidth()) && !StringUtils.isEmpty(item.getBean2().getHeight())) {
            width = Integer.valueOf(item.getBean2().getWidth());
            hight = Integer.valueOf(item.getBean2().getHeight());
        } else if (!StringUtils.isEmpty(item.getBean3().getWidth()) && !StringUtils.isEmpty(item.getBean3().getHeight())) {
            width = Integer.valueOf(item.getBean3().getWidth());
            hight = Integer.valueOf(item.getBean3().getHeight()) / 2;
        }

        // sdv1 and sdv2 share the pair 375, 250, while sdv3 uses 375, 500.
        if (item.getBean1().getImg() != null)
            helper.loadDraweeResizedWithParams(R.id.sdv1, item.getBean1().getImg(), String.valueOf(width), String.valueOf(hight), 375, 250);
        if (item.getBean2() != null)
            helper.loadDraweeResizedWithParams(R.id.sdv2, item.getBean2().getImg(), String.valueOf(width), String.valueOf(hight), 375, 250);
        if (item.getBean3() != null)
            helper.loadDraweeResizedWithParams(R.id.sdv3, item.getBean3().getImg(), String.valueOf(width), String.valueOf(hight * 2), 375, 500);

        // Listeners are added on every bind for all three cells, whether or not their image was
        // loaded above.
        helper
                .addOnClickListener(R.id.sdv1)
                .addOnClickListener(R.id.sdv2)
                .addOnClickListener(R.id.sdv3);

    }
}
