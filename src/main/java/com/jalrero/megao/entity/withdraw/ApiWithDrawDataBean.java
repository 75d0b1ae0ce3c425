/*
 * Carries a double balance, a double fee and an int status code.
 */
package com.jalrero.megao.entity.withdraw;

import com.jalrero.megao.base.bean.ApiBaseBean;

public class ApiWithDrawDataBean extends ApiBaseBean {
    public Data data;
    public static class Data
    {
        public double balance;
        public double fee;
        public int status;
    }
}
