/*
 * Drives the cart screen against the test server that TradeServerTest supplies, seeding cart lines
 * through call before each screen is built. The first test takes one screen through selection,
 * count changes, edit-mode delete and checkout, checking totals and which requests reach the
 * server. The second carries every line through order confirmation, then opens a fresh cart to see
 * it empty. Both poll with waitFor, because rows and totals change only after the server replies.
 */
package com.jalrero.megao.module.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxOrderDetailsBean;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.module.order.OrderSureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cart: counts, selection, totals, delete and submit (ordered goods leave it), against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopCarTest extends TradeServerTest {

    @Test
    public void changeCountSelectDeleteAndSubmit() throws Exception {
        call("Goods.addCart", "{\"goods_id\":\"1\",\"prod_id\":\"100\",\"number\":1}");  // 59.00
        call("Goods.addCart", "{\"goods_id\":\"2\",\"prod_id\":\"200\",\"number\":2}");  // 69.00 x 2
        ShopCarActivity activity = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.rcy);
        // Waiting for two attached child views, not just two adapter items, is what makes
        // getChildAt(0) and getChildAt(1) below usable.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // each row labels its discount before the amount, as the row reads after its count changes
        assertEquals("已优惠：¥0.00", text(list.getChildAt(0), R.id.tv_discount_price));

        // Nothing selected: submitting asks to choose goods and opens nothing.
        click(root.findViewById(R.id.tv_pay));
        assertEquals("请选择要结算的商品", toastText());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Select-all sums every line: 59.00 + 2 × 69.00 = 197.00.
        click(root.findViewById(R.id.cb_all));
        assertTrue(text(root, R.id.tv_total_price).endsWith("¥ 197.00"));

        // One more of the first line: the server confirms, then the row and the total follow.
        tap(list, list.getChildAt(0).findViewById(R.id.tv_plus));
        waitFor(() -> "2".equals(text(list.getChildAt(0), R.id.tv_num)));
        // Now 2 × 59.00 + 2 × 69.00 = 256.00.
        assertTrue(text(root, R.id.tv_total_price).endsWith("¥ 256.00"));
        // One less of the second line; at count 1 the minus button sends nothing.
        tap(list, list.getChildAt(1).findViewById(R.id.tv_minus));
        waitFor(() -> "1".equals(text(list.getChildAt(1), R.id.tv_num)));
        // Now 2 × 59.00 + 1 × 69.00 = 187.00.
        assertTrue(text(root, R.id.tv_total_price).endsWith("¥ 187.00"));
        // The request count is taken just before the second minus tap, so any request that tap
        // sent would show as a difference.
        int requests = server.requests().size();
        tap(list, list.getChildAt(1).findViewById(R.id.tv_minus));
        assertEquals(requests, server.requests().size());

        // Edit mode: delete the first line only.
        click(root.findViewById(R.id.tv_edit));
        assertEquals("删除所选", text(root, R.id.tv_pay));
        // Select-all is still on, so unchecking the second row leaves only the first selected for
        // deletion.
        click(list.getChildAt(1).findViewById(R.id.cb_shop));
        click(root.findViewById(R.id.tv_pay));
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        // Back to paying: the remaining line goes to order confirmation.
        click(root.findViewById(R.id.tv_edit));
        // Select-all is pressed again so that the one remaining line, left at count 1 by the minus
        // tap, is what goes to checkout.
        click(root.findViewById(R.id.cb_all));
        click(root.findViewById(R.id.tv_pay));
        // A one-element array lets the waitFor lambda keep the started intent, because a lambda
        // cannot assign a local variable.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("com.jalrero.megao.module.order.OrderSureActivity", next[0].getComponent().getClassName());
        RxOrderDetailsBean order = (RxOrderDetailsBean) next[0].getSerializableExtra("RxOrderDetailsBean");
        assertEquals(1, order.getGoods_list().size());
        assertEquals("1", order.getGoods_list().get(0).getNumber());
    }

    @Test
    public void orderedGoodsLeaveTheCart() throws Exception {
        // An address is added on the server before checkout, alongside the two cart lines.
        call("Delivery.addAddress", "{\"consignee\":\"Bob\",\"mobile\":\"13812345679\",\"address\":\"2 Side Road\"}");
        call("Goods.addCart", "{\"goods_id\":\"3\",\"prod_id\":\"300\",\"number\":3}");
        call("Goods.addCart", "{\"goods_id\":\"4\",\"prod_id\":\"400\",\"number\":2}");
        ShopCarActivity cart = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.rcy);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        click(cart.findViewById(R.id.cb_all));
        click(cart.findViewById(R.id.tv_pay));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(cart).getNextStartedActivity()) != null);
        // The confirmation screen is built from the intent the cart started, so it receives the
        // selected goods.
        OrderSureActivity confirm = Robolectric.buildActivity(OrderSureActivity.class, next[0]).setup().get();
        click(confirm.findViewById(R.id.tv_submit));
        waitFor(() -> confirm.isFinishing());

        // A new cart screen reloads from the server; the empty-cart text means both submitted
        // lines were removed.
        View again = Robolectric.buildActivity(ShopCarActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> shows(again, again.getContext().getString(R.string.empty_shoppingcar)));
    }
}
