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

    /** The form fields: each field that is set, under its own name. */
    public Map<String, String> generateMap() {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : new Gson().toJsonTree(this).getAsJsonObject().entrySet()) {
            map.put(e.getKey(), e.getValue().getAsString());
        }
        return map;
    }
}
