/*
 * Holds one after-sale record as plain get/set properties: an identifier, a status code, an item
 * count, two amounts, a link, a creation time and the goods list. Nothing is computed or checked
 * here, so callers read back exactly what was stored.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

public class RxAfterSaleDataBean {

    private String back_id;
    /**
     * The status is a raw int code, and this class defines no meanings for its values.
     */
    private int back_status;
    /**
     * Stored separately from goods_list, so nothing keeps this count equal to the list's size.
     */
    private int goods_number;
    /**
     * Both amounts are strings, so any arithmetic or comparison needs parsing by the caller.
     */
    private String total_amount;
    private String amount_payable;
    private RxUrlBean back_url;
    private String add_time;
    private List<RxGoodBean> goods_list;

    public String getBack_id() {
        return back_id;
    }

    public void setBack_id(String back_id) {
        this.back_id = back_id;
    }

    public int getBack_status() {
        return back_status;
    }

    public void setBack_status(int back_status) {
        this.back_status = back_status;
    }

    public int getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(int goods_number) {
        this.goods_number = goods_number;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getAmount_payable() {
        return amount_payable;
    }

    public void setAmount_payable(String amount_payable) {
        this.amount_payable = amount_payable;
    }

    public RxUrlBean getBack_url() {
        return back_url;
    }

    public void setBack_url(RxUrlBean back_url) {
        this.back_url = back_url;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public List<RxGoodBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<RxGoodBean> goods_list) {
        this.goods_list = goods_list;
    }


}
