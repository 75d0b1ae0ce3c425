/*
 * Holds one page of transactions: Data gives the page numbers and the Item rows, each with an id,
 * an is_plus flag, a long created_at, a type name and a double amount.
 */
package com.jalrero.megao.entity.withdraw;

import com.jalrero.megao.base.bean.ApiBaseBean;

import java.util.List;

public class ApiTranscationDetailBean extends ApiBaseBean {
    public Data list;

public static class Data{
    public int last_page;
    public int current_page;
    public List<Item> data;
}

public static class Item{
    public String id;
    public int is_plus;
    public long created_at;
    public String type_name;
    public double amount;
}
}
