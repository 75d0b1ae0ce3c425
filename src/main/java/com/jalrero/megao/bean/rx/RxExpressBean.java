/*
 * Holds one entry in a parcel's tracking timeline. The ex_flag field picks among the
 * EXPRESS_FLAG_* stages and, with them, the colour noted beside each constant. The other fields
 * carry the status name, description, time and links to the order and the tracking record.
 * Serializable lets the entry travel in an Intent or Bundle.
 */
package com.jalrero.megao.bean.rx;

import java.io.Serializable;

/*
 *快递item
 * */
public class RxExpressBean implements Serializable {
    /**
     * Values for ex_flag, running 0 to 6; callers compare ex_flag to these constants to choose the
     * stage's colour and icon.
     */
    public static final int EXPRESS_FLAG_NORMAL = 0;//正常流通中 蓝/灰
    public static final int EXPRESS_FLAG_START = 1;//已到达/已下单 绿/绿
    public static final int EXPRESS_FLAG_W_LAUNCH = 2;//待发货  黄
    public static final int EXPRESS_FLAG_TRANSIT = 3;//中转快递 蓝
    public static final int EXPRESS_FLAG_SEND = 4;//派件中 蓝
    public static final int EXPRESS_FLAG_SIGN = 5;//已签收 绿
    public static final int EXPRESS_FLAG_ADDRESS = 6;//收货地址 灰

    private String express_no;//物流单号（物流跟踪中的号码）
    /**
     * Empty while the parcel awaits shipping, so views should show the image only for the normal
     * stages.
     */
    private String img;//物流的配图，待发货阶段没有快递单号，所以图片也没有，即正常物流显示图片，待发货不需要显示图片
    /**
     * Plain int with no check, so values outside 0 to 6 are kept as given.
     */
    private int ex_flag;//枚举 int 0-正常流通中 1-已到达  2-待发货 3-中转快递 4-派件中 5-已签收,6-收货地址
    private String ex_status;//物流状态（名称）
    private String ex_content;//物流状态(描述)
    private String ex_time;//物流信息时间
    private String order_id;//订单ID
    private String expressage_id;//物流id
    /**
     * Goods name shown with this entry; null until set.
     */
    private String goods_name;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getExpressage_id() {
        return expressage_id;
    }

    public void setExpressage_id(String expressage_id) {
        this.expressage_id = expressage_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getEx_time() {
        return ex_time;
    }

    public void setEx_time(String ex_time) {
        this.ex_time = ex_time;
    }

    public String getEx_status() {
        return ex_status;
    }

    public void setEx_status(String ex_status) {
        this.ex_status = ex_status;
    }

    public String getEx_content() {
        return ex_content;
    }

    public void setEx_content(String ex_content) {
        this.ex_content = ex_content;
    }

    public int getEx_flag() {
        return ex_flag;
    }

    public void setEx_flag(int ex_flag) {
        this.ex_flag = ex_flag;
    }

    public String getExpress_no() {
        return express_no;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }
}
