/*
 * Describes one row of a coupon list, which is either a coupon or a section title. getItemType
 * hands the public type field to the list adapter from the BaseRecyclerViewAdapterHelper library,
 * which picks the row layout from it. Server fields carry the amount, threshold, scope and
 * validity, while three booleans hold state kept only on the device. Amounts and times are kept as
 * Strings, so callers parse them before doing any arithmetic.
 */
package com.jalrero.megao.bean.rx;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 优惠券对象
 */
public class RxCouponBean implements MultiItemEntity, Serializable {
    //优惠券ID
    String id;
    //优惠券 title
    String title;
    //0表示优惠券，1表示标题
    public int type;
    //优惠券金额
    String discount_price;
    //优惠券类型1满减	优惠券类型
    int coupon_type;
    //满多少金额可以使用	价格
    String limiting_price;
    //可使用的如分类ID,品牌ID,商品ID	关键词ID
    String scope_keyword;
    //优惠券开始使用的时间	时间戳
    String start_time;
    //优惠券结束使用的时间	时间戳
    String end_time;
    //1:优惠券有使用时间限制
    //2：优惠券永久使用	时间限制
    int effective_time_type;

    //领用渠道	文字
    String receive_d_time;
    //优惠券可使用的范围
    //0: 全场可用
    //1: 部分商品可用
    //2: 部分品牌可用
    //3: 部分分类可用
    int scope_type;
    //使用状态
    //1: 已使用
    //2: 待使用
    int use_status;
    //已使用的对应的订单id
    String order_id;
    //失效状态
    //0 否 1 是
    int invalid_state;
    //本地使用，是否已领取这个优惠券
    boolean isGet = false;
    //本地使用，是否当前商品可使用这个优惠券
    boolean isCanUserByCurGoods = true;
    //本地使用，是否在列表中被选中，且应用为所花优惠券
    boolean isSelected = false;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Same value as getItemType; should be TYPE_COUPON or TYPE_TITLE.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The multi-type adapter calls this to choose a layout, so a row with type 1 (TYPE_TITLE) gets
     * the title layout and type 0 gets the coupon layout.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(int coupon_type) {
        this.coupon_type = coupon_type;
    }

    public String getLimiting_price() {
        return limiting_price;
    }

    public void setLimiting_price(String limiting_price) {
        this.limiting_price = limiting_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getScope_keyword() {
        return scope_keyword;
    }

    public void setScope_keyword(String scope_keyword) {
        this.scope_keyword = scope_keyword;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getEffective_time_type() {
        return effective_time_type;
    }

    public void setEffective_time_type(int effective_time_type) {
        this.effective_time_type = effective_time_type;
    }

    public String getReceive_d_time() {
        return receive_d_time;
    }

    public void setReceive_d_time(String receive_d_time) {
        this.receive_d_time = receive_d_time;
    }

    public int getScope_type() {
        return scope_type;
    }

    public void setScope_type(int scope_type) {
        this.scope_type = scope_type;
    }

    public int getUse_status() {
        return use_status;
    }

    public void setUse_status(int use_status) {
        this.use_status = use_status;
    }

    public int getInvalid_state() {
        return invalid_state;
    }

    public void setInvalid_state(int invalid_state) {
        this.invalid_state = invalid_state;
    }

    /**
     * Device-only flag that starts as false; it is not transient, so it is written along with the
     * server fields when serialized.
     */
    public boolean isGet() {
        return isGet;
    }

    public void setGet(boolean get) {
        isGet = get;
    }

    /**
     * Starts false; the list sets it when this coupon is picked to apply to the order.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Starts true, so a coupon counts as usable for the current goods until a caller clears it.
     */
    public boolean isCanUserByCurGoods() {
        return isCanUserByCurGoods;
    }

    public void setCanUserByCurGoods(boolean canUserByCurGoods) {
        isCanUserByCurGoods = canUserByCurGoods;
    }

    /**
     * Values for type and getItemType: 0 is a coupon row and 1 is a title row.
     */
    public static final int TYPE_COUPON = 0;
    public static final int TYPE_TITLE = 1;

    /**
     * Fixed stream version ID; keep it as is so coupons serialized earlier still read back.
     */
    public static final long serialVersionUID = 3884965854575412523L;

}
