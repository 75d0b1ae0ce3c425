package com.jalrero.megao.bean.api;

/**
 * 类描述：商品列表实体类
 */
public class ApiGoodListBean {
}
