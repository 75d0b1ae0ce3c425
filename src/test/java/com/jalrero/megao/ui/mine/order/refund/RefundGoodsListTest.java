/*
 * Robolectric tests of after-sales on the seeded account's orders. seededOrders signs in through
 * LoginActivity with an SMS code, then reads the order list straight from the server with OkHttp
 * and the token the login stored. Screens are opened through RouteNavigator, and each started
 * activity is taken with next. One test opens the existing after-sale of the last listed order's
 * goods. The other applies for one on the first listed order, then checks that a second is refused
 * and that the reason shows.
 */
package com.jalrero.megao.ui.mine.order.refund;

import static com.jalrero.megao.ui.UiTestServer.click;
import static com.jalrero.megao.ui.UiTestServer.next;
import static com.jalrero.megao.ui.UiTestServer.settle;
import static com.jalrero.megao.ui.UiTestServer.shows;
import static com.jalrero.megao.ui.UiTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.account.LoginActivity;
import com.jalrero.megao.ui.mine.order.OrderDetailsActivity;
import com.jalrero.megao.ui.mine.order.refund.activity.RefundApplyActivity;
import com.jalrero.megao.ui.mine.order.refund.activity.RefundDetailsActivity;
import com.jalrero.megao.ui.mine.order.refund.activity.RefundGoodsListActivity;
import com.jalrero.megao.util.ApiConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The goods of a received order to pick for an after-sale: the one under way opens its after-sale, another is applied for with a reason. */
@RunWith(RobolectricTestRunner.class)
public class RefundGoodsListTest {
    private final UiTestServer ui = new UiTestServer();

    @Before
    public void start() throws Exception {
        // No account is created here; each test signs in the seeded one through seededOrders.
        ui.start();
    }

    @After
    public void stop() {
        ui.server.stop();
    }

