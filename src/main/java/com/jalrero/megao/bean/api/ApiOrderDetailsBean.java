/*
 * Order detail request parameters: a type string plus an OrderAffirm object that holds only the
 * token.
 */
package com.jalrero.megao.bean.api;

/**
 * 类描述：订单详情实体类请求参数
 */
public class ApiOrderDetailsBean {

    String type;
    OrderAffirm order_affirm;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public OrderAffirm getOrder_affirm() {
        return order_affirm;
    }

    public void setOrder_affirm(OrderAffirm order_affirm) {
        this.order_affirm = order_affirm;
    }

    /**
     * Token holder for order_affirm; like the outer fields, the token defaults to null.
     */
    public static class OrderAffirm {

        String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
