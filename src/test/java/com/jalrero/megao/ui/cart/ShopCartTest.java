package com.jalrero.megao.ui.cart;

import static com.jalrero.megao.ui.UiTestServer.next;
import static com.jalrero.megao.ui.UiTestServer.settle;
import static com.jalrero.megao.ui.UiTestServer.shows;
import static com.jalrero.megao.ui.UiTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.ui.MainActivity;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.mine.order.OrderSettlementActivity;
import com.jalrero.megao.widget.nav.HomeBtmNavView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The cart tab lists each of the user's lines at its price; selected lines are totalled and settled into one order, or deleted; pulling the list down reloads it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MegouApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShopCartTest {
    private final UiTestServer stand = new UiTestServer();
    /**
     * Reassigned after recreate(), since the rebuilt screen is a different object.
     */
    private MainActivity main;
    /**
     * The controller is kept so a test can call recreate() on it.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> screen;

    @Before
    public void start() throws Exception {
        // Cart, address and order requests need a token, so every test starts logged in.
        stand.start().logIn();
    }

    @After
    public void stop() {
        stand.server.stop();
    }

    /** The cart tab of the main screen, with a 59 yuan T-shirt and a 129 yuan shirt put in the cart the way the goods screen does. */
    private View cartTab() throws Exception {
        // Each post adds one unit of a SKU in the logged-in user's cart; SKUs 101 and 300 are the
        // 59 and 129 yuan lines.
        stand.post("carts", "sku_id", "101", "num", "1");
        stand.post("carts", "sku_id", "300", "num", "1");
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        settle();
        ((ViewGroup) main.findViewById(R.id.v_btm_nav)).getChildAt(HomeBtmNavView.TabFlag.TAB_CART.ordinal()).performClick();
        settle();
        View tab = main.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_CART").getView();
        // waitFor gives up after about three seconds without failing; the assertions after it are
        // what catch a wrong row count.
        waitFor(() -> ((RecyclerView) tab.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 2);
        return tab;
    }

    private String get(String path) throws Exception {
        // Reads the stand's base URL from the megao.baseUrl system property and sends the user's
        // token, the same way the app asks the server.
        return new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("megao.baseUrl") + "api/" + path)
                .header("Authorization", MegouApplication.getToken()).build()).execute().body().string();
    }

    @Test
    public void twoLinesAreTotalledAndSettledIntoOneOrder() throws Exception {
        // A default address is stored first so the settlement screen has somewhere to send the
        // order.
        stand.post("user/address", "consignee", "Li", "phone", "13900000009", "province", "P", "city", "C", "district", "D", "address", "Road 1", "is_default", "1");
        View tab = cartTab();
        assertTrue(shows(main, "¥59.00") && shows(main, "¥129.00"));

        // Selecting every line gives 59 + 129 = 188, shown as ¥188.00.
        tab.findViewById(R.id.rb_all_sellect).performClick();
        settle();
        assertEquals("¥188.00", ((TextView) tab.findViewById(R.id.tv_total_price)).getText().toString());
        tab.findViewById(R.id.tv_submit).performClick();
        Activity settlement = next(OrderSettlementActivity.class);
        // 共2件商品 means "2 items in all"; the wait ends once the settlement lines have loaded.
        waitFor(() -> shows(settlement, "共2件商品"));
        assertTrue(shows(settlement, "共2件商品") && shows(settlement, "¥188.00"));

        settlement.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> stand.requested("POST /orders"));
        JsonObject order = JsonParser.parseString(get("orders")).getAsJsonObject().getAsJsonObject("list").getAsJsonArray("data").get(0).getAsJsonObject();
        // The stand stores the 188.00 total as 18800, in hundredths of a yuan.
        assertEquals(18800, order.get("actual_price").getAsInt());
        assertEquals(2, order.get("total_num").getAsInt());
        // An order made from the cart empties it, so the cart count falls to 0.
        assertTrue(get("cart/num").contains("\"num\":0"));
    }

    @Test
    public void teesOfAReachedReductionShareItsZoneAndTheTotalAgreesWithTheSettlement() throws Exception {
        stand.post("carts", "sku_id", "200", "num", "1");
        View tab = cartTab();
        // With SKU 200 the cart reaches the reduction ("10 off for 2 items"), and the screen shows
        // that 10.00 was taken off.
        assertTrue(shows(main, "满2件可立减10元") && shows(main, "已减¥10.00"));
        // 247 plus the 10 taken off is 257; minus the 188 of the other two lines, that leaves 69
        // for SKU 200.
        assertEquals("¥247.00", ((TextView) tab.findViewById(R.id.tv_total_price)).getText().toString());

        tab.findViewById(R.id.tv_submit).performClick();
        Activity settlement = next(OrderSettlementActivity.class);
        waitFor(() -> shows(settlement, "共3件商品"));
        // The settlement has to show the same 247 total as the cart, not the price before the
        // reduction.
        assertTrue(shows(settlement, "¥247.00"));
    }

    @Test
    public void pullingTheListDownReloadsItAndEndsTheRefresh() throws Exception {
        View tab = cartTab();
        SmartRefreshLayout refresh = tab.findViewById(R.id.refreshlayout);
        refresh.autoRefresh();
        // autoRefresh starts the same reload as a pull; the refresh is still running because the
        // paused looper has not run the answer yet.
        assertTrue(refresh.isRefreshing());
        waitFor(() -> !refresh.isRefreshing());
        assertFalse(refresh.isRefreshing());
        // After the reload the list still holds the same two lines.
        assertEquals(2, ((RecyclerView) tab.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    /** The quantity dialog, open when the screen is made again, closes instead of crashing the app. */
    @Test
    public void theQuantityDialogClosesWhenTheScreenIsMadeAgain() throws Exception {
        View tab = cartTab();
        ((RecyclerView) tab.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.tv_num).performClick();
        settle();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.et_num).isShown());
        // recreate() tears the activity down and builds a new one while the dialog is still open.
        main = screen.recreate().get();
        settle();
        // No dialog that holds the quantity input may still be showing on the rebuilt screen.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.et_num) != null));
    }

    @Test
    public void deletedLineLeavesTheCart() throws Exception {
        View tab = cartTab();
        // Edit mode turns the submit button into delete for the checked lines.
        tab.findViewById(R.id.tv_edit).performClick();
        RecyclerView rows = tab.findViewById(R.id.recyclerview);
        rows.getChildAt(0).findViewById(R.id.fl_checkbox).performClick();
        settle();
        tab.findViewById(R.id.tv_submit).performClick();
        settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog's button row is the last child of its first content view; its second
        // child is the button that confirms the delete.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) confirm.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) buttons.getChildAt(buttons.getChildCount() - 1)).getChildAt(1).performClick();

        // Waits for both the batch request and the list dropping to one row, because the row is
        // only removed after the answer arrives.
        waitFor(() -> stand.requested("POST /batch") && rows.getAdapter().getItemCount() == 1);
        // The stand's own count confirms the line was deleted on the server, not only hidden.
        assertTrue(get("cart/num").contains("\"num\":1"));
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
