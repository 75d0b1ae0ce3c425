package com.jalrero.megao.ui.mine.order;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;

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
    private final UiTestServer ui = new UiTestServer();
    private final ShopServer server = ui.server;

    @Before
    public void start() throws Exception {
        ui.start().signUp("13800000005");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void submitPlacesOrder() throws Exception {
        ui.post("user/address", "consignee", "Li", "phone", "13800000005", "province", "P", "city", "C", "district", "D", "address", "Road 1", "is_default", "1");

        OrderSettlementActivity settle = Robolectric.buildActivity(OrderSettlementActivity.class, new Intent()
                .putExtra("key_flag_id", "301").putExtra("key_flag_integer_type", 1).putExtra("key_flag_second_id", "1")).setup().get();
        for (int i = 0; i < 300 && !server.requests().contains("POST /confirm/orders"); i++) UiTestServer.idle();
        for (int i = 0; i < 20; i++) UiTestServer.idle();
        // the goods row and the address read as a settlement at a phone's size
        View goods = ((RecyclerView) settle.findViewById(R.id.recyclerview)).getChildAt(0);
        assertTrue(goods.getHeight() > 0 && UiTestServer.shows(settle, "收件人：Li"));
        assertTrue(settle.findViewById(R.id.tv_submit).isShown());
        settle.findViewById(R.id.tv_submit).performClick();
        for (int i = 0; i < 300 && !server.requests().contains("POST /orders"); i++) UiTestServer.idle();
        assertTrue(server.requests().contains("POST /orders"));
    }
}
