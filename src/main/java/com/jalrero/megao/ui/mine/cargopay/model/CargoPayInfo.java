/*
 * Holds the state of one cargo payment as public mutable fields with no behaviour, pairing the
 * user's order inputs with the fetched payment detail.
 */
package com.jalrero.megao.ui.mine.cargopay.model;

import com.jalrero.megao.entity.goodscargo.pay.ApiCargoPayDetailBean;

import java.util.ArrayList;

public class CargoPayInfo {

    public String id;
    public String addressId;
    public String remark;
    public String credits;
    public long time;

    /**
     * Starts as an empty list rather than null, so callers can add to it directly.
     */
    public ArrayList<String> items = new ArrayList<>();

    public ApiCargoPayDetailBean.Data detail;

}
