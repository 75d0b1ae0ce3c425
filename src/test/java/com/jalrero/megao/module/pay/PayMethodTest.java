/*
 * Pays an order on PayMethodActivity against the trade server, where every payment attempt answers
 * with a failure toast. The order is created through call() and the screen is opened with its id
 * and the amount, which is passed in the intent and not computed. The tests check the refusal when
 * no method is chosen, the payment requests for Alipay and WeChat, that the order stays unpaid,
 * and where leaving or pausing the screen leads.
 */
package com.jalrero.megao.module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.jalrero.megao.R;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.module.order.OrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Paying an order: no method chosen, then Alipay and WeChat, which answer "not paid" here; leaving shows the order. */
@RunWith(RobolectricTestRunner.class)
public class PayMethodTest extends TradeServerTest {

    @Test
    public void payWithAlipayAndWechatIsNotPaid() throws Exception {
        String created = call("Order.orderCreate", "{\"type\":\"direct\",\"goods_list\":[{\"goods_id\":\"1\",\"prod_id\":\"101\",\"number\":\"2\"}]}");
        String orderId = JsonParser.parseString(created).getAsJsonObject().getAsJsonObject("data").get("order_id").getAsString();
        Intent intent = new Intent().putExtra("order_id", orderId).putExtra("money", "118.00");
        PayMethodActivity activity = Robolectric.buildActivity(PayMethodActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The amount is shown exactly as the money extra gave it, behind the currency sign.
        assertEquals("¥ 118.00", text(root, R.id.tv_money));

        click(root.findViewById(R.id.tv_pay));
        // No method has been picked, so the pay button is refused with a toast and no payment
        // request is sent.
        assertEquals("请选择支付方式", toastText());

        click(root.findViewById(R.id.rl_alipay));
        click(root.findViewById(R.id.tv_pay));
        waitFor(() -> "支付失败".equals(toastText()));
        assertTrue(server.requests().contains("POST / Order.payOrder"));

        click(root.findViewById(R.id.rl_WeChat));
        click(root.findViewById(R.id.tv_pay));
        // The failure toast text is the same as after the first attempt, so the wait counts two
        // payOrder requests to be sure the second attempt really ran.
        waitFor(() -> server.requests().stream().filter("POST / Order.payOrder"::equals).count() == 2 && "支付失败".equals(toastText()));
        // Neither payment went through: the order still waits for payment.
        assertTrue(call("Order.orderInfo", "{\"order_id\":\"" + orderId + "\"}").contains("\"order_status\":0"));

        // Leaving the screen opens the order's details, its goods rows shown.
        click(root.findViewById(R.id.iv_toolbar_left));
        // Leaving the screen starts the order's details, and that recorded intent is used to build
        // them.
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView goods = details.findViewById(R.id.rcy);
        // The three items are the order's header, its one goods row and the footer.
        waitFor(() -> goods.getAdapter().getItemCount() == 3);
        goods.scrollToPosition(1);  // the goods row, below the order's header
        waitFor(() -> goods.getLayoutManager().findViewByPosition(1) != null);
        assertEquals("立即付款", text(details.getWindow().getDecorView(), R.id.tv_right));
    }

    @Test
    public void wechatChosenThenLeavingAndComingBackStaysOnThePayScreen() throws Exception {
        String created = call("Order.orderCreate", "{\"type\":\"direct\",\"goods_list\":[{\"goods_id\":\"1\",\"prod_id\":\"101\",\"number\":\"1\"}]}");
        String orderId = JsonParser.parseString(created).getAsJsonObject().getAsJsonObject("data").get("order_id").getAsString();
        ActivityController<PayMethodActivity> controller = Robolectric.buildActivity(PayMethodActivity.class,
                new Intent().putExtra("order_id", orderId).putExtra("money", "59.00")).setup();
        click(controller.get().getWindow().getDecorView().findViewById(R.id.rl_WeChat));
        // The activity runs through a full pause, stop, restart and resume, the way returning from
        // another app would.
        controller.pause().stop().restart().start().resume();
        // No activity was started, so coming back with WeChat chosen keeps the user on the payment
        // screen.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
