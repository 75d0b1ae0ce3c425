package com.jalrero.megao.entity.request;

import java.util.List;

/**
 * The warehouse order confirmation posted as JSON: the chosen goods with their counts, the
 * address, the remark and the device.
 */
public class RqWarehouseConfirmBean {
    public List<GoodsId> goods_id;
    public String address_id;
    public String desc;
    public String device;

    /** One chosen goods and how many of it. */
    public static class GoodsId {
        public String id;
        public int num;

        public GoodsId(String id, int num) {
            this.id = id;
            this.num = num;
        }
    }
}
