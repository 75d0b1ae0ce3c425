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
}
