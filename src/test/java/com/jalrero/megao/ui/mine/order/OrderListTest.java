package com.jalrero.megao.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.mine.order.adapter.OrderListAdapter;
import com.jalrero.megao.util.ApiConfig;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The order list: an order the user placed is listed in the "all" tab with its order number. Buying one
 * item now: the settlement loads with the default address and submitting places the order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    private final UiTestServer stand = new UiTestServer();

    @Before
    public void start() throws Exception {
        stand.start().logIn();
    }

    @After
    public void stop() {
        stand.server.stop();
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request req = new Request.Builder().url(System.getProperty(ApiConfig.BASE_URL_PROPERTY) + "api/" + path)
                .header("Authorization", MegouApplication.getToken()).post(form.build()).build();
        return new OkHttpClient().newCall(req).execute().body().string();
    }

    @Test
    public void placedOrderShows() throws Exception {
        post("carts", "sku_id", "301", "num", "1");
        String sn = JsonParser.parseString(post("orders", "address_id", "")).getAsJsonObject().getAsJsonObject("data").get("order_sn").getAsString();

        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, new Intent()).setup().get();
        OrderListFragment all = (OrderListFragment) list.getSupportFragmentManager().getFragments().get(0);
        for (int i = 0; i < 300 && all.mOrderListRcy.getAdapter().getItemCount() == 0; i++) idle();
        assertTrue(stand.requested("GET /orders"));
        assertEquals(sn, ((OrderListAdapter) all.mOrderListRcy.getAdapter()).getData().get(0).getOrder_sn());
    }

    @Test
    public void submitPlacesOrder() throws Exception {
        post("user/address", "consignee", "Li", "phone", "13800000005", "province", "P", "city", "C", "district", "D", "address", "Road 1", "is_default", "1");

        OrderSettlementActivity settle = Robolectric.buildActivity(OrderSettlementActivity.class, new Intent()
                .putExtra("key_flag_id", "301").putExtra("key_flag_integer_type", 1).putExtra("key_flag_second_id", "1")).setup().get();
        for (int i = 0; i < 300 && !stand.requested("POST /confirm/orders"); i++) idle();
        for (int i = 0; i < 20; i++) idle();
        settle.findViewById(R.id.tv_submit).performClick();
        for (int i = 0; i < 300 && !stand.requested("POST /orders"); i++) idle();
        assertTrue(stand.requested("POST /orders"));
    }
}
