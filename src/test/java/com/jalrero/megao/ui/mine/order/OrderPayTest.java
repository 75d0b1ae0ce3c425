package com.jalrero.megao.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.pay.WxPayResult;
import com.jalrero.megao.ui.UiTestServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.ShopServer;

/** Paying an order with Alipay (and WeChat, whose request reaches its SDK): the screen shows the order's amount, the pay request goes out, the SDK answers "not paid", no paid state is polled for and the order stays unpaid; a WeChat "paid" answer starts polling the status, which ends when the screen is closed. */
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

    /** The Alipay SDK's answers, as the pay screen gets them. */
    public static class PayResults {
        final List<String> statuses = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onPayResult(ParamHolders.PayResultHolder result) {
            statuses.add(result.getAliResult().getResultStatus());
        }
    }

    @Test
    public void alipayAnswersNotPaid() throws Exception {
        ui.post("carts", "sku_id", "301", "num", "1");
        String orderId = JsonParser.parseString(ui.post("orders", "address_id", "")).getAsJsonObject().getAsJsonObject("data").get("order_id").getAsString();

        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, new Intent()
                .putExtra("key_flag_id", orderId).putExtra("key_flag_integer_type", OrderPayActivity.ORDER_TYPE_ORDINARY)).setup().get();
        TextView total = pay.findViewById(R.id.tv_totla_price);
        UiTestServer.waitFor(() -> total.getText().toString().equals("¥129.00"));
        assertEquals("¥129.00", total.getText().toString());
        PayResults results = new PayResults();
        EventBus.getDefault().register(results);
        pay.findViewById(R.id.tv_submit).performClick();
        UiTestServer.waitFor(() -> !results.statuses.isEmpty());
        EventBus.getDefault().unregister(results);
        assertTrue(server.requests().contains("POST /purchase/orderPays"));
        assertEquals(List.of("4000"), results.statuses); // the SDK got the order string and answered "not paid"
        for (int i = 0; i < 50; i++) UiTestServer.idle();

        assertFalse(server.requests().contains("GET /payment/rotation/status"));
        assertFalse(pay.isFinishing());
        String order = new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("megao.baseUrl") + "api/orders/" + orderId)
                .header("Authorization", MegouApplication.getToken()).build()).execute().body().string();
        assertTrue(order, order.contains("\"status\":0") && order.contains("\"is_pay\":0"));
    }

    @Test
    public void wechatPayReachesTheSdk() throws Exception {
        ui.post("carts", "sku_id", "301", "num", "1");
        String orderId = JsonParser.parseString(ui.post("orders", "address_id", "")).getAsJsonObject().getAsJsonObject("data").get("order_id").getAsString();
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, new Intent()
                .putExtra("key_flag_id", orderId).putExtra("key_flag_integer_type", OrderPayActivity.ORDER_TYPE_ORDINARY)).setup().get();
        UiTestServer.settle();
        UiTestServer.click(pay, R.id.ll_wxpay_container);
        pay.findViewById(R.id.tv_submit).performClick();
        // the decoded request reaches the WeChat SDK, which, with no WeChat here, sends nothing: not paid
        UiTestServer.waitFor(() -> org.robolectric.shadows.ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("sendReq")));
        assertTrue(org.robolectric.shadows.ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
    }

    @Test
    public void statusPollingEndsWithTheScreen() throws Exception {
        ui.post("carts", "sku_id", "301", "num", "1");
        String orderId = JsonParser.parseString(ui.post("orders", "address_id", "")).getAsJsonObject().getAsJsonObject("data").get("order_id").getAsString();
        ActivityController<OrderPayActivity> pay = Robolectric.buildActivity(OrderPayActivity.class, new Intent()
                .putExtra("key_flag_id", orderId).putExtra("key_flag_integer_type", OrderPayActivity.ORDER_TYPE_ORDINARY)).setup();
        UiTestServer.settle();
        // WeChat answers "paid" while the stand-in keeps the order unpaid: the screen polls, then the user closes it
        pay.get().onOrderPayEvent(new ParamHolders.PayResultHolder(new WxPayResult(0)));
        UiTestServer.waitFor(() -> server.requests().contains("GET /payment/rotation/status"));
        pay.pause().stop().destroy();
        UiTestServer.settle();
        long polls = server.requests().stream().filter("GET /payment/rotation/status"::equals).count();
        UiTestServer.settle();
        assertEquals(polls, server.requests().stream().filter("GET /payment/rotation/status"::equals).count());
    }
}
