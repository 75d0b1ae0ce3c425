/*
 * Request parameters for the address list: a type string plus an AddressList object that carries
 * only the token.
 */
package com.jalrero.megao.bean.api;

/**
 * 类描述：地址列表实体类
 */
public class ApiAdressListBean {

    String type;
    AddressList address_list;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public AddressList getAddress_list() {
        return address_list;
    }

    public void setAddress_list(AddressList address_list) {
        this.address_list = address_list;
    }

    /**
     * Nested holder for the token; the field defaults to null until a value is set.
     */
    public static class AddressList {

        String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
