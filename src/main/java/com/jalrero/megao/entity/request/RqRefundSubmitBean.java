package com.jalrero.megao.entity.request;

/**
 * The refund request that a refund submission posts.
 */
public class RqRefundSubmitBean {
}
