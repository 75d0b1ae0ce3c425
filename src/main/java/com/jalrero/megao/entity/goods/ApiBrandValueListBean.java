package com.jalrero.megao.entity.goods;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;
import java.util.List;

/**
 * The server's answer in the api2 envelope; the screens that read it add its fields.
 */
public class ApiBrandValueListBean extends ApiBeanAbstact {

    private List<ApiBrandValueItem> list;

    public List<ApiBrandValueItem> getList() {
        return list;
    }

    /** A brand found among the listed goods. */
    public static class ApiBrandValueItem {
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
