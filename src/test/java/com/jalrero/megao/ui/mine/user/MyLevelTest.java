package com.jalrero.megao.ui.mine.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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

/** My level: the level name and the next level's condition show. */
@RunWith(RobolectricTestRunner.class)
public class MyLevelTest {
    private final ShopServer server = new ShopServer();
    private String base;

    @Before
    public void start() throws Exception {
        base = server.start();
        System.setProperty("megao.baseUrl", base);
        ApiClient.getInstance().reset();
        AtomicReference<ApiRegisterBean> account = new AtomicReference<>();
        ApiClient.getInstance().register("+86", "1", "13800000008", "123456", "secret").subscribe(new ApiSubscriber<ApiRegisterBean>() {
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
    public void levelShows() throws Exception {
        MyLevelActivity level = Robolectric.buildActivity(MyLevelActivity.class, new Intent()).setup().get();
        TextView name = level.findViewById(R.id.tv_level_name);
        for (int i = 0; i < 300 && !"Member".contentEquals(name.getText()); i++) idle();
        assertEquals("Member", name.getText().toString());
        assertEquals("Paid orders raise the level.", ((TextView) level.findViewById(R.id.tv_desc)).getText().toString());
        assertTrue(server.requests().contains("GET /agency/grade"));
    }
}
