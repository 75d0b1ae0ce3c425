/*
 * Holds the user-profile response as one ApiUserInfoItem. It covers identity and contact data,
 * bind flags for three social platforms with their account names, unread counters, order counts by
 * state, shop links and several int permission flags. Private fields come with getter and setter
 * pairs, while the fields declared public have no accessors and are read or written directly.
 * Nothing derives or validates a value, so each getter returns exactly what was stored.
 */
package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 获取用户信息
 */
public class ApiUserInfoBean extends ApiBeanAbstact {
    /**
     * Null until setData is called, so callers must check it before reading any profile field.
     */
    private ApiUserInfoItem data;

    public ApiUserInfoItem getData() {
        return data;
    }

    public void setData(ApiUserInfoItem data) {
        this.data = data;
    }

    /**
     * Static nested so it can be created on its own; unset int fields read 0 and unset strings
     * read null.
     */
    public static class ApiUserInfoItem {
        /**
         * is_show_customer 是否显示客服(工单)
         * chat_num 联系客服未读数
         */

        private String username;
        /**
         * The id is kept as a String, not a number, so comparisons must use equals rather than ==.
         */
        private String id;
        private String phone;
        private String headimg;
        /**
         * Stored as a raw int; this class defines no meaning for its values.
         */
        private int sex;
        /**
         * Kept as plain text; nothing here parses or checks the date format.
         */
        private String birthday;
        private String email;
        /**
         * This counter and the three unread counters below are plain ints; 0 may mean none or not
         * supplied, since both read the same.
         */
        private int msg_num;
        private int unread_notice_num;
        private int unread_sys_notice_num;
        private int unread_trans_mes_num;
        /**
         * This flag and the next two are ints rather than booleans; each pairs with the matching
         * *_name string further down, which is a separate field that is not cleared when the flag
         * is 0.
         */
        private int is_wechat;
        private int is_qq;
        private int is_weibo;
        private String wechat_name;
        private String qq_name;
        private String weibo_name;
        /**
         * The order counts from here to refund_order are stored independently; nothing here makes
         * them add up to shop_order_num.
         */
        private int shop_order_num;
        private int wait_pay_order;
        private int wait_shipments_order;
        private int shipments_order;
        private int refund_order;
        private String personal_advertisement;
        /**
         * Separate from personal_advertisement; nothing ties the two together, so either can be
         * null on its own.
         */
        private String personal_advertisement_link;
        private String shop_url;
        /**
         * An int flag for showing customer service; its counterpart chat_num below holds the
         * unread count for that channel.
         */
        private int is_show_customer;
        private int chat_num;
        private int can_price_adjustment; // 是否开启定价
        /**
         * Public with no accessor, unlike the private fields around it, so it is read and written
         * directly.
         */
        public int can_buy_preferential_goods;// 能否购买优惠活动商品

        /**
         * Public and separate from phone; nothing here prefixes or joins the two.
         */
        public String mobile_prefix; //号码前缀

        /**
         * Public int kept next to mobile_prefix; nothing here checks that the two match.
         */
        public int mobile_prefix_id; //号码前缀id

        /**
         * Private int flag with a getter and setter; 0 when unset.
         */
        private int is_first_in;


        // 如果状态是1 就是分销商，如果是其他或者为null就是普通会员
        private int status;

        // 是否是轻微店 店主 1 是 0 不是
        public int is_shop_privilege;

        // 是否是VIP联盟店 1 是 0 不是
        public int is_shop_vip;

        // 等级图标
        public String level_icon;

        // 启用活动
        public int is_enabled_preference;
        // 活动地址
        public String preferential_icon;

        /**
         * Public with no accessor, like level_icon and preferential_icon above.
         */
        public String senior_agency_icon;

        /**
         * 是否是区域分销权限
         */
        private boolean is_area_admin;

        /**
         * 店铺等级ID
         */
        private String shop_level_id;

        // 邀请码页面是否可见
        public int invitation_auth;

        /**
         * Public field with no accessor; nothing here fills it from username or any other field.
         */
        public String sender_name;


        public String getBirthday() {
            return birthday;
        }

        public int getCan_price_adjustment() {
            return can_price_adjustment;
        }

        /**
         * Returns the stored count as is; no unread total is computed from the other counters.
         */
        public int getChat_num() {

            return chat_num;
        }

