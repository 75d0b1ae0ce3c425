package com.jalrero.megao.module.order;

import com.jalrero.megao.bean.api.ApiOrderSubmitBean;
import com.jalrero.megao.bean.rx.RxOrderDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of "create order" from the confirmed order: its type, the buyer's remark, the chosen
 * coupon ("" for none) and one line per goods.
 */
public class OrderRequestBuilder {

    public static ApiOrderSubmitBean build(String type, String remark, String couponId, List<RxOrderDetailsBean.GoodsListBean> goods) {
        ApiOrderSubmitBean bean = new ApiOrderSubmitBean();
        bean.setType(type);
        bean.setRemark(remark);
        bean.setCoupon_id(couponId);
        List<ApiOrderSubmitBean.GoodsList> lines = new ArrayList<>();
        for (RxOrderDetailsBean.GoodsListBean g : goods) {
            ApiOrderSubmitBean.GoodsList line = new ApiOrderSubmitBean.GoodsList();
            line.setGoods_id(g.getGoods_id());
            line.setProd_id(g.getProd_id());
            line.setNumber(g.getNumber());
            lines.add(line);
        }
        bean.setGoods_list(lines);
        return bean;
    }
}
