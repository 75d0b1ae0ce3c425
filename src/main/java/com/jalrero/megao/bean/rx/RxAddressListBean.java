/*
 * Response data listing the user's addresses; each AddressList carries an id, user_name, mobile,
 * the address text and the int is_default.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

/**
 * Response data of the module API (members from their callers): the user's addresses.
 */
public class RxAddressListBean {
    /**
     * Null when the response has no address_list; nothing here replaces it with an empty list.
     */
    private List<AddressList> address_list;

    public List<AddressList> getAddress_list() {
        return address_list;
    }

    public static class AddressList {
        private String id;
        private String user_name;
        private String mobile;
        private String address;
        /**
         * is_default is an int, so a missing key reads as 0.
         */
        private int is_default;

        public String getId() {
            return id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public int getIs_default() {
            return is_default;
        }
    }
}
