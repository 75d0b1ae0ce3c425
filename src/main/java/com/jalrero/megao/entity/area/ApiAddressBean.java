/*
 * Holds one delivery address: region names with their codes, street detail, postcode, phone,
 * consignee, identity-card images and number, and flags. Values are stored through the setters, or
 * directly in the fields. bindParams then reads them back through the getters into a flat string
 * map keyed by the field names. The class is Serializable, so an instance can be written with Java
 * object serialization.
 */
package com.jalrero.megao.entity.area;

import android.util.Log;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;
import com.jalrero.megao.util.StringUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Every field is a String or an int, so the Serializable contract holds as long as any field added
 * later is also serializable.
 */
public class ApiAddressBean extends ApiBeanAbstact implements Serializable {
    /**
     * id : 0
     * province : 北京市
     * province_id : 110000
     * city : 北京市
     * city_id : 110100
     * district : 东城区
     * district_id : 110101
     * town : 街道
     * town_id : 街道id
     * address : 详细信息
     * postcode : 邮政编码
     * phone : 手机号码
     * consignee : 联系人
     * idcard_front : 身份证正面照
     * idcard_verso : 身份证反面照
     * idcard_status : 代缴关税身份证验证状态
     * idcard_number : 身份证号码
     * is_show_idcard_no_tips : 是否显示身份证号码提示信息
     * order_id : 1
     * is_default : 1
     */

    private String id;
    /**
     * Each region level keeps its name and its code as separate strings. bindParams sends each one
     * under its own key, so setting a name without its code sends only the name.
     */
    private String province;
    private String province_id;
    private String city;
    private String city_id;
    private String district;
    private String district_id;
    private String town;
    private String town_id;
    /**
     * address holds the free-text detail below town level. It is sent as stored, with no
     * transformation.
     */
    private String address;
    private String postcode;
    private String phone;
    private String consignee;
    private String idcard_front;
    private String idcard_verso;
    /**
     * idcard_status is an int and reads 0 until set. bindParams never puts it into the map.
     */
    private int idcard_status;
    private String idcard_number;
    /**
     * This field has a getter but no setter in this class. bindParams does not send it.
     */
    private int is_show_idcard_no_tips;
    /**
     * order_id is a String, even though the sample value is numeric. It is sent only when it is
     * not null.
     */
    private String order_id;
    /**
     * is_default is a primitive, so it reads 0 on a fresh bean. bindParams sends it on every call,
     * so an untouched bean still sends "0".
     */
    private int is_default;
    /**
     * delivery_method has a getter and a setter but is not part of the bindParams map.
     */
    private String delivery_method;

    /**
     * Builds a new HashMap on each call, so the caller owns it and later setter calls do not
     * change it. A String field that is null is left out instead of being sent, but an empty
     * string is still sent. For example, with only city set to "X" and is_default set to 1, the
     * result is {city=X, is_default=1}.
     */
    public Map<String, String> bindParams() {
        Map<String, String> map = new HashMap<>();
        if (getId() != null)
            map.put("id", getId());

        if (getProvince() != null)
            map.put("province", getProvince());

        if (getProvince_id() != null)
            map.put("province_id", getProvince_id());

        if (getCity() != null)
            map.put("city", getCity());

        if (getCity_id() != null)
            map.put("city_id", getCity_id());

        if (getDistrict() != null)
            map.put("district", getDistrict());

        if (getDistrict_id() != null)
            map.put("district_id", getDistrict_id());

        if (getTown() != null)
            map.put("town", getTown());

        if (getTown_id() != null)
            map.put("town_id", getTown_id());

        if (getAddress() != null)
            map.put("address", getAddress());

        if (getPostcode() != null)
            map.put("postcode", getPostcode());

        if (getPhone() != null)
            map.put("phone", getPhone());

        // consignee is the only value passed through StringUtils.localize before it goes into the
        // map. Every other field is sent exactly as stored.
        if (getConsignee() != null)
            map.put("consignee", StringUtils.localize(getConsignee()));
        // This log call sits outside the null check above, so it runs on every bindParams call.
        Log.e("名称", getConsignee() + "666666" + StringUtils.localize(getConsignee()));

        if (getIdcard_front() != null)
            map.put("idcard_front", getIdcard_front());

        if (getIdcard_verso() != null)
            map.put("idcard_verso", getIdcard_verso());

        if (getIdcard_number() != null)
            map.put("idcard_number", getIdcard_number());
        if (getOrder_id() != null)
            map.put("order_id", getOrder_id());
        // String.valueOf turns the int into text, so 1 becomes "1" and an unset flag becomes "0".
        map.put("is_default", String.valueOf(getIs_default()));
        return map;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getTown_id() {
        return town_id;
    }

    public void setTown_id(String town_id) {
        this.town_id = town_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getIdcard_front() {
        return idcard_front;
    }

    public void setIdcard_front(String idcard_front) {
        this.idcard_front = idcard_front;
    }

    public String getIdcard_verso() {
        return idcard_verso;
    }

    public void setIdcard_verso(String idcard_verso) {
        this.idcard_verso = idcard_verso;
    }

    public int getIdcard_status() {
        return idcard_status;
    }

    public void setIdcard_status(int idcard_status) {
        this.idcard_status = idcard_status;
    }

    public String getIdcard_number() {
        return idcard_number;
    }

    public void setIdcard_number(String idcard_number) {
        this.idcard_number = idcard_number;
    }

    /**
     * No setter pairs with this getter, so within this class the value changes only when the field
     * itself is written.
     */
    public int getIs_show_idcard_no_tips() {
        return is_show_idcard_no_tips;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public String getDelivery_method() {
        return delivery_method;
    }

    public void setDelivery_method(String delivery_method) {
        this.delivery_method = delivery_method;
    }
}
