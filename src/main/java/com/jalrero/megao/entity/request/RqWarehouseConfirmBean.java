package com.jalrero.megao.entity.request;

/**
 * The warehouse order confirmation posted as JSON.
 */
public class RqWarehouseConfirmBean {
}
