/*
 * Tests cargo requests against a local shop server that `UiTestServer` starts, with a new user
 * signed up before each test. `openWaitingRequest` builds the request centre directly, waits for
 * its two seeded requests and opens the "Silk scarf" one. The payment tests click its pay button
 * and build the screens it starts from the captured intents. `requestOrderUsing` logs in as the
 * seeded buyer, pays with a given number of points and follows the pay page's link to the order's
 * details. The last test runs the server and the main looper on by the time to pay, to see the
 * order close.
 */
package com.jalrero.megao.ui.mine.cargolist;

import static com.jalrero.megao.ui.UiTestServer.waitFor;
import static com.jalrero.megao.ui.UiTestServer.shows;
import static com.jalrero.megao.ui.UiTestServer.next;
import static com.jalrero.megao.ui.UiTestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.ApiEmptyDataBean;
import com.jalrero.megao.entity.area.ApiAddressBean;
import com.jalrero.megao.ui.mine.cargolist.requestcargo.center.activity.CargoWaitPayActivity;
import com.jalrero.megao.ui.mine.cargolist.requestcargo.center.activity.RequestCargoActivity;
import com.jalrero.megao.ui.mine.cargolist.requestcargo.center.activity.RequestCargoDetailActivity;
import com.jalrero.megao.ui.mine.order.OrderDetailsActivity;
import com.jalrero.megao.ui.mine.order.OrderPayResultActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.jalrero.megao.ui.UiTestServer;

import server.ShopServer;

/** Cargo requests: the centre lists them and opens one (asked for today); a waiting request is paid once an address is given, and its order is sent there; unpaid, its order closes when its time to pay runs out. */
@RunWith(RobolectricTestRunner.class)
public class CargoRequestTest {
    private final UiTestServer ui = new UiTestServer();
    /**
     * A shortcut to the same server `ui` started, used for its log of requests.
     */
    private final ShopServer server = ui.server;

