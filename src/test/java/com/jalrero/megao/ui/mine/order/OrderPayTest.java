package com.jalrero.megao.ui.mine.order;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.account.ApiRegisterBean;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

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
    private final ShopServer server = new ShopServer();
    private String base;

    @Before
    public void start() throws Exception {
        base = server.start();
        System.setProperty("megao.baseUrl", base);
        ApiClient.getInstance().reset();
        AtomicReference<ApiRegisterBean> account = new AtomicReference<>();
        ApiClient.getInstance().register("+86", "1", "13800000003", "123456", "secret").subscribe(new ApiSubscriber<ApiRegisterBean>() {
            @Override
            public void onSuccess(ApiRegisterBean bean) {
                account.set(bean);
            }
        });
        for (int i = 0; i < 300 && account.get() == null; i++) idle();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The order the cart screen would have placed. */
    private JsonObject post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request req = new Request.Builder().url(base + "api/" + path).header("Authorization", MegouApplication.getToken()).post(form.build()).build();
        return JsonParser.parseString(new OkHttpClient().newCall(req).execute().body().string()).getAsJsonObject();
    }

    @Test
    public void alipayAnswersNotPaid() throws Exception {
        post("carts", "sku_id", "301", "num", "1");
        String orderId = post("orders", "address_id", "").getAsJsonObject("data").get("order_id").getAsString();

        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, new Intent()
                .putExtra("key_flag_id", orderId).putExtra("key_flag_integer_type", OrderPayActivity.ORDER_TYPE_ORDINARY)).setup().get();
        pay.findViewById(R.id.tv_submit).performClick();
        for (int i = 0; i < 300 && !server.requests().contains("POST /purchase/orderPays"); i++) idle();
        assertTrue(server.requests().contains("POST /purchase/orderPays"));
        for (int i = 0; i < 50; i++) idle();

        assertFalse(server.requests().contains("GET /payment/rotation/status"));
        assertFalse(pay.isFinishing());
    }
}
