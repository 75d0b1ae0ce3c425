package com.jalrero.megao.bean.api;

/**
 * Request body of the module API (members from their callers): makes an address the default one.
 */
public class ApiDefaultAddress {
    private String type;
    private AddressMyfirst address_myfirst;

    public void setType(String type) {
        this.type = type;
    }

    public void setAddress_myfirst(AddressMyfirst address_myfirst) {
        this.address_myfirst = address_myfirst;
    }

    public static class AddressMyfirst {
        private String token;
        private String id;

        public void setToken(String token) {
            this.token = token;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