        public String getEmail() {
            return email;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getId() {
            return id;
        }

        public int getIs_first_in() {
            return is_first_in;
        }

        public int getIs_qq() {
            return is_qq;
        }

        public int getIs_show_customer() {
            return is_show_customer;
        }

        public int getIs_wechat() {
            return is_wechat;
        }

        public int getIs_weibo() {
            return is_weibo;
        }

        public int getMsg_num() {
            return msg_num;
        }

        public String getPersonal_advertisement() {
            return personal_advertisement;
        }

        public String getPersonal_advertisement_link() {
            return personal_advertisement_link;
        }

        public String getPhone() {
            return phone;
        }

        public String getQq_name() {
            return qq_name;
        }

        public int getRefund_order() {
            return refund_order;
        }

        public int getSex() {
            return sex;
        }

        public int getShipments_order() {
            return shipments_order;
        }

        /**
         * The shop level id is a String, so code that needs a number must parse it and handle
         * null.
         */
        public String getShop_level_id() {
            return shop_level_id;
        }

        public int getShop_order_num() {
            return shop_order_num;
        }

        public String getShop_url() {
            return shop_url;
        }

        public int getStatus() {
            return status;
        }

        public int getUnread_notice_num() {
            return unread_notice_num;
        }

        public int getUnread_sys_notice_num() {
            return unread_sys_notice_num;
        }

        public int getUnread_trans_mes_num() {
            return unread_trans_mes_num;
        }

        public String getUsername() {
            return username;
        }

        public int getWait_pay_order() {
            return wait_pay_order;
        }

        public int getWait_shipments_order() {
            return wait_shipments_order;
        }

        public String getWechat_name() {
            return wechat_name;
        }

        public String getWeibo_name() {
            return weibo_name;
        }

        /**
         * Boolean getter whose name adds "is" to the field name, giving isIs_area_admin; unlike
         * the other yes/no fields here, this one is a boolean, not an int.
         */
        public boolean isIs_area_admin() {
            return is_area_admin;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCan_price_adjustment(int can_price_adjustment) {
            this.can_price_adjustment = can_price_adjustment;
        }

        public void setChat_num(int chat_num) {
            this.chat_num = chat_num;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Takes a boolean, while the other flags in this class are set as ints.
         */
        public void setIs_area_admin(boolean is_area_admin) {
            this.is_area_admin = is_area_admin;
        }

        public void setIs_first_in(int is_first_in) {
            this.is_first_in = is_first_in;
        }

        public void setIs_qq(int is_qq) {
            this.is_qq = is_qq;
        }

        public void setIs_show_customer(int is_show_customer) {
            this.is_show_customer = is_show_customer;
        }

        public void setIs_wechat(int is_wechat) {
            this.is_wechat = is_wechat;
        }

        public void setIs_weibo(int is_weibo) {
            this.is_weibo = is_weibo;
        }

        public void setMsg_num(int msg_num) {
            this.msg_num = msg_num;
        }

        public void setPersonal_advertisement(String personal_advertisement) {
            this.personal_advertisement = personal_advertisement;
        }

        public void setPersonal_advertisement_link(String personal_advertisement_link) {
            this.personal_advertisement_link = personal_advertisement_link;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setQq_name(String qq_name) {
            this.qq_name = qq_name;
        }

        public void setRefund_order(int refund_order) {
            this.refund_order = refund_order;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setShipments_order(int shipments_order) {
            this.shipments_order = shipments_order;
        }

        public void setShop_level_id(String shop_level_id) {
            this.shop_level_id = shop_level_id;
        }

        public void setShop_order_num(int shop_order_num) {
            this.shop_order_num = shop_order_num;
        }

        public void setShop_url(String shop_url) {
            this.shop_url = shop_url;
        }

        /**
         * Replaces status as given; no check limits it to particular values.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public void setUnread_notice_num(int unread_notice_num) {
            this.unread_notice_num = unread_notice_num;
        }

        public void setUnread_sys_notice_num(int unread_sys_notice_num) {
            this.unread_sys_notice_num = unread_sys_notice_num;
        }

        public void setUnread_trans_mes_num(int unread_trans_mes_num) {
            this.unread_trans_mes_num = unread_trans_mes_num;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setWait_pay_order(int wait_pay_order) {
            this.wait_pay_order = wait_pay_order;
        }

        public void setWait_shipments_order(int wait_shipments_order) {
            this.wait_shipments_order = wait_shipments_order;
        }

        public void setWechat_name(String wechat_name) {
            this.wechat_name = wechat_name;
        }

        public void setWeibo_name(String weibo_name) {
            this.weibo_name = weibo_name;
        }
    }
}
