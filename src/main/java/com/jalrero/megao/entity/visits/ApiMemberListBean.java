/*
 * Combines two parts of one response. list is a page of Member entries with page numbers, page
 * URLs and a total. data holds shop_vip_num and used_shop_vip_num counts.
 */
package com.jalrero.megao.entity.visits;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

public class ApiMemberListBean extends ApiBeanAbstact {

    public ApiPage list;
    public Total data;

    public static class Total {
        public int shop_vip_num;
        public int used_shop_vip_num;
    }

    public static class ApiPage {
        public int current_page;
        public List<Member> data;
        public String first_page_url;
        /**
         * A string here, while the page numbers beside it are ints.
         */
        public String from;
        public int last_page;
        public String last_page_url;
        public int total;
    }

    public static class Member {
        public String id;
        public String name;
        public String headimg;
        public String phone;
        public String mobile_prefix;
        public String user_type;
        public String user_type_name;
        /**
         * Both timestamps are longs in this bean. invited_be_vip_num below is a string even though
         * the other counts are ints.
         */
        public long created_at;
        public long updated_at;
        public String invited_be_vip_num;
    }
}
