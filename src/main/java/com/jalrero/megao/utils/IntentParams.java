package com.jalrero.megao.utils;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The parameters of a screen opened from a push notification: JPush hands the message's extras,
 * a JSON object, to the opened screen under "cn.jpush.android.EXTRA".
 */
public class IntentParams {

    private final JSONObject extras;

    public IntentParams(Intent intent) throws JSONException {
        String json = intent.getStringExtra("cn.jpush.android.EXTRA");
        extras = json == null ? new JSONObject() : new JSONObject(json);
    }

    public boolean hasGoodsId() {
        return extras.has("goods_id");
    }

    public String getGoodsId() {
        return extras.optString("goods_id");
    }

    /** A brand page opened from a notification names the brand as target_id. */
    public boolean hasTargetId() {
        return extras.has("target_id");
    }

    public String getTargetId() {
        return extras.optString("target_id");
    }

    /** A category's goods opened from a notification: cate_id and its sort_type. */
    public boolean isCategoryMode() {
        return extras.has("cate_id");
    }

    public String getCateId() {
        return extras.optString("cate_id");
    }

    public String getSortType() {
        return extras.optString("sort_type");
    }

    /** The new or discount goods opened from a notification: which list, as param. */
    public boolean hasParams() {
        return extras.has("param");
    }

    public String getParam() {
        return extras.optString("param");
    }
}
