/*
 * Confirms an order for goods bought at once: confirm() asks the server's Cart.submitCart for a
 * confirmed order of two units of goods 1, deserialises its data into RxOrderDetailsBean and opens
 * OrderSureActivity with it. Because the confirmed order is fetched afresh on each call, adding an
 * address and claiming a coupon between two calls changes what the second screen shows. Submitting
 * creates the order, opens the payment screen and finishes the confirmation.
 */
package com.jalrero.megao.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxOrderDetailsBean;
import com.jalrero.megao.module.CatalogueRun;
import com.jalrero.megao.module.TradeServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Order confirmation of goods bought at once: the address, the coupon, and submitting an unpaid order. */
@RunWith(RobolectricTestRunner.class)
public class OrderSureTest extends TradeServerTest {

    /** The confirmation screen as the goods' details or the cart open it, with the server's confirmed order. */
    private OrderSureActivity confirm() {
        String body = call("Cart.submitCart", "{\"save_or_count\":\"direct\",\"goods_list\":[{\"goods_id\":\"1\",\"prod_id\":\"100\",\"number\":2}]}");
        RxOrderDetailsBean order = new Gson().fromJson(JsonParser.parseString(body).getAsJsonObject().get("data"), RxOrderDetailsBean.class);
        return Robolectric.buildActivity(OrderSureActivity.class, new Intent().putExtra("RxOrderDetailsBean", order)).setup().get();
    }

    @Test
    public void withoutAddressRefusedThenSubmitted() throws Exception {
        OrderSureActivity activity = confirm();
        View root = activity.getWindow().getDecorView();
        // The confirmed order has no address yet, so the placeholder block shows, and submitting
        // is refused before any create request is sent.
        assertTrue(root.findViewById(R.id.ll_no_address).isShown());
        click(root.findViewById(R.id.tv_submit));
        assertEquals("请添加收货地址", toastText());
        assertFalse(server.requests().contains("POST / Order.orderCreate"));

        call("ReceiveCoupon.couponGet", "{\"coupon_id\":\"C10\"}");  // 10 off from 100
        call("Delivery.addAddress", "{\"consignee\":\"Bob\",\"mobile\":\"13812345679\",\"address\":\"2 Side Road\"}");
        // The screen is built again after adding the address and claiming the coupon, because the
        // confirmed order it receives is fixed when it opens.
        activity = confirm();
        View shown = activity.getWindow().getDecorView();
        assertFalse(shown.findViewById(R.id.ll_no_address).isShown());
        assertTrue(shows(shown, "Bob") && shows(shown, "2 Side Road") && shows(shown, "13812345679"));
        // The coupon is taken by default: 118.00 - 10.00.
        assertTrue(text(shown, R.id.tv_total_price).endsWith("108.00"));
        // the coupon row shows, labelled, with the submit button on the screen
        assertTrue(shows(shown, "优惠券") && shows(shown, "已优惠：¥10.00"));
        assertTrue(CatalogueRun.onScreen(shown.findViewById(R.id.tv_submit)));

        click(shown.findViewById(R.id.tv_submit));
        OrderSureActivity screen = activity;
        Intent[] next = new Intent[1];
        // The started intent is captured through a one-element array, because the lambda can only
        // capture effectively final locals.
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals("com.jalrero.megao.module.pay.PayMethodActivity", next[0].getComponent().getClassName());
        String orders = call("Order.orderList", "{}");
        assertTrue(orders.contains("\"order_sn\":\"" + next[0].getStringExtra("order_id") + "\"") && orders.contains("\"order_status\":0"));
        // The server stores 108.00, while the money extra carries the same amount formatted as
        // "108.0".
        assertTrue(orders.contains("\"total_price\":\"108.00\"") && "108.0".equals(next[0].getStringExtra("money")));
        // The claimed coupon has been used by the order, so the list of discount coupons comes
        // back empty.
        assertTrue(call("Coupon.couponList", "{}").contains("\"discount_coupon_list\":[]"));
        assertTrue(activity.isFinishing());
    }
}
