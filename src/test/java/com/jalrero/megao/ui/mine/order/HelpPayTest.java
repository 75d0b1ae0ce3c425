/*
 * Places an order through the test server's REST API, opens the pay screen on it, picks WeChat
 * help-pay and submits. It then builds the help-pay screen from the intent the pay screen started
 * for a result. It checks that screen's single goods row, quantity, price and QR code image,
 * presses back, hands the result to the pay screen by hand, and checks that the pay screen fetched
 * the order again and stayed open. Order fetches are counted before and after going back, so only
 * reloads caused by the returned result count.
 */
package com.jalrero.megao.ui.mine.order;

import static com.jalrero.megao.ui.UiTestServer.settle;
import static com.jalrero.megao.ui.UiTestServer.shows;
import static com.jalrero.megao.ui.UiTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Paying on someone's behalf: from the pay screen the help-pay screen opens with the order's goods and code; back on the pay screen the order is reloaded, still unpaid. */
@RunWith(RobolectricTestRunner.class)
public class HelpPayTest {
    private final UiTestServer ui = new UiTestServer();

    @Before
    public void start() throws Exception {
        // Each test signs up a fresh account under its own phone number.
        ui.start().signUp("13800000008");
    }

    @After
    public void stop() {
        ui.server.stop();
    }

    @Test
    public void payScreenOpensHelpPayWithTheGoods() throws Exception {
        // Two of sku 301 go in the cart; the help-pay screen must show "x2" for it.
        ui.post("carts", "sku_id", "301", "num", "2");
        // The order id comes from data.order_id of the create-order response, placed with an empty
        // address_id.
        String orderId = JsonParser.parseString(ui.post("orders", "address_id", "")).getAsJsonObject().getAsJsonObject("data").get("order_id").getAsString();
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, new Intent()
                .putExtra("key_flag_id", orderId).putExtra("key_flag_integer_type", OrderPayActivity.ORDER_TYPE_ORDINARY)).setup().get();
        settle();

        pay.findViewById(R.id.ll_wx_help_pay).performClick();
        UiTestServer.enableClicks();
        pay.findViewById(R.id.tv_submit).performClick();
        ShadowActivity shadow = shadowOf(pay);
        // The started intent may not be queued right after the click, so the test waits for it
        // before taking it.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult open = shadow.getNextStartedActivityForResult();
        assertEquals(orderId, open.intent.getStringExtra("key_flag_id"));
        // Built from the exact intent the pay screen sent, so the help-pay screen gets the order
        // id just checked.
        HelpPayActivity help = Robolectric.buildActivity(HelpPayActivity.class, open.intent).setup().get();
        settle();
        RecyclerView goods = help.findViewById(R.id.recyclerview);
        // A manual measure and layout, 1080 wide and at most 2400 high, make the RecyclerView bind
        // its row so its texts can be found.
        goods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST));
        goods.layout(0, 0, 1080, 2400);
        assertEquals(1, goods.getAdapter().getItemCount());
        assertTrue(shows(help, "Oxford shirt"));
        assertTrue(shows(help, "x2"));
        assertTrue(shows(help, "\uffe5258.00"));
        // The QR code must be a real bitmap; the test fails if the image view holds no drawable or
        // one of another type.
        assertNotNull(((BitmapDrawable) ((ImageView) help.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap());

        // Order fetches so far; the check below only needs the count to grow, not to reach a set
        // number.
        long loads = ui.server.requests().stream().filter(("GET /orders/" + orderId)::equals).count();
        help.onBackPressed();
        // The help-pay screen's result code and data reach the pay screen's result handler as the
        // answer to the intent it started.
        shadow.receiveResult(open.intent, shadowOf(help).getResultCode(), shadowOf(help).getResultIntent());
        settle();
        assertTrue(ui.server.requests().stream().filter(("GET /orders/" + orderId)::equals).count() > loads);
        assertFalse(pay.isFinishing());
    }
}
