package com.jalrero.megao.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Paying an unpaid order from the order list: the pay page opens on the order, and its "check order" link leads to the order, still unpaid. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayResultTest {
    private final UiTestServer stand = new UiTestServer();

    @Before
    public void start() throws Exception {
        stand.start().logIn();
    }

    @After
    public void stop() {
        stand.server.stop();
    }

    @Test
    public void payPageLeadsBackToTheUnpaidOrder() throws Exception {
        stand.post("user/address", "consignee", "Li", "phone", "13800000005", "province", "P", "city", "C", "district", "D", "address", "Road 1", "is_default", "1");
        stand.post("carts", "sku_id", "301", "num", "1");
        String sn = JsonParser.parseString(stand.post("orders", "address_id", "")).getAsJsonObject().getAsJsonObject("data").get("order_sn").getAsString();
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, new Intent()).setup().get();
        UiTestServer.settle();
        OrderListFragment all = (OrderListFragment) list.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OrderListFragment).findFirst().get();
        all.mOrderListRcy.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST));
        all.mOrderListRcy.layout(0, 0, 1080, 2400);
        all.mOrderListRcy.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_operate_pay).performClick();

        OrderPayResultActivity pay = UiTestServer.started(OrderPayResultActivity.class);
        WebView page = pay.findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("pay/" + sn));
        // the page shows the order, unpaid, with the buttons the screen handles
        String html = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(page).getLastLoadedUrl()).build()).execute().body().string();
        assertTrue(html, html.contains("订单 " + sn) && html.contains("未支付") && html.contains("href=\"checkorder://store.example\""));
        // the page's "check order" button
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "checkorder://store.example");
        OrderDetailsActivity details = UiTestServer.started(OrderDetailsActivity.class);
        assertTrue(((TextView) details.findViewById(R.id.tv_order_sn)).getText().toString().contains(sn));
        assertEquals("待付款", ((TextView) details.findViewById(R.id.tv_order_status_title)).getText().toString());
    }
}
