package com.jalrero.megao.ui.mine.order;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jalrero.megao.R;

import com.jalrero.megao.MegouApplication;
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

/** Buying one item now: the settlement loads with the default address and submitting places the order. */
@RunWith(RobolectricTestRunner.class)
public class OrderSettlementTest {
    private final ShopServer server = new ShopServer();
    private String base;

    @Before
    public void start() throws Exception {
        base = server.start();
        System.setProperty("megao.baseUrl", base);
        ApiClient.getInstance().reset();
        AtomicReference<ApiRegisterBean> account = new AtomicReference<>();
        ApiClient.getInstance().register("+86", "1", "13800000005", "123456", "secret").subscribe(new ApiSubscriber<ApiRegisterBean>() {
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
    public void submitPlacesOrder() throws Exception {
        post("user/address", "consignee", "Li", "phone", "13800000005", "province", "P", "city", "C", "district", "D", "address", "Road 1", "is_default", "1");

        OrderSettlementActivity settle = Robolectric.buildActivity(OrderSettlementActivity.class, new Intent()
                .putExtra("key_flag_id", "301").putExtra("key_flag_integer_type", 1).putExtra("key_flag_second_id", "1")).setup().get();
        for (int i = 0; i < 300 && !server.requests().contains("POST /confirm/orders"); i++) idle();
        for (int i = 0; i < 20; i++) idle();
        settle.findViewById(R.id.tv_submit).performClick();
        for (int i = 0; i < 300 && !server.requests().contains("POST /orders"); i++) idle();
        assertTrue(server.requests().contains("POST /orders"));
    }
}
