/*
 * Wraps a list of banks, each an id and bank_name, inside a ListData object rather than directly
 * on the response.
 */
package com.jalrero.megao.entity.withdraw;

import com.jalrero.megao.base.bean.ApiBaseBean;

import java.util.List;

public class ApiAllBankInfoBean extends ApiBaseBean {
    public ListData list;
public static class ListData{
    public List<Data> data;
}

public static class Data{
    public String id;
    public String bank_name;
}
}
