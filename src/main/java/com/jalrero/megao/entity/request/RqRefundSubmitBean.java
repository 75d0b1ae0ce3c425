package com.jalrero.megao.entity.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * The refund request that a refund submission posts as form fields; the refund screen sets its
 * fields.
 */
public class RqRefundSubmitBean {
    // the goods (order_goods_id) or the full-reduction zone (fra_id) of the order asked for
    public String order_id;
    public String order_goods_id;
    public String fra_id;
    /** 1 refund only, 2 return and refund. */
    public String type;
    public String reason;
    public String desc;


    /** The form fields: each field that is set, under its own name. */
    public Map<String, String> generateMap() {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : new Gson().toJsonTree(this).getAsJsonObject().entrySet()) {
            map.put(e.getKey(), e.getValue().getAsString());
        }
        return map;
    }
}
