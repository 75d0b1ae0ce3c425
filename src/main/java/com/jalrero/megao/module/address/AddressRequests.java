package com.jalrero.megao.module.address;

import com.jalrero.megao.MyApplication;
import com.jalrero.megao.bean.api.ApiDefaultAddress;
import com.jalrero.megao.bean.api.ApiDeleteAddressBean;

/**
 * The request bodies of the address list's calls: deleting an address and making one the default,
 * each with its type and the signed-in token next to the address id.
 */
class AddressRequests {

    static ApiDeleteAddressBean deleteParams(String id) {
        ApiDeleteAddressBean bean = new ApiDeleteAddressBean();
        bean.setType("address_delete");
        ApiDeleteAddressBean.Address_delete delete = new ApiDeleteAddressBean.Address_delete();
        delete.setId(id);
        delete.setToken(MyApplication.getToken());
        bean.setAddress_delete(delete);
        return bean;
    }

    static ApiDefaultAddress defaultParams(String id) {
        ApiDefaultAddress bean = new ApiDefaultAddress();
        bean.setType("address_myfirst");
        ApiDefaultAddress.AddressMyfirst first = new ApiDefaultAddress.AddressMyfirst();
        first.setToken(MyApplication.getToken());
        first.setId(id);
        bean.setAddress_myfirst(first);
        return bean;
    }
}
