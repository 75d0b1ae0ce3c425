/*
 * Signs in as the account seeded in the test server's catalogue, opens the order list, finds a
 * shipped and a paid order by status, and checks the logistics screen for each. For the shipped
 * one, the express button in its row opens the screen, which asks the server for that order's
 * expresses. The screen then shows a waybill, a transit state and, after the details switch, the
 * parcel's steps. For the paid one, the same screen is opened through the route navigator and
 * shows the no-logistics text.
 */
package com.jalrero.megao.ui.mine.order;

import static com.jalrero.megao.ui.UiTestServer.next;
import static com.jalrero.megao.ui.UiTestServer.shows;
import static com.jalrero.megao.ui.UiTestServer.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.ApiEmptyDataBean;
import com.jalrero.megao.entity.order.ApiOrderListBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.mine.order.adapter.OrderListAdapter;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 查看物流 of a shipped order in the order list opens the logistics screen with its parcel's tracking steps; an order not sent has none. */
@RunWith(RobolectricTestRunner.class)
public class OrderExpressTest {
    private final UiTestServer ui = new UiTestServer();

    @Before
    public void start() throws Exception {
        ui.start();
        // the seeded account (catalogue.json) signs in with any SMS code; its orders are paid, shipped and received
        AtomicBoolean done = new AtomicBoolean();
        // The callback sets the flag only on success; a failed sign-in leaves it false, so setup
        // never sees it set.
        ApiClient.getInstance().verifyCode("+86", "1", "13500000000", "1").subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
            @Override
            public void onSuccess(ApiEmptyDataBean bean) {
                done.set(true);
            }
        });
        // The call completes off the test thread, so setup waits on the flag before any screen is
        // built.
        waitFor(done::get);
    }

    @After
    public void stop() {
        ui.server.stop();
    }

    @Test
    public void shippedOrderShowsItsTrackingSteps() throws Exception {
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, new Intent()).setup().get();
        OrderListFragment all = (OrderListFragment) list.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rcy = all.mOrderListRcy;
        // The seeded account has five orders; the wait ends once the "all" list has bound all
        // five.
        waitFor(() -> rcy.getAdapter().getItemCount() == 5);
        List<ApiOrderListBean.Data> orders = ((OrderListAdapter) rcy.getAdapter()).getData();
        // Both indexes start at 0, and when several orders share a status, the last one wins.
        int shipped = 0, paid = 0;
        for (int i = 0; i < orders.size(); i++) {
            // Status 2 is treated as shipped and 1 as paid by the checks below.
            if (orders.get(i).getStatus() == 2) shipped = i;
            if (orders.get(i).getStatus() == 1) paid = i;
        }
        // Scrolled into view and settled first, because findViewHolderForAdapterPosition returns
        // null for a row that is not laid out.
        rcy.scrollToPosition(shipped);
        UiTestServer.settle();
        rcy.findViewHolderForAdapterPosition(shipped).itemView.findViewById(R.id.btn_operate_express).performClick();
        OrderExpressActivity express = next(OrderExpressActivity.class);
        // The waybill prefix shows only once the express response is bound.
        waitFor(() -> shows(express, "运单号：EX"));
        // The request path carries the shipped order's id, which ties the screen to that order.
        assertTrue(ui.requested("GET /get/order/expresses/" + orders.get(shipped).getId()));
        assertTrue(shows(express, "物流状态：运输中"));
        // the switch opens the parcel's steps, newest first
        express.findViewById(R.id.ll_express_details_switch).performClick();
        UiTestServer.settle();
        // The steps include the pickup step, so the list of steps was opened and filled.
        assertTrue(shows(express, "已揽收"));

        // a paid order not yet sent has no parcel
        RouteNavigator.getInstance().openShopOrderExpress(orders.get(paid).getId(), 0);
        OrderExpressActivity none = next(OrderExpressActivity.class);
        waitFor(() -> shows(none, "暂无物流信息"));
        assertTrue(shows(none, "暂无物流信息"));
    }
}
