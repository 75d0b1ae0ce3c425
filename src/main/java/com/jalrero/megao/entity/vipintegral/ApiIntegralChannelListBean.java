/*
 * Holds a list of value and name string pairs. Data implements WheelItem so entries can be handed
 * to that picker library's wheel.
 */
package com.jalrero.megao.entity.vipintegral;

import cn.qqtheme.framework.entity.WheelItem;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

public class ApiIntegralChannelListBean extends ApiBeanAbstact{
    public List<Data> list;

    public static class Data implements WheelItem {
        public String value;
        public String name;


        @Override
        public String getName() {
            return null;
        }
    }

}
