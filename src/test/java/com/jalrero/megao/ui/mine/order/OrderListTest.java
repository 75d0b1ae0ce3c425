package com.jalrero.megao.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.account.ApiRegisterBean;
import com.jalrero.megao.ui.mine.order.adapter.OrderListAdapter;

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

/** The order list: an order the user placed is listed in the "all" tab with its order number. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    private final ShopServer server = new ShopServer();
    private String base;

    @Before
    public void start() throws Exception {
        base = server.start();
        System.setProperty("megao.baseUrl", base);
        ApiClient.getInstance().reset();
        AtomicReference<ApiRegisterBean> account = new AtomicReference<>();
        ApiClient.getInstance().register("+86", "1", "13800000004", "123456", "secret").subscribe(new ApiSubscriber<ApiRegisterBean>() {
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

    private String post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request req = new Request.Builder().url(base + "api/" + path).header("Authorization", MegouApplication.getToken()).post(form.build()).build();
        return new OkHttpClient().newCall(req).execute().body().string();
    }

    @Test
    public void placedOrderShows() throws Exception {
        post("carts", "sku_id", "301", "num", "1");
        String sn = JsonParser.parseString(post("orders", "address_id", "")).getAsJsonObject().getAsJsonObject("data").get("order_sn").getAsString();

        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, new Intent()).setup().get();
        OrderListFragment all = (OrderListFragment) list.getSupportFragmentManager().getFragments().get(0);
        for (int i = 0; i < 300 && all.mOrderListRcy.getAdapter().getItemCount() == 0; i++) idle();
        assertTrue(server.requests().contains("GET /orders"));
        assertEquals(sn, ((OrderListAdapter) all.mOrderListRcy.getAdapter()).getData().get(0).getOrder_sn());
    }
}
