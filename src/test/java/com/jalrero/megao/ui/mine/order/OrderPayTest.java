package com.jalrero.megao.ui.mine.order;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Paying an order with Alipay: the pay request goes out, the SDK answers "not paid", and no paid state is polled for. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {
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
    public void alipayAnswersNotPaid() throws Exception {
        stand.post("carts", "sku_id", "301", "num", "1");
        String orderId = JsonParser.parseString(stand.post("orders", "address_id", "")).getAsJsonObject().getAsJsonObject("data").get("order_id").getAsString();

        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, new Intent()
                .putExtra("key_flag_id", orderId).putExtra("key_flag_integer_type", OrderPayActivity.ORDER_TYPE_ORDINARY)).setup().get();
        pay.findViewById(R.id.tv_submit).performClick();
        for (int i = 0; i < 300 && !stand.server.requests().contains("POST /purchase/orderPays"); i++) idle();
        assertTrue(stand.server.requests().contains("POST /purchase/orderPays"));
        for (int i = 0; i < 50; i++) idle();

        assertFalse(stand.server.requests().contains("GET /payment/rotation/status"));
        assertFalse(pay.isFinishing());
    }
}
