package com.jalrero.megao.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.jalrero.megao.ui.mine.order.adapter.OrderListAdapter;

import com.jalrero.megao.ui.UiTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The order list: an order the user placed is listed in the "all" tab with its order number. */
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

    @Test
    public void placedOrderShows() throws Exception {
        stand.post("carts", "sku_id", "301", "num", "1");
        String sn = JsonParser.parseString(stand.post("orders", "address_id", "")).getAsJsonObject().getAsJsonObject("data").get("order_sn").getAsString();

        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, new Intent()).setup().get();
        OrderListFragment all = (OrderListFragment) list.getSupportFragmentManager().getFragments().get(0);
        for (int i = 0; i < 300 && all.mOrderListRcy.getAdapter().getItemCount() == 0; i++) idle();
        assertTrue(stand.server.requests().contains("GET /orders"));
        assertEquals(sn, ((OrderListAdapter) all.mOrderListRcy.getAdapter()).getData().get(0).getOrder_sn());
    }
}
