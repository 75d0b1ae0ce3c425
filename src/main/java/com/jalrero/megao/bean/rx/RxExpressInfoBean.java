/*
 * Gives a parcel's summary (status, number, thumbnail, address) together with its tracking
 * timeline of RxExpressBean entries.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

/*
* 快递信息
* */
public class RxExpressInfoBean {
    private String ex_status;//快递状态（名称） ex_status
    private String ex_no;//物流单号
    /**
     * Goods thumbnail for the parcel header; null until set.
     */
    private String goods_thumb;
    /**
     * Timeline entries in the order they were parsed; the getter returns this same list.
     */
    private List<RxExpressBean> express_info;//快递跟踪中的内容
    private String address;//地址

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public String getEx_status() {
        return ex_status;
    }

    public void setEx_status(String ex_status) {
        this.ex_status = ex_status;
    }

    public String getEx_no() {
        return ex_no;
    }

    public void setEx_no(String ex_no) {
        this.ex_no = ex_no;
    }

    public List<RxExpressBean> getExpress_info() {
        return express_info;
    }

    public void setExpress_info(List<RxExpressBean> express_info) {
        this.express_info = express_info;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
