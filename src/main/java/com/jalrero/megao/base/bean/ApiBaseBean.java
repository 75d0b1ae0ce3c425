package com.jalrero.megao.base.bean;

/** The envelope under the name the beans and the converter use. */
public class ApiBaseBean extends com.jalrero.megao.base.mvp.ApiBaseBean {
}
