/*
 * Carries a user profile in one nested Data. It covers identity and contact strings,
 * social-account links, order and message counters, and shop fields.
 */
package com.jalrero.megao.entity.user;

import com.jalrero.megao.base.bean.ApiBaseBean;

public class ApiUserInfoBan extends ApiBaseBean {

    public Data data;

    /**
     * Int counters default to 0 when never set. is_wechat, is_qq and is_weibo are ints, while
     * is_area_admin is a boolean.
     */
    public static class Data {
        public String id;
        public String username;
        public String phone;
        public String email;
        public String headimg;
        public int sex;
        /**
         * A string, so no date parsing happens here.
         */
        public String birthday;
        public int is_wechat;
        public int is_qq;
        public int is_weibo;
        public String wechat_name;
        public String qq_name;
        public String weibo_name;
        public int status;
        public int msg_num;
        public int wait_pay_order;
        public int wait_shipments_order;
        public int shipments_order;
        public int refund_order;
        public String shop_level_id;
        public String shop_url;
        public int shop_order_num;
        public boolean is_area_admin;
        public int unread_trans_mes_num;
        public int unread_sys_notice_num;
        public int chat_num;

    }
}
