/*
 * Robolectric tests that drive OrderSettlementActivity, OrderPayResultActivity and
 * OrderDetailsActivity against a local shop server. They check what the screens show and which
 * requests reach the server. Each test starts its own UiTestServer before it runs and stops it
 * after. Five of the seven tests log in the seeded buyer, whose points and prices the assertions
 * count on. Screens are built with Robolectric, and the tests poll with idle, waitFor or settle
 * until server replies are drawn. The amount due is read by fetching the pay page's last loaded
 * URL with OkHttp.
 */
package com.jalrero.megao.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.widget.dialog.UseCreditsDialog;
import com.jalrero.megao.ui.UiTestServer;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

/** Buying one item now: the settlement loads with the default address and submitting places the order; the buyer's points take off what it costs, and the order's details show them, and a cancel gives them back; so does a full reduction that the goods reach. */
@RunWith(RobolectricTestRunner.class)
public class OrderSettlementTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh UiTestServer and no
     * server state carries over.
     */
    private final UiTestServer ui = new UiTestServer();
    /**
     * This is the same ShopServer that ui holds, kept as a field so requests() and stop() read
     * shortly.
     */
    private final ShopServer server = ui.server;

    @Before
    public void start() throws Exception {
        // Signs up a new account with this phone number. Tests that need points log in the seeded
        // buyer over it.
        ui.start().signUp("13800000005");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void submitPlacesOrder() throws Exception {
        // The default address is created before the screen is built, so the settlement loads it
        // and shows "收件人：Li".
        ui.post("user/address", "consignee", "Li", "phone", "13800000005", "province", "P", "city", "C", "district", "D", "address", "Road 1", "is_default", "1");

        OrderSettlementActivity settle = Robolectric.buildActivity(OrderSettlementActivity.class, new Intent()
                .putExtra("key_flag_id", "301").putExtra("key_flag_integer_type", 1).putExtra("key_flag_second_id", "1")).setup().get();
        // Idles at most 300 times and stops early once the settlement's POST /confirm/orders has
        // reached the server. No assertion follows, so a miss surfaces at the checks below.
        for (int i = 0; i < 300 && !server.requests().contains("POST /confirm/orders"); i++) UiTestServer.idle();
        // Twenty more idles let the confirm reply be parsed and the goods row laid out before its
        // height is read.
        for (int i = 0; i < 20; i++) UiTestServer.idle();
        // the goods row and the address read as a settlement at a phone's size
        View goods = ((RecyclerView) settle.findViewById(R.id.recyclerview)).getChildAt(0);
        // A height above zero shows the goods row was really measured and laid out, not only
        // bound.
        assertTrue(goods.getHeight() > 0 && UiTestServer.shows(settle, "收件人：Li"));
        assertTrue(settle.findViewById(R.id.tv_submit).isShown());
        settle.findViewById(R.id.tv_submit).performClick();
        // The same bounded polling as above, this time for the order being placed.
        for (int i = 0; i < 300 && !server.requests().contains("POST /orders"); i++) UiTestServer.idle();
        assertTrue(server.requests().contains("POST /orders"));
    }

    @Test
    public void pointsTakeOffWhatTheOrderCosts() throws Exception {
        UiTestServer.logInSeededBuyer();
        Intent buy = new Intent().putExtra("key_flag_id", "301").putExtra("key_flag_integer_type", 1).putExtra("key_flag_second_id", "3");
        OrderSettlementActivity settle = Robolectric.buildActivity(OrderSettlementActivity.class, buy).setup().get();
        // For these extras the seeded buyer has 117 points available. Waiting for that text
        // ensures the confirm reply has been drawn before ll_credit is clicked.
        UiTestServer.waitFor(() -> UiTestServer.shows(settle, "可用117"));
        UiTestServer.click(settle, R.id.ll_credit);
        // The dialog is found among the activity's fragments by type. get() throws if clicking
        // ll_credit did not add it.
        UseCreditsDialog dialog = (UseCreditsDialog) settle.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UseCreditsDialog).findFirst().get();
        // ll_all chooses to use all available points; the settle below lets that choice apply
        // before submitting.
        dialog.getView().findViewById(R.id.ll_all).performClick();
        UiTestServer.settle();
        dialog.getView().findViewById(R.id.btn_submit).performClick();
        TextView used = settle.findViewById(R.id.tv_credit);
        UiTestServer.waitFor(() -> used.getText().length() > 0);
        // 117 points show as ¥117.00 off. One point takes one yuan off here, as the -¥7.00 for 7
        // points in orderDetailsShowThePointsTheOrderUsed also shows.
        assertEquals("-¥117.00", used.getText().toString());

        UiTestServer.click(settle, R.id.tv_submit);
        OrderPayResultActivity pay = UiTestServer.started(OrderPayResultActivity.class);
        // Robolectric's WebView only records the URL it was asked to load. The page is therefore
        // fetched again with OkHttp to read its text.
        String page = new OkHttpClient().newCall(new Request.Builder().url(shadowOf((WebView) pay.findViewById(R.id.webView)).getLastLoadedUrl()).build()).execute().body().string();
        // 12.00 is due after 117.00 off, so the order cost 129.00 before points (129.00 - 117.00 =
        // 12.00).
        assertTrue(page, page.contains("应付 ¥12.00"));
        // spent: the next order has none left
        OrderSettlementActivity next = Robolectric.buildActivity(OrderSettlementActivity.class, buy).setup().get();
        // The same goods settled again now offer 0 points, and tv_credit's hint says none are
        // available.
        UiTestServer.waitFor(() -> UiTestServer.shows(next, "可用0"));
        assertEquals("暂无可用", ((TextView) next.findViewById(R.id.tv_credit)).getHint().toString());
    }

    /** The points dialog, open when the screen is made again, closes instead of showing none to use. */
    @Test
    public void thePointsDialogClosesWhenTheScreenIsMadeAgain() throws Exception {
        UiTestServer.logInSeededBuyer();
        // The controller is kept, not just the activity, so the screen can be recreated below.
        org.robolectric.android.controller.ActivityController<OrderSettlementActivity> screen = Robolectric.buildActivity(OrderSettlementActivity.class,
                new Intent().putExtra("key_flag_id", "301").putExtra("key_flag_integer_type", 1).putExtra("key_flag_second_id", "3")).setup();
        UiTestServer.waitFor(() -> UiTestServer.shows(screen.get(), "可用117"));
        UiTestServer.click(screen.get(), R.id.ll_credit);
        // Shows the points dialog is actually open before the recreate.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // recreate destroys the activity and builds a new one as a configuration change does,
        // restoring its fragments with it.
        screen.recreate();
        UiTestServer.settle();
        // Checks every dialog that was ever shown, so a restored copy still on screen would fail
        // the test.
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
    }

    @Test
    public void pointsTooLongToCountAreAskedForAgain() throws Exception {
        UiTestServer.logInSeededBuyer();
        OrderSettlementActivity settle = Robolectric.buildActivity(OrderSettlementActivity.class, new Intent()
                .putExtra("key_flag_id", "301").putExtra("key_flag_integer_type", 1).putExtra("key_flag_second_id", "3")).setup().get();
        UiTestServer.waitFor(() -> UiTestServer.shows(settle, "可用117"));
        UiTestServer.click(settle, R.id.ll_credit);
        UseCreditsDialog dialog = (UseCreditsDialog) settle.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UseCreditsDialog).findFirst().get();
        // ll_custom switches the dialog to a typed amount; the settle lets et_integral appear
        // before text is set.
        dialog.getView().findViewById(R.id.ll_custom).performClick();
        UiTestServer.settle();
        ((EditText) dialog.getView().findViewById(R.id.et_integral)).setText("99999999999");
        // 99999999999 is larger than an int can hold (2147483647). The dialog asks for points
        // again by toast and stays added.
        dialog.getView().findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入积分", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
    }

    /** Places an order of two tees that uses so many points, and opens its details once they show the points. */
    private OrderDetailsActivity detailsOfTwoTeesUsing(int points) throws Exception {
        // Places the order through the API rather than the screens: sku 101, two pieces, the given
        // points and an empty address id. The new order's id is read from data.id in the JSON
        // reply.
        String id = com.google.gson.JsonParser.parseString(ui.post("orders", "sku_id", "101", "num", "2", "use_credits", String.valueOf(points), "address_id", ""))
                .getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, new Intent().putExtra("key_flag_id", id)).setup().get();
        // Waiting for the points text ensures the details reply has been drawn before the caller
        // reads prices.
        UiTestServer.waitFor(() -> UiTestServer.shows(details, "积分(使用" + points + ")"));
        return details;
    }

    @Test
    public void orderDetailsShowThePointsTheOrderUsed() throws Exception {
        UiTestServer.logInSeededBuyer();
        // two tees reach "满2件减10元" (118 - 10 yuan), and 7 points take 7 yuan more off
        OrderDetailsActivity details = detailsOfTwoTeesUsing(7);
        assertEquals("-¥7.00", ((TextView) details.findViewById(R.id.txvCreditsDiscount)).getText().toString());
        // ¥118.00 is the goods' price for two tees, and -¥10 is the full reduction.
        assertTrue(UiTestServer.shows(details, "¥118.00") && UiTestServer.shows(details, "-¥10"));
        // 118 - 10 - 7 = 101 is what is left to pay.
        assertEquals("¥101.00", ((TextView) details.findViewById(R.id.tv_actual_sum_price)).getText().toString());
    }

    @Test
    public void cancellingAnUnpaidOrderGivesItsPointsBack() throws Exception {
        UiTestServer.logInSeededBuyer();
        OrderDetailsActivity details = detailsOfTwoTeesUsing(40);
        // Cancelling opens a confirm dialog; the order is cancelled only after its "确定" button is
        // pressed.
        UiTestServer.click(details, R.id.btn_operate_cancel);
        java.util.ArrayList<View> sure = new java.util.ArrayList<>();
        // Finds the confirm button by its text inside the latest dialog's window.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(sure, "确定", View.FIND_VIEWS_WITH_TEXT);
        sure.get(0).performClick();
        // Waits for OrderDetailsActivity to be started again, so the cancel has gone through
        // before the next settlement is built.
        UiTestServer.started(OrderDetailsActivity.class);
        // the 40 points are the buyer's again: the next order may take all 117
        Intent buy = new Intent().putExtra("key_flag_id", "301").putExtra("key_flag_integer_type", 1).putExtra("key_flag_second_id", "3");
        OrderSettlementActivity next = Robolectric.buildActivity(OrderSettlementActivity.class, buy).setup().get();
        // Waits for any "可用" first, so a wrong count fails the assertion below instead of timing
        // out.
        UiTestServer.waitFor(() -> UiTestServer.shows(next, "可用"));
        assertTrue(UiTestServer.shows(next, "可用117"));
    }

    @Test
    public void twoTeesTakeTheirFullReductionOff() throws Exception {
        // goods 1 and 2 are in the activity "满2件减10元": two of them take 10 yuan off what is to pay
        ui.post("user/address", "consignee", "Li", "phone", "13800000005", "province", "P", "city", "C", "district", "D", "address", "Road 1", "is_default", "1");
        // Different extras from the other tests (id 101, type 2), which settle two tees at once.
        Intent buy = new Intent().putExtra("key_flag_id", "101").putExtra("key_flag_integer_type", 2).putExtra("key_flag_second_id", "1");
        OrderSettlementActivity settle = Robolectric.buildActivity(OrderSettlementActivity.class, buy).setup().get();
        TextView due = settle.findViewById(R.id.tv_total_price);
        UiTestServer.waitFor(() -> due.getText().length() > 0);
        // Settling after the first text appears lets later updates to the total, such as the
        // reduction, land before it is read.
        UiTestServer.settle();
        // Two tees at 118.00 less the 10 yuan reduction leave 108.00.
        assertEquals("¥108.00", due.getText().toString());
        assertTrue(UiTestServer.shows(settle, "参与满2件减10元活动"));

        UiTestServer.click(settle, R.id.tv_submit);
        OrderPayResultActivity pay = UiTestServer.started(OrderPayResultActivity.class);
        String page = new OkHttpClient().newCall(new Request.Builder().url(shadowOf((WebView) pay.findViewById(R.id.webView)).getLastLoadedUrl()).build()).execute().body().string();
        // The pay page must ask for the same 108.00 the settlement showed.
        assertTrue(page, page.contains("应付 ¥108.00"));
    }
}
