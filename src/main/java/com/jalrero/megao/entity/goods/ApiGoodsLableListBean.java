package com.jalrero.megao.entity.goods;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;
import java.util.List;

/**
 * The server's answer in the api2 envelope; the screens that read it add its fields.
 */
public class ApiGoodsLableListBean extends ApiBeanAbstact {

    private List<LableItem> list;

    public List<LableItem> getList() {
        return list;
    }

    /** A goods label. */
    public static class LableItem {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
