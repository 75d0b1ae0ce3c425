/*
 * Holds one address for editing as read-only fields: contact, region values paired with their
 * names, street text, ID card details and a default flag, the only int field.
 */
package com.jalrero.megao.bean.rx;

/**
 * Response data of the module API (members from their callers): one address to edit.
 */
public class RxModifyAddressBean {
    private String consignee;
    private String mobile;
    /**
     * province, city and district are paired with province_name, city_name and district_name, and
     * nothing here keeps each pair in step.
     */
    private String province;
    private String city;
    private String district;
    private String province_name;
    private String city_name;
    private String district_name;
    private String address;
    private String idcard_no;
    /**
     * idcard_img1 and idcard_img2 are two separate image strings stored beside idcard_no.
     */
    private String idcard_img1;
    private String idcard_img2;
    private int is_default;

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getAddress() {
        return address;
    }

    public String getIdcard_no() {
        return idcard_no;
    }

    public String getIdcard_img1() {
        return idcard_img1;
    }

    public String getIdcard_img2() {
        return idcard_img2;
    }

    public int getIs_default() {
        return is_default;
    }
}
