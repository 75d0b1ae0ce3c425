/*
 * Exercises the order list and order details screens against a local shop server, with a new
 * account signed up before each test. Each test first creates its data through the server's REST
 * API (address, cart item, order) and only then builds the screen, so the first load already holds
 * the order. The list's first two fragments are taken by position as the "all" and unpaid tabs.
 * Cancels go through the confirmation dialog's "确定" button, and expiry is driven by moving the
 * server's clock and the main looper forward by the same 30 minutes.
 */
package com.jalrero.megao.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;
import com.jalrero.megao.R;

import com.jalrero.megao.ui.mine.order.adapter.OrderListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.jalrero.megao.ui.UiTestServer;

import server.ShopServer;

/** The order list: an order the user placed is listed in the "all" tab with its order number and state; a tap on its goods opens it (no customs information asked for ordinary goods); unpaid, it closes when its time to pay runs out; no loading dialog stays once the tabs have loaded. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    private final UiTestServer ui = new UiTestServer();
    /**
     * The same server the helper runs, used here for request checks and its clock.
     */
    private final ShopServer server = ui.server;

    @Before
    public void start() throws Exception {
        ui.start().signUp("13800000004");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void placedOrderShows() throws Exception {
        // A default address, so the order placed below has one.
        ui.post("user/address", "consignee", "Li", "phone", "13800000004", "province", "P", "city", "C", "district", "D", "address", "Road 1", "is_default", "1");
        ui.post("carts", "sku_id", "301", "num", "1");
        // order_sn is the number the list row must show, unlike the id the details tests pass.
        String sn = JsonParser.parseString(ui.post("orders", "address_id", "")).getAsJsonObject().getAsJsonObject("data").get("order_sn").getAsString();

        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, new Intent()).setup().get();
        // Fragment 0 is the "all" tab.
        OrderListFragment all = (OrderListFragment) list.getSupportFragmentManager().getFragments().get(0);
        // Idles at most 300 times while the list is empty; if it never fills, the assertions below
        // fail instead of the test hanging.
        for (int i = 0; i < 300 && all.mOrderListRcy.getAdapter().getItemCount() == 0; i++) UiTestServer.idle();
        assertTrue(server.requests().contains("GET /orders"));
        // The account's only order is first in the adapter's data.
        assertEquals(sn, ((OrderListAdapter) all.mOrderListRcy.getAdapter()).getData().get(0).getOrder_sn());

        // Rows are laid out only after settling, so getChildAt(0) is a real row view with a
        // height.
        UiTestServer.settle();
        View goods = all.mOrderListRcy.getChildAt(0).findViewById(R.id.fl_goods_container);
        // The goods block must be visible and have a height above zero, so the click below lands
        // on a block that takes up space.
        assertTrue(goods.isShown() && goods.getHeight() > 0);
        assertTrue(UiTestServer.shows(list, "去支付"));
        // 待付款 is the state an order has right after it is created, before payment.
        assertEquals("待付款", ((android.widget.TextView) all.mOrderListRcy.getChildAt(0).findViewById(R.id.tv_status_name)).getText().toString());
        goods.performClick();
        OrderDetailsActivity details = UiTestServer.next(OrderDetailsActivity.class);
        View pay = details.findViewById(R.id.btn_operate_pay);
        // The details load asynchronously, and the pay button shows only once the order is bound.
        UiTestServer.waitFor(pay::isShown);
        assertTrue(pay.isShown());
        // Sku 301 is ordinary goods, so the customs prompt must not show.
        assertFalse(UiTestServer.shows(details, "请完善清关信息"));
    }

    /** Each tab's list ends its loading: no "加载中..." dialog stays over the loaded orders, one per tab. */
    @Test
    public void loadedTabsLeaveNoLoadingDialog() throws Exception {
        ui.post("user/address", "consignee", "Li", "phone", "13800000004", "province", "P", "city", "C", "district", "D", "address", "Road 1", "is_default", "1");
        ui.post("carts", "sku_id", "301", "num", "1");
        ui.post("orders", "address_id", "");
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, new Intent()).setup().get();
        // Waits for a row's pay button, then settles so pending loads in every tab finish before
        // the dialogs are checked.
        UiTestServer.waitFor(() -> UiTestServer.shows(list, "去支付"));
        UiTestServer.settle();
        assertTrue(UiTestServer.shows(list, "去支付"));
        // Every dialog ever shown must be closed by now, so a loading dialog left open by any tab
        // fails this.
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
    }

    /** An order cancelled in the "all" tab leaves the unpaid tab too. */
    @Test
    public void orderCancelledFromAllLeavesTheUnpaidTab() throws Exception {
        ui.post("carts", "sku_id", "301", "num", "1");
        ui.post("orders", "address_id", "");
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, new Intent()).setup().get();
        OrderListFragment all = (OrderListFragment) list.getSupportFragmentManager().getFragments().get(0);
        // Fragment 1 is the unpaid tab; both tabs must have loaded the order before the cancel.
        OrderListFragment unpaid = (OrderListFragment) list.getSupportFragmentManager().getFragments().get(1);
        UiTestServer.waitFor(() -> all.mOrderListRcy.getChildCount() > 0 && unpaid.mOrderListRcy.getAdapter().getItemCount() > 0);
        UiTestServer.settle();
        // Cancel asks for confirmation first; the "确定" button is then found by its text in the
        // latest dialog's window.
        all.mOrderListRcy.getChildAt(0).findViewById(R.id.btn_operate_cancel).performClick();
        java.util.ArrayList<View> sure = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(sure, "确定", View.FIND_VIEWS_WITH_TEXT);
        sure.get(0).performClick();
        // The unpaid tab is never touched directly: it must refresh itself after the cancel in the
        // other tab until it shows its empty text.
        UiTestServer.waitFor(() -> UiTestServer.texts(unpaid.getView(), new java.util.ArrayList<>()).contains("目前没有相关订单"));
        // With no orders the list itself is hidden, not merely empty.
        assertFalse(unpaid.mOrderListRcy.isShown());
        assertTrue(UiTestServer.texts(unpaid.getView(), new java.util.ArrayList<>()).contains("目前没有相关订单"));
    }

    /** An order of that sku placed from the cart to a new default address, its details opened. */
    private OrderDetailsActivity placedOrderDetails(String sku, String num) throws Exception {
        // Shared by the details tests: adds a default address, puts the given sku and count in the
        // cart, then creates the order.
        ui.post("user/address", "consignee", "Li", "phone", "13800000004", "province", "P", "city", "C", "district", "D", "address", "Road 1", "is_default", "1");
        ui.post("carts", "sku_id", sku, "num", num);
        // data.id is the value the details screen reads from key_flag_id.
        String id = JsonParser.parseString(ui.post("orders", "address_id", "")).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        return Robolectric.buildActivity(OrderDetailsActivity.class, new Intent().putExtra("key_flag_id", id)).setup().get();
    }

    /** An order placed with no address on file (as a pickup order comes) opens its details. */
    @Test
    public void orderWithoutAddressOpens() throws Exception {
        // No address is posted, so the order has none on file.
        ui.post("carts", "sku_id", "301", "num", "1");
        String id = JsonParser.parseString(ui.post("orders", "address_id", "")).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, new Intent().putExtra("key_flag_id", id)).setup().get();
        UiTestServer.waitFor(() -> UiTestServer.shows(details, "待付款"));
        assertTrue(UiTestServer.shows(details, "待付款"));
    }

    @Test
    public void orderCancelledUnpaidShowsNothingPaid() throws Exception {
        OrderDetailsActivity details = placedOrderDetails("301", "1");
        UiTestServer.settle();
        UiTestServer.click(details, R.id.btn_operate_cancel);
        java.util.ArrayList<View> sure = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(sure, "确定", View.FIND_VIEWS_WITH_TEXT);
        sure.get(0).performClick();
        // Confirming the cancel starts a new details screen, and that new instance is the one
        // checked.
        OrderDetailsActivity cancelled = UiTestServer.started(OrderDetailsActivity.class);
        assertTrue(UiTestServer.shows(cancelled, "实付款"));
        // Nothing was paid, so the actual sum is ¥0.00.
        assertEquals("¥0.00", ((android.widget.TextView) cancelled.findViewById(R.id.tv_actual_sum_price)).getText().toString());
    }

    @Test
    public void unpaidOrderClosesWhenItsTimeToPayEnds() throws Exception {
        // Two of sku 101, a different item from the other tests.
        OrderDetailsActivity details = placedOrderDetails("101", "2");
        UiTestServer.waitFor(() -> UiTestServer.shows(details, "待付款"));
        UiTestServer.settle();
        // the 30 minutes to pay run out: the countdown's end opens the order again, now closed
        server.later(30 * 60);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.MINUTES);
        // The countdown's end starts a new details screen, and that instance is the one checked.
        OrderDetailsActivity closed = UiTestServer.started(OrderDetailsActivity.class);
        UiTestServer.waitFor(() -> UiTestServer.shows(closed, "已取消"));
        assertTrue(UiTestServer.shows(closed, "已取消"));
    }
}
