/*
 * Models a paged list of payers, each with a name and ID number, plus a count in data, all as
 * public fields.
 */
package com.jalrero.megao.entity.order;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.io.Serializable;
import java.util.List;

public class ApiPayerListBean extends ApiBeanAbstact {


    public ApiData data;
    public ApiPayerList list;

    public static class ApiData{
        public int num;//投保次数
    }

    public static class ApiPayerList{
        public int current_page;
        public List<ApiPayerListItem> data;
        public int last_page;

    }

    /**
     * Serializable, so a single entry can be written with Java serialization.
     */
    public static class ApiPayerListItem extends ApiBeanAbstact implements Serializable {
        public int id;
        public String name;                 //  姓名
        public String idcard_no;            //  身份证号码
        public int is_default;

    }



}
