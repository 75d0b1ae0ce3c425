/*
 * Logs in as the seeded buyer by verifying an SMS code directly through ApiClient, then opens the
 * credit detail screen and waits for its channel list request. It opens the bottom picker, selects
 * index 1 on its wheel, and confirms. It then waits for a second credit log request and checks
 * that the picker closed, the button reads the chosen channel's name, and a record from that
 * channel shows. find() walks a view tree depth first for the first view a predicate accepts.
 */
package com.jalrero.megao.ui.mine.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.ApiEmptyDataBean;
import com.jalrero.megao.ui.UiTestServer;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ShopServer;

/** Credit details: picking a channel in the bottom picker shows its name and loads that channel's records, each named by its source. */
@RunWith(RobolectricTestRunner.class)
public class IntegralDetailTest {
    /**
     * One UiTestServer per test instance; the server field below is the one it started.
     */
    private final UiTestServer ui = new UiTestServer();
    private final ShopServer server = ui.server;

    @Before
    public void start() throws Exception {
        // the seeded buyer (any SMS code), whose paid orders earned points
        AtomicBoolean in = new AtomicBoolean();
        ui.start();
        ApiClient.getInstance().verifyCode("+86", "1", "13500000000", "1").subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
            @Override
            public void onSuccess(ApiEmptyDataBean bean) {
                in.set(true);
            }
        });
        // The test body runs only after verification has succeeded.
        UiTestServer.waitFor(in::get);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Tests the view itself before its children, so a matching ViewGroup wins over anything inside
     * it; returns null when nothing in the tree matches.
     */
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
        // The picker's choices come from the channel list, so wait until that request has been
        // made.
        for (int i = 0; i < 300 && !server.requests().contains("GET /credits/fromselect"); i++) UiTestServer.idle();
        // Twenty more idle rounds after the request is seen give its reply time to be handled
        // before the picker opens.
        for (int i = 0; i < 20; i++) UiTestServer.idle();
        TextView select = detail.findViewById(R.id.btn_select);
        select.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        View window = picker.getWindow().getDecorView();
        ((WheelView) find(window, v -> v instanceof WheelView)).setSelectedIndex(1);
        // The confirm button is the first TextView in the dialog whose text is exactly that label.
        find(window, v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).performClick();
        // One credit log request came before the pick, so a count of 2 shows that confirming the
        // pick loaded the records again.
        for (int i = 0; i < 300 && server.requests().stream().filter("GET /credits/log"::equals).count() < 2; i++) UiTestServer.idle();
        assertEquals(2, server.requests().stream().filter("GET /credits/log"::equals).count());
        assertFalse(picker.isShowing());
        // Index 1 on the wheel is the channel whose name is checked here.
        assertEquals("订单", select.getText().toString());
        UiTestServer.waitFor(() -> UiTestServer.shows(detail, "购物返积分"));
        assertTrue(UiTestServer.shows(detail, "购物返积分"));
    }
}
