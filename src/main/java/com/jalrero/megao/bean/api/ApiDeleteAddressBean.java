package com.jalrero.megao.bean.api;

/**
 * Request body of the module API (members from their callers): deletes an address.
 */
public class ApiDeleteAddressBean {
    private String type;
    private Address_delete address_delete;

    public void setType(String type) {
        this.type = type;
    }

    public void setAddress_delete(Address_delete address_delete) {
        this.address_delete = address_delete;
    }

    public static class Address_delete {
        private String id;
        private String token;

        public void setId(String id) {
            this.id = id;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
