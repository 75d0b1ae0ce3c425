/*
 * Drives the mine tab of the main screen under Robolectric against the shop server that
 * UiTestServer starts before each test and stops after it. Each test logs in or stays a guest,
 * builds MainActivity, clicks the bottom navigation child at TAB_MINE's ordinal, and reads the
 * fragment found by its tag. The tests then click tools and entries and follow the screen each one
 * starts. For web screens, page() reads what the web view was asked to load so the test can match
 * it.
 */
package com.jalrero.megao.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.ui.MainActivity;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.mine.adapter.MinePowerAdapter;
import com.jalrero.megao.ui.mine.user.AppSettingActivity;
import com.jalrero.megao.ui.mine.web.MWebView;
import com.jalrero.megao.ui.mine.web.WebActivity;
import com.jalrero.megao.widget.nav.HomeBtmNavView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/** The mine tab at a phone's size: a guest's essential tools; a user's level icons, store and online service; the orders to send and to receive on their entries. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own UiTestServer, and the
     * server field below is that instance's server.
     */
    private final UiTestServer ui = new UiTestServer();
    private final ShopServer server = ui.server;

    @Before
    public void start() throws Exception {
        // Runs before each test, so the login and the activities the tests build only ever meet a
        // started server.
        ui.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The web page the web screen shows (its address, or its text). */
    private static String page(WebActivity web) throws InterruptedException {
        // Only direct children of ll_content are scanned, and the first MWebView found is used; if
        // none is a direct child, the AssertionError below is thrown.
        ViewGroup content = web.findViewById(R.id.ll_content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof MWebView) {
                MWebView page = (MWebView) content.getChildAt(i);
                // Polls until the view has either loaded a URL or been given data with a base URL.
                // When both are set the URL is returned; otherwise the loaded data text is.
                UiTestServer.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null || shadowOf(page).getLastLoadDataWithBaseURL() != null);
                return shadowOf(page).getLastLoadedUrl() != null ? shadowOf(page).getLastLoadedUrl() : shadowOf(page).getLastLoadDataWithBaseURL().data;
            }
        }
        throw new AssertionError("no web page");
    }

    @Test
    public void userSeesLevelIconsAndOpensStoreAndService() throws Exception {
        ui.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.v_btm_nav)).getChildAt(HomeBtmNavView.TabFlag.TAB_MINE.ordinal()).performClick();
        // The tab click above picks the navigation child by the enum's ordinal, so the children
        // must sit in TabFlag order. The fragment is looked up by its tag after the click, once it
        // has a view.
        View mine = main.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_MINE").getView();
        // iv_senior turning visible marks the user's data as loaded, so all four views are checked
        // only after it.
        UiTestServer.waitFor(() -> mine.findViewById(R.id.iv_senior).getVisibility() == View.VISIBLE);
        for (int id : new int[] {R.id.iv_level, R.id.iv_preferential, R.id.iv_senior, R.id.ll_online_service}) assertEquals(View.VISIBLE, mine.findViewById(id).getVisibility());
        // Empties the queue of intents left by the login and the start, so the next intent queued
        // comes from the clicks below.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { } // what the login and the start opened

        RecyclerView grid = mine.findViewById(R.id.rcy_mine_power);
        // If "进入店铺" is not among the grid's items, fl_switch_util switches the tool set; the loop
        // after it relies on the item being there.
        if (((MinePowerAdapter) grid.getAdapter()).getData().stream().noneMatch(i -> i.getName().equals("进入店铺"))) UiTestServer.click(main, R.id.fl_switch_util);
        int store = 0;
        while (!((MinePowerAdapter) grid.getAdapter()).getData().get(store).getName().equals("进入店铺")) store++;
        // A RecyclerView makes view holders only after it is measured and laid out. This 1080 by
        // 2400 pass lets findViewHolderForAdapterPosition return the store row.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 2400);
        grid.findViewHolderForAdapterPosition(store).itemView.performClick();
        // For a user whose id is 42, the loaded address must end in store/42.
        assertTrue(page(UiTestServer.started(WebActivity.class)).endsWith("store/" + MegouApplication.getUserInfo().getId()));

        // the online service and client messages chat on the stand-in, as the token's user
        for (int chat : new int[] {R.id.ll_online_service, R.id.ll_client_message}) {
            // Each entry opens a web screen. Its URL is fetched directly with OkHttp, and the body
            // must contain the logged-in username.
            mine.findViewById(chat).performClick();
            String url = page(UiTestServer.started(WebActivity.class));
            assertTrue(new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().string()
                    .contains(MegouApplication.getUserInfo().getUsername()));
        }
        mine.findViewById(R.id.iv_senior).performClick();
        // The senior icon's page must contain "senior agency" in its address or its text.
        assertTrue(page(UiTestServer.started(WebActivity.class)).contains("senior agency"));
    }

    @Test
    public void orderBadgesCountTheOrdersToSendAndToReceive() throws Exception {
        // The badge counts asserted below depend on the orders this buyer has on the server.
        UiTestServer.logInSeededBuyer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.v_btm_nav)).getChildAt(HomeBtmNavView.TabFlag.TAB_MINE.ordinal()).performClick();
        View mine = main.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_MINE").getView();
        // QBadgeView puts the badge beside the entry it is bound to
        java.util.function.IntUnaryOperator badge = id -> ((q.rorbin.badgeview.QBadgeView) ((ViewGroup) mine.findViewById(id).getParent()).getChildAt(1)).getBadgeNumber();
        // "Lin" among the tab's texts marks the buyer's data as loaded; badges read before that
        // point need not hold the counts yet.
        UiTestServer.waitFor(() -> UiTestServer.texts(mine, new java.util.ArrayList<>()).contains("Lin"));
        // This buyer has one order waiting to be sent and two waiting to be received.
        assertEquals(1, badge.applyAsInt(R.id.fl_mine_w_deliver));
        assertEquals(2, badge.applyAsInt(R.id.fl_mine_w_receive));
    }

    @Test
    public void guestToolsOpenTheirScreens() throws InterruptedException {
        // No login happens in this test, so the grid holds the guest's tools.
        MineFragment fragment = UiTestServer.mineTab();
        // Idling the main looper runs the posted work that fills the grid.
        shadowOf(Looper.getMainLooper()).idle();

        // at a phone's size the grid has room for every tool
        RecyclerView grid = fragment.getView().findViewById(R.id.rcy_mine_power);
        // Nine tools are expected; the last one, at position 8, is "系统设置".
        assertEquals(9, grid.getAdapter().getItemCount());
        View settings = grid.findViewHolderForAdapterPosition(8).itemView;
        // Non-zero heights show that the phone-sized screen really fits the settings item, not
        // just that its holder was bound.
        assertTrue(grid.getHeight() > 0 && settings.getHeight() > 0);
        assertEquals("系统设置", ((TextView) settings.findViewById(R.id.tv_power_name)).getText().toString());

        settings.performClick();
        Intent next = null;
        // ARouter runs its interceptors on a pool thread, then starts the screen from the main looper.
        for (int i = 0; i < 100 && next == null; i++) {
            // Makes up to 100 rounds of 20 ms, about two seconds in all. If nothing starts, next
            // stays null when the loop ends.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Only the target class name is compared, not the extras.
        assertEquals(AppSettingActivity.class.getName(), next.getComponent().getClassName());
    }
}
