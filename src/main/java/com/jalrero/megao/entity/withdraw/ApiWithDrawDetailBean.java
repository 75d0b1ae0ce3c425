/*
 * Holds one page of withdrawal entries; each Data row has a long created_at, account details, the
 * amount both as a double and as amount_yuan text, and two status fields.
 */
package com.jalrero.megao.entity.withdraw;

import com.jalrero.megao.base.bean.ApiBaseBean;

import java.util.List;

public class ApiWithDrawDetailBean extends ApiBaseBean {
    public ListItem list;
public static class ListItem{
    public int last_page;
    public int current_page;
    public List<Data> data;
}

public static class Data{
    public long created_at;
    public String account_name;
    public String account_no;
    public double amount;
    public String amount_yuan;
    public String account;
    public int dealed_status;
    public String check_status;
}
}
