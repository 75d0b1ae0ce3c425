package com.jalrero.megao.entity.account;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 注销申请: the answer carries no data the screen reads.
 */
public class ApiLogoutApplyBean extends ApiBeanAbstact {
}
