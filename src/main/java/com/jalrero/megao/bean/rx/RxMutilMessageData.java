/*
 * Wraps one RxMessageBean.ListBean with an int type code so that a multi-type list adapter can
 * pick a layout for each row; getItemType returns cont_type as it is. The constants name the type
 * codes that callers can pass in.
 */
package com.jalrero.megao.bean.rx;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RxMutilMessageData implements MultiItemEntity{
    public static final int MESSAGE_ORDER_STATE_SIGN_IN = 87;// 签收信息
    public static final int MESSAGE_ORDER_STATE_SEND_GOOD = 88;// 发货信息
    public static final int BRAND_NEW = 6;// 最新品牌
    public static final int COMMODITY_MARKDOWN = 7;// 降价商品
    public static final int PENDING_COMMODITY = 5;// 待评价商品
    public static final int ACTIVITIES = 14;// 任务提醒
    public static final int RETURNED_APPLICATION = 151;// 退货申请
    public static final int RETURNED_WAITING_SALES_RETURN = 152;// 等待销售退货等
    public static final int RETURNED_REFUSE = 153;// 拒绝退货
    public static final int RETURNED_CONFIRM = 154;// 确认退货
    public static final int RETURNED_SUCCEED = 155;// 退货成功
    public static final int RETURNED_AGREE_TO_RETURN = 156;// ( --退货退款中) 用户退货通知

    /**
     * PURE_TEXT and PURE_IMG share the same number space as the message codes above; all codes
     * must stay distinct, because the adapter tells row kinds apart only by this number.
     */
    public static final int PURE_TEXT = 12;
    public static final int PURE_IMG = 13;

    private int cont_type;
    private RxMessageBean.ListBean rxMessageBean;

    public int getCont_type() {
        return cont_type;
    }

    public void setCont_type(int cont_type) {
        this.cont_type = cont_type;
    }

    public RxMessageBean.ListBean getRxMessageBean() {
        return rxMessageBean;
    }

    public void setRxMessageBean(RxMessageBean.ListBean rxMessageBean) {
        this.rxMessageBean = rxMessageBean;
    }

    /**
     * The type comes first and picks the row layout; it changes only if setCont_type is called
     * later.
     */
    public RxMutilMessageData(int cont_type, RxMessageBean.ListBean rxMessageBean) {
        this.cont_type = cont_type;
        this.rxMessageBean = rxMessageBean;
    }

    @Override
    public int getItemType() {
        return cont_type;// 返回消息类型，当做为recylerview 的type
    }
}