    /** The seeded account (received orders, the oldest with a refund) signs in with an SMS code; its orders, newest first. */
    private JsonArray seededOrders() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        // Switches the login form to code entry before the phone and code are typed.
        click(login, R.id.tv_switch_way);
        ((EditText) login.findViewById(R.id.et_phone_input)).setText("13500000000");
        ((EditText) login.findViewById(R.id.et_code_pwd_input)).setText("123456");
        // Ticks the agreement box before submitting.
        click(login, R.id.tv_protocol_switch);
        click(login, R.id.btn_submit);
        // Calls api/orders with the Authorization header set to the token the login stored. The
        // reply's list.data array holds the orders.
        return JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty(ApiConfig.BASE_URL_PROPERTY) + "api/orders").header("Authorization", MegouApplication.getToken()).build())
                .execute().body().string()).getAsJsonObject().getAsJsonObject("list").getAsJsonArray("data");
    }

    /** Opens an order's goods to pick for an after-sale, as the order's details do. */
    private static Activity goodsOf(JsonArray orders, int index) throws Exception {
        // Opens the goods list by order id through RouteNavigator, then takes that screen with
        // next.
        RouteNavigator.getInstance().openShopRefundGoodsList(orders.get(index).getAsJsonObject().get("id").getAsString());
        return next(RefundGoodsListActivity.class);
    }

    @Test
    public void refundedGoodsOpensItsAfterSale() throws Exception {
        JsonArray orders = seededOrders();
        // The last order listed is the one seeded with a refund.
        Activity goods = goodsOf(orders, orders.size() - 1);
        waitFor(() -> shows(goods, "Oxford shirt"));
        RecyclerView rows = goods.findViewById(R.id.recyclerview);
        assertEquals(1, rows.getAdapter().getItemCount());
        View check = rows.getChildAt(0).findViewById(R.id.btn_operate_check);
        // Goods with an after-sale under way offer "check" and hide "refund".
        assertTrue(check.isShown() && !rows.getChildAt(0).findViewById(R.id.btn_operate_refund).isShown());

        check.performClick();
        Activity details = next(RefundDetailsActivity.class);
        waitFor(() -> shows(details, "Oxford shirt"));
        // The details show the seeded refund's reason, amount ¥129.00 and state.
        assertTrue(shows(details, "退款原因：Wrong size") && shows(details, "退款金额：¥129.00") && shows(details, "退款中"));
    }

    @Test
    public void applyFromOrderDetailsNeedsAReason() throws Exception {
        // the newest order is paid, not shipped: its details offer an after-sale of its goods
        String paid = seededOrders().get(0).getAsJsonObject().get("id").getAsString();
        // TYPE_ORDER is passed as the order details screen expects when opened from the order
        // list.
        RouteNavigator.getInstance().openShopOrderDetails(paid, OrderDetailsActivity.TYPE_ORDER);
        Activity order = next(OrderDetailsActivity.class);
        waitFor(() -> shows(order, "待发货"));
        assertTrue(order.findViewById(R.id.btn_operate_refund).isShown());
        assertFalse(order.findViewById(R.id.btn_operate_pay).isShown());
        // Both times are expected on today's date in the yyyy-MM-dd form that LocalDate.toString
        // gives.
        String today = java.time.LocalDate.now().toString();
        assertTrue(shows(order, "下单时间：" + today) && shows(order, "付款时间：" + today));
        // For a paid order, tv_actual_sum_price holds the amount paid.
        assertEquals("¥59.00", ((android.widget.TextView) order.findViewById(R.id.tv_actual_sum_price)).getText().toString()); // what was paid
        click(order, R.id.btn_operate_refund);
        Activity goods = next(RefundGoodsListActivity.class);
        RecyclerView rows = goods.findViewById(R.id.recyclerview);
        // Waits until exactly one goods row is laid out before clicking into it.
        waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.btn_operate_refund).performClick();
        Activity apply = next(RefundApplyActivity.class);
        waitFor(() -> shows(apply, "Wrong size") && shows(apply, "退款金额"));
        // The quantity reads with two spaces after the x.
        assertTrue(shows(apply, "x  1"));

        click(apply, R.id.btn_submit);
        // Submitting with no reason chosen is refused by a toast and the form stays open.
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        RadioGroup reasons = apply.findViewById(R.id.rg_reason);
        ((RadioButton) reasons.getChildAt(1)).setChecked(true);
        ((EditText) apply.findViewById(R.id.et_desc)).setText("Colour differs");
        click(apply, R.id.btn_submit);
        // The form finishes only after the application is accepted, with the toast below.
        waitFor(apply::isFinishing);
        assertEquals("售后申请已提交", ShadowToast.getTextOfLatestToast());

        // the order refuses a second after-sale; its goods now open the one under way, which tells its reason
        RouteNavigator.getInstance().openShopOrderDetails(paid, OrderDetailsActivity.TYPE_ORDER);
        Activity again = next(OrderDetailsActivity.class);
        waitFor(() -> shows(again, "待发货"));
        click(again, R.id.btn_operate_refund);
        // The same order now refuses a new after-sale by toast.
        assertEquals("该订单不能进行售后", ShadowToast.getTextOfLatestToast());
        RouteNavigator.getInstance().openShopRefundGoodsList(paid);
        // The goods list opened directly still shows the goods, now with "check" leading to the
        // application under way.
        RecyclerView underWay = next(RefundGoodsListActivity.class).findViewById(R.id.recyclerview);
        waitFor(() -> underWay.getChildCount() == 1);
        underWay.getChildAt(0).findViewById(R.id.btn_operate_check).performClick();
        Activity details = next(RefundDetailsActivity.class);
        waitFor(() -> shows(details, "退款原因：Not as described"));
        // The details show the description, the refund-only kind and the pending-review state.
        assertTrue(shows(details, "问题描述：Colour differs") && shows(details, "仅退款") && shows(details, "待审核"));
    }
}
