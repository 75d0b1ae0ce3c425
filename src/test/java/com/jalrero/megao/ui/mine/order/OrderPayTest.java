package com.jalrero.megao.ui.mine.order;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonParser;
import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/** Paying an order with Alipay: the pay request goes out, the SDK answers "not paid", and no paid state is polled for. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {
    private final UiTestServer ui = new UiTestServer();
    private final ShopServer server = ui.server;

    @Before
    public void start() throws Exception {
        ui.start().signUp("13800000003");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void alipayAnswersNotPaid() throws Exception {
        ui.post("carts", "sku_id", "301", "num", "1");
        String orderId = JsonParser.parseString(ui.post("orders", "address_id", "")).getAsJsonObject().getAsJsonObject("data").get("order_id").getAsString();

        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, new Intent()
                .putExtra("key_flag_id", orderId).putExtra("key_flag_integer_type", OrderPayActivity.ORDER_TYPE_ORDINARY)).setup().get();
        pay.findViewById(R.id.tv_submit).performClick();
        for (int i = 0; i < 300 && !server.requests().contains("POST /purchase/orderPays"); i++) UiTestServer.idle();
        assertTrue(server.requests().contains("POST /purchase/orderPays"));
        for (int i = 0; i < 50; i++) UiTestServer.idle();

        assertFalse(server.requests().contains("GET /payment/rotation/status"));
        assertFalse(pay.isFinishing());
    }
}
