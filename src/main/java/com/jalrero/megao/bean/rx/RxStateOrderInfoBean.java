package com.jalrero.megao.bean.rx;

/**
 * Response data of the module API (members from their callers).
 */
public class RxStateOrderInfoBean {
}
