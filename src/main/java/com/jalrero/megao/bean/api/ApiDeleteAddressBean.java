package com.jalrero.megao.bean.api;

/**
 * Request body of the module API (members from their callers).
 */
public class ApiDeleteAddressBean {

    public static class Address_delete {
    }
}
