package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * The server's answer in the api2 envelope; the screens that read it add its fields.
 */
public class ApiCustomerServiceDetailBean extends ApiBeanAbstact {
}
