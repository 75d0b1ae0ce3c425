package com.jalrero.megao.ui.mine.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrero.megao.R;

import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.account.ApiRegisterBean;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/** Discount authority: a new account's trade of this month shows against the amount that unlocks preferential goods. */
@RunWith(RobolectricTestRunner.class)
public class DiscountAuthorityTest {
    private final ShopServer server = new ShopServer();
    private String base;

    @Before
    public void start() throws Exception {
        base = server.start();
        System.setProperty("megao.baseUrl", base);
        ApiClient.getInstance().reset();
        AtomicReference<ApiRegisterBean> account = new AtomicReference<>();
        ApiClient.getInstance().register("+86", "1", "13800000010", "123456", "secret").subscribe(new ApiSubscriber<ApiRegisterBean>() {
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

    @Test
    public void tradeProgressShows() throws Exception {
        DiscountAuthorityActivity screen = Robolectric.buildActivity(DiscountAuthorityActivity.class, new Intent()).setup().get();
        ProgressBar progress = screen.findViewById(R.id.progress_bar);
        for (int i = 0; i < 300 && progress.getMax() != 1000; i++) idle();
        assertTrue(server.requests().contains("GET /user/buy/preferential"));
        assertEquals(1000, progress.getMax());
        assertEquals(0, progress.getProgress());
        assertEquals("Trade 1000 yuan in a month to buy preferential goods.", ((TextView) screen.findViewById(R.id.tv_des)).getText().toString());
    }
}
