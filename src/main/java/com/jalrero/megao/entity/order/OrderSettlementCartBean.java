package com.jalrero.megao.entity.order;

/**
 * The cart lines and choices that a cart settlement posts as JSON.
 */
public class OrderSettlementCartBean {
}
