package com.jalrero.megao.ui.mine.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import com.jalrero.megao.R;

import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.account.ApiRegisterBean;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ShopServer;

/** Credit details: picking a channel in the bottom picker shows its name and loads that channel's records. */
@RunWith(RobolectricTestRunner.class)
public class IntegralDetailTest {
    private final ShopServer server = new ShopServer();
    private String base;

    @Before
    public void start() throws Exception {
        base = server.start();
        System.setProperty("megao.baseUrl", base);
        ApiClient.getInstance().reset();
        AtomicReference<ApiRegisterBean> account = new AtomicReference<>();
        ApiClient.getInstance().register("+86", "1", "13800000009", "123456", "secret").subscribe(new ApiSubscriber<ApiRegisterBean>() {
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

    private static View find(View v, Predicate<View> which) {
        if (which.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), which);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void pickedChannelLoadsItsRecords() throws Exception {
        IntegralDetailActivity detail = Robolectric.buildActivity(IntegralDetailActivity.class, new Intent()).setup().get();
        for (int i = 0; i < 300 && !server.requests().contains("GET /credits/fromselect"); i++) idle();
        for (int i = 0; i < 20; i++) idle();
        TextView select = detail.findViewById(R.id.btn_select);
        select.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        View window = picker.getWindow().getDecorView();
        ((WheelView) find(window, v -> v instanceof WheelView)).setSelectedIndex(1);
        find(window, v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).performClick();
        for (int i = 0; i < 300 && server.requests().stream().filter("GET /credits/log"::equals).count() < 2; i++) idle();
        assertEquals(2, server.requests().stream().filter("GET /credits/log"::equals).count());
        assertFalse(picker.isShowing());
        assertEquals("Orders", select.getText().toString());
    }
}