    @Before
    public void start() throws Exception {
        // The number signed up here is also the phone saved with the address later, which the
        // order's details show at the end.
        ui.start().signUp("13800000005");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** From the centre, the details of the seeded request that waits for payment. */
    private Activity openWaitingRequest() throws Exception {
        // The centre is built directly, without going through the mine tab.
        Activity centre = Robolectric.buildActivity(RequestCargoActivity.class).setup().get();
        waitFor(() -> shows(centre, "Silk scarf") && shows(centre, "Leather tote bag"));
        // The message is every text the centre shows, so a failure tells what was there instead.
        assertTrue(texts(centre.getWindow().getDecorView(), new ArrayList<>()).toString(), shows(centre, "Silk scarf") && shows(centre, "Leather tote bag"));
        RecyclerView all = centre.findViewById(R.id.recyclerview);
        for (int i = 0; i < all.getChildCount(); i++) {
            // `texts` collects each text into the list and `contains` matches a whole text only,
            // so only the row whose text is exactly "Silk scarf" is clicked; a row for the tote
            // bag is passed over.
            if (texts(all.getChildAt(i), new ArrayList<>()).contains("Silk scarf")) all.getChildAt(i).performClick();
        }
        Activity detail = next(RequestCargoDetailActivity.class);
        waitFor(() -> shows(detail, "待付款"));
        return detail;
    }

    @Test
    public void centreListsTheRequestsAndOpensOne() throws Exception {
        Activity detail = openWaitingRequest();
        // `LocalDate.now().toString()` gives today in ISO form (year-month-day), the form the
        // request's date must take to be found.
        assertTrue(shows(detail, "待付款") && shows(detail, java.time.LocalDate.now().toString()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bt_pay).getVisibility());
    }

    @Test
    public void waitingRequestIsPaidOnceThereIsAnAddress() throws Exception {
        openWaitingRequest().findViewById(R.id.bt_pay).performClick();
        // The pay screen may start only after the main looper has run, so this polls with `peek`;
        // `getNextStartedActivity` below then takes the intent off the queue.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent payIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CargoWaitPayActivity.class.getName(), payIntent.getComponent().getClassName());
        // Robolectric does not launch started activities itself, so the pay screen is built from
        // the captured intent.
        Activity pay = Robolectric.buildActivity(CargoWaitPayActivity.class, payIntent).setup().get();
        waitFor(() -> shows(pay, "Silk scarf"));
        pay.findViewById(R.id.ll_settlement).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        // The log holds lines like "POST /purchase/order" and `contains` matches whole lines, so
        // this sees no order made, and "/purchase/orderPays" can't match it.
        assertFalse(server.requests().contains("POST /purchase/order"));

        ApiAddressBean address = new ApiAddressBean();
        address.setConsignee("Li Si");
        address.setPhone("13800000005");
        address.setAddress("1 Main Road");
        address.setIs_default(1);
        AtomicBoolean saved = new AtomicBoolean();
        // The address is saved through the API as the signed-up user, not through a screen; only
        // success sets the flag, so `waitFor` below waits out the call.
        ApiClient.getInstance().saveAddress(address).subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
            @Override
            public void onSuccess(ApiEmptyDataBean bean) {
                saved.set(true);
            }
        });
        waitFor(saved::get);
        // A second pay screen from the same intent loads the address that is now saved.
        Activity again = Robolectric.buildActivity(CargoWaitPayActivity.class, payIntent).setup().get();
        waitFor(() -> shows(again, "Li Si"));
        again.findViewById(R.id.ll_settlement).performClick();
        // Payment comes after the order is made, so waiting for it means both requests are in the
        // log.
        waitFor(() -> server.requests().contains("POST /purchase/orderPays"));
        assertTrue(server.requests().toString(), server.requests().contains("POST /purchase/order"));
        assertTrue(server.requests().toString(), server.requests().contains("POST /purchase/orderPays"));
        // the pay page (not paid) leads to the order, which shows where it goes
        android.webkit.WebView page = next(OrderPayResultActivity.class).findViewById(R.id.webView);
        // The web view's client is handed the `checkorder` link as if the page had followed it,
        // which is how the order's details open.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "checkorder://store.example");
        Activity order = next(OrderDetailsActivity.class);
        waitFor(() -> shows(order, "Li Si"));
        assertTrue(shows(order, "Li Si    13800000005"));
        assertEquals("¥10.00", ((android.widget.TextView) order.findViewById(R.id.tv_express_price)).getText().toString()); // the shipping its payment added
    }

    /** As the seeded buyer (points and an address), the waiting request paid with so many points, and the details of its order once they show them. */
    private Activity requestOrderUsing(int used) throws Exception {
        AtomicBoolean in = new AtomicBoolean();
        // The code login with these values makes the seeded buyer, with points and an address, the
        // current user in place of the one signed up.
        ApiClient.getInstance().verifyCode("+86", "1", "13500000000", "1").subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
            @Override
            public void onSuccess(ApiEmptyDataBean bean) {
                in.set(true);
            }
        });
        waitFor(in::get);
        openWaitingRequest().findViewById(R.id.bt_pay).performClick();
        Activity pay = next(CargoWaitPayActivity.class);
        // Waits until the pay screen shows the seeded buyer's address.
        waitFor(() -> shows(pay, "Lin"));
        pay.findViewById(R.id.ll_credit).performClick();
        // Each `settle` lets the points dialog, then its custom amount field, appear before they
        // are used.
        UiTestServer.settle();
        android.app.Dialog points = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        points.findViewById(R.id.ll_custom).performClick();
        UiTestServer.settle();
        ((android.widget.EditText) points.findViewById(R.id.et_integral)).setText(String.valueOf(used));
        points.findViewById(R.id.btn_submit).performClick();
        // The reduction shows as the points in yuan, so 50 points read "-¥50.00".
        waitFor(() -> shows(pay, "-¥" + used + ".00"));
        pay.findViewById(R.id.ll_settlement).performClick();
        android.webkit.WebView page = next(OrderPayResultActivity.class).findViewById(R.id.webView);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "checkorder://store.example");
        Activity order = next(OrderDetailsActivity.class);
        // The order's details are ready once they show the points used, e.g. "积分(使用50)".
        waitFor(() -> shows(order, "积分(使用" + used + ")"));
        return order;
    }

    @Test
    public void pointsUsedOnARequestShowInItsOrderBesideItsShippingAndColour() throws Exception {
        Activity order = requestOrderUsing(50);
        assertTrue(texts(order.getWindow().getDecorView(), new ArrayList<>()).toString(), shows(order, "积分(使用50)") && shows(order, "-¥50.00") && shows(order, "颜色：red"));
        assertEquals("-¥0.00", ((android.widget.TextView) order.findViewById(R.id.tv_express_rate_sum_price)).getText().toString()); // the shipping is no reduction
    }

    /** Unpaid when its 30 minutes to pay run out, a request's order closes: its details reopen once, 已取消, its list row reads so, its points are the buyer's again, and the request can be paid again. */
    @Test
    public void unpaidRequestOrderClosesWhenItsTimeToPayEnds() throws Exception {
        // 30 points are held on the order that will close, to be given back when it does.
        requestOrderUsing(30);
        // 30 * 60 = 1800, the 30 minutes to pay counted in seconds, so the server sees the time
        // run out.
        server.later(30 * 60);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.MINUTES);
        // Running the looper 30 minutes ends the screen's countdown, which reopens the order's
        // details once.
        Activity closed = UiTestServer.started(OrderDetailsActivity.class);
        // A second 30 minutes checks no later countdown starts the details again.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.MINUTES);
        assertEquals("已取消", ((android.widget.TextView) closed.findViewById(R.id.tv_order_status_title)).getText().toString());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()); // no countdown left to reopen it
        Activity list = Robolectric.buildActivity(com.jalrero.megao.ui.mine.cargolist.requestorder.activity.CargoOrderListActivity.class).setup().get();
        waitFor(() -> shows(list, "已取消"));
        assertTrue(shows(list, "已取消"));
        assertTrue(shows(requestOrderUsing(117), "积分(使用117)")); // all its points are back, and paying again makes a new order
    }
}
