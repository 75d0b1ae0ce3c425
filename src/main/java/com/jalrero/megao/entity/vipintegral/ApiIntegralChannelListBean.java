package com.jalrero.megao.entity.vipintegral;

import a.b.a.d.l;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

public class ApiIntegralChannelListBean extends ApiBeanAbstact{
    public List<Data> list;

    /**
     * value and name hold one channel entry from the list.
     */
    public static class Data implements l {
        public String value;
        public String name;


        @Override
        public String getName() {
            return null;
        }
    }

}
