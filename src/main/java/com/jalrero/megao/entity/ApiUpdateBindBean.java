/*
 * Wraps one int, update_bind, inside ApiData; there are no setters, so this code can only read the
 * value, which is 0 until set by other means.
 */
package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 绑定手机号 - 更新是否绑定手机
 */
public class ApiUpdateBindBean extends ApiBeanAbstact {

    private ApiData data;

    public ApiData getData() {
        return data;
    }

    public static class ApiData {

        private int update_bind;

        public int getUpdate_bind() {
            return update_bind;
        }
    }
}
