/*
 * Order list request parameters: a type string and an OrderList object. OrderList carries token,
 * sel_id, pages and maxperpage, each a string with its own getter and setter.
 */
package com.jalrero.megao.bean.api;

/**
 * 类描述：订单列表实体类请求参数
 */
public class ApiOrderListBean {

    String type;
    OrderList order_list;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public OrderList getOrder_list() {
        return order_list;
    }

    public void setOrder_list(OrderList order_list) {
        this.order_list = order_list;
    }

    public static class OrderList {

        /**
         * Nothing validates or converts these strings, so values such as pages "1" and maxperpage
         * "10" are stored verbatim. Any field left unset is null.
         */
        String token;
        String sel_id;
        String pages;
        String maxperpage;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getSel_id() {
            return sel_id;
        }

        public void setSel_id(String sel_id) {
            this.sel_id = sel_id;
        }

        public String getPages() {
            return pages;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }

        public String getMaxperpage() {
            return maxperpage;
        }

        public void setMaxperpage(String maxperpage) {
            this.maxperpage = maxperpage;
        }
    }
}
