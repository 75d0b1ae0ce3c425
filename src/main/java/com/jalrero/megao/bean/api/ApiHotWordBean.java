package com.jalrero.megao.bean.api;

/**
 * 类描述：热搜实体类
 */
public class ApiHotWordBean {
}
