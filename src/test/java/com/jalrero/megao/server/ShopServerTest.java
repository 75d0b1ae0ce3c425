package com.jalrero.megao.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import server.ShopServer;

/** The server stand-in keeps a user's cart and orders: lines merge, ordering empties the cart, paying never succeeds. */
public class ShopServerTest {

    private final ShopServer server = new ShopServer();
    private final OkHttpClient http = new OkHttpClient();
    private String base;
    private String token = "";

    @Before
    public void start() throws Exception {
        base = server.start() + "api/";
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject call(String method, String path, RequestBody body) throws Exception {
        Request req = new Request.Builder().url(base + path).header("Authorization", token).method(method, body).build();
        return JsonParser.parseString(http.newCall(req).execute().body().string()).getAsJsonObject();
    }

    private static RequestBody form(String... kv) {
        FormBody.Builder b = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) b.add(kv[i], kv[i + 1]);
        return b.build();
    }

    @Test
    public void cartLinesBecomeAnUnpaidOrder() throws Exception {
        token = call("GET", "init", null).get("token").getAsString();
        call("POST", "register/phones", form("phone", "13800000000", "password", "secret", "verification_code", "1"));
        call("POST", "carts", form("sku_id", "301", "num", "1"));
        call("POST", "carts", form("sku_id", "301", "num", "2"));

        JsonObject line = call("GET", "carts", null).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(3, line.get("num").getAsInt());
        assertEquals(1, call("GET", "carts", null).getAsJsonArray("list").size());

        String order = call("POST", "orders", form("address_id", "")).getAsJsonObject("data").get("order_id").getAsString();
        assertEquals(0, call("GET", "carts", null).getAsJsonArray("list").size());
        assertEquals("387.00", call("GET", "orders/" + order, null).getAsJsonObject("data").get("total_price").getAsString());

        call("POST", "purchase/orderPays", form("order_id", order, "type", "alipay"));
        assertEquals(0, call("GET", "orders/" + order, null).getAsJsonObject("data").get("is_pay").getAsInt());
    }
}
