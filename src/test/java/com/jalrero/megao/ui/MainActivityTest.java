/*
 * Runs the ui program's MainActivity against a UiTestServer that is restarted before every test.
 * It checks startup requests, cached config, the bottom-bar tabs, login gating, the update and
 * notification dialogs, and the album tab. Requests are read from server.requests() as
 * method-and-path strings, and waitUntil polls with the main looper idled. settle waits for the
 * server to go quiet before stopping it, so late answers cannot leak into the next test. Helpers
 * log in by calling the server directly, find shown fragments by tag, tap tabs by enum ordinal and
 * search view trees for text.
 */
package com.jalrero.megao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.ApiInitBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.ui.account.LoginActivity;
import com.jalrero.megao.ui.category.adapter.CategoryNaviTitleAdapter;
import com.jalrero.megao.util.ApiConfig;
import com.jalrero.megao.widget.nav.HomeBtmNavView;
import com.vit.vmui.widget.dialog.MessageDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonParser;

import server.ShopServer;

/** The ui program's main screen: what it asks the server at start, and its five tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static ShopServer server;
    /**
     * The base URL read back from the property the server setup sets, used by logIn for its direct
     * calls.
     */
    private static String base;

    /** Each test has its own Application: a fresh server stand-in, with the clients and ARouter pointed at it. */
    @Before
    public void startServer() throws Exception {
        server = new UiTestServer().start().server;
        base = System.getProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /**
     * A screen's requests may still be on their way when a test ends; their answers would land in
     * the next test (a user info answer marks the session logged in). Wait until the server has
     * been quiet for a moment.
     */
    @org.junit.After
    public void settle() throws InterruptedException {
        // Stops once two samples 200 ms apart see the same request count, or after 50 rounds,
        // about 10 s; seen starts at -1 so at least one round runs.
        int seen = -1;
        for (int i = 0; i < 50 && seen != server.requests().size(); i++) {
            seen = server.requests().size();
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls up to 1000 times at 10 ms, about 10 s, idling the main looper each time. It
        // returns without failing on timeout, so the assertion that follows reports the problem.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean asked(String request) {
        return server.requests().contains(request);
    }

    /** Logs a user in on the server and hands the app that session, as the login screen would. */
    private static void logIn(String phone) throws Exception {
        OkHttpClient http = new OkHttpClient();
        // Mirrors the app's session setup: api/init gives a token and sk, and the token authorises
        // registering the phone. The same token and sk are then handed to the application as a
        // logged-in session.
        String init = http.newCall(new Request.Builder().url(base + "api/init").build()).execute().body().string();
        String token = JsonParser.parseString(init).getAsJsonObject().get("token").getAsString();
        String sk = JsonParser.parseString(init).getAsJsonObject().get("sk").getAsString();
        http.newCall(new Request.Builder().url(base + "api/register/phones").header("Authorization", token)
                .post(new FormBody.Builder().add("phone", phone).add("password", "secret").add("verification_code", "1").build())
                .build()).execute().close();
        ApiInitBean session = new ApiInitBean();
        session.setToken(token);
        session.setSk(sk);
        MegouApplication.setInitBean(session);
        MegouApplication.setLoggedIn(true);
    }

    private static MainActivity launch() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // An extra idle runs work still posted after setup before the activity is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static Fragment shown(MainActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment counts as shown only when it is added and not hidden; otherwise the result is
        // null.
        return fragment != null && fragment.isAdded() && !fragment.isHidden() ? fragment : null;
    }

    private static void tapTab(MainActivity activity, HomeBtmNavView.TabFlag flag) {
        ViewGroup bar = activity.findViewById(R.id.v_btm_nav);
        // The bar's child index is taken to equal the tab's enum ordinal.
        bar.getChildAt(flag.ordinal()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startFetchesAdSessionVersionAreasAndUser() throws Exception {
        logIn("13800000001");
        MainActivity activity = launch();
        // Waits for the three start requests before checking them; the ad request is asserted only
        // afterwards.
        waitUntil(() -> asked("GET /user/infos") && asked("GET /versions") && asked("GET /get/areasAddress"));

        assertTrue(asked("GET /app/starts"));
        assertTrue(asked("GET /versions"));
        assertTrue(asked("GET /get/areasAddress"));
        assertNotNull(shown(activity, "TAG_FRAGMENT_HOME"));
        waitUntil(() -> !MegouApplication.getUserName().isEmpty());
        assertFalse(MegouApplication.getUserName().isEmpty());
        assertTrue(ApiConfig.getInstance().hasCache());
        waitUntil(() -> ApiConfig.getInstance().getSplashAdv() != null);
        assertEquals("1", ApiConfig.getInstance().getSplashAdv().getId());
        // The splash ad's picture is stored in the external cache directory under the configured
        // path.
        assertTrue(new java.io.File(activity.getExternalCacheDir(), com.jalrero.megao.config.ImagePaths.splashImagePath).exists());
    }

    @Test
    public void cachedConfigSkipsInitVersionAndAreas() throws Exception {
        logIn("13800000002");
        launch();
        waitUntil(() -> asked("GET /versions") && ApiConfig.getInstance().hasCache());
        // Requests before this index belong to the first launch; the sublists below look only at
        // the second.
        int before = server.requests().size();

        launch();
        // The user info request shows the second launch's startup is under way; by then, versions
        // and areas must not have been asked again.
        waitUntil(() -> server.requests().subList(before, server.requests().size()).contains("GET /user/infos"));

        assertFalse(server.requests().subList(before, server.requests().size()).contains("GET /versions"));
        assertFalse(server.requests().subList(before, server.requests().size()).contains("GET /get/areasAddress"));
    }

    @Test
    public void eachTabOpensFromTheBottomBar() throws Exception {
        logIn("13800000003");
        MainActivity activity = launch();

        tapTab(activity, HomeBtmNavView.TabFlag.TAB_CATEGORY);
        assertNotNull(shown(activity, "TAG_FRAGMENT_CATE"));
        View category = shown(activity, "TAG_FRAGMENT_CATE").getView();
        // The category tab shows server data once loaded, so its view is searched until the
        // category Tops appears.
        waitUntil(() -> shows(category, "Tops"));
        assertTrue(shows(category, "Tops"));

        tapTab(activity, HomeBtmNavView.TabFlag.TAB_CART);
        waitUntil(() -> asked("GET /carts"));
        assertNotNull(shown(activity, "TAG_FRAGMENT_CART"));
        assertTrue(asked("GET /carts"));

        tapTab(activity, HomeBtmNavView.TabFlag.TAB_MINE);
        assertNotNull(shown(activity, "TAG_FRAGMENT_MINE"));
        View mine = shown(activity, "TAG_FRAGMENT_MINE").getView();
        waitUntil(() -> !MegouApplication.getUserName().isEmpty() && shows(mine, MegouApplication.getUserName()));
        assertFalse(MegouApplication.getUserName().isEmpty());
        assertTrue(shows(mine, MegouApplication.getUserName()));

        tapTab(activity, HomeBtmNavView.TabFlag.TAB_HOMEM);
        assertNotNull(shown(activity, "TAG_FRAGMENT_HOME"));
        // Switching tabs hides the previous fragment rather than removing it.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_MINE").isHidden());
    }

    /** The home tab's "more categories" opens the category tab at the category it names, even on its first opening. */
    @Test
    public void openingTheCategoryTabAtAnIndexSelectsThatCategory() throws Exception {
        MainActivity activity = launch();
        // The event alone, with no tab tap, is expected to show the category tab with index 1
        // selected.
        EventBus.getDefault().post(new ParamHolders.IndexHolder(1));
        RecyclerView titles = shown(activity, "TAG_FRAGMENT_CATE").getView().findViewById(R.id.rcy_title);
        waitUntil(() -> titles.getAdapter().getItemCount() > 1);
        assertTrue(((CategoryNaviTitleAdapter) titles.getAdapter()).getData().get(1).isSelected());
    }

    @Test
    public void aUserWithoutAStoreHasNoAlbumTab() throws Exception {
        logIn("13800000004");
        MainActivity activity = launch();
        View albumTab = ((ViewGroup) activity.findViewById(R.id.v_btm_nav)).getChildAt(HomeBtmNavView.TabFlag.TAB_ALBUM.ordinal());
        // The album tab becomes hidden once the user info shows the user has no store.
        waitUntil(() -> albumTab.getVisibility() == View.GONE);
        assertEquals(View.GONE, albumTab.getVisibility());
    }

    @Test
    public void theSeededStoreOwnerLogsInFromTheAlbumTabKeepsItAndSeesThePosts() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View albumTab = ((ViewGroup) activity.findViewById(R.id.v_btm_nav)).getChildAt(HomeBtmNavView.TabFlag.TAB_ALBUM.ordinal());
        tapTab(activity, HomeBtmNavView.TabFlag.TAB_ALBUM);
        // The album tab sends a guest to log in; the main screen is paused and stopped while the
        // login screen is in use, as on a device.
        LoginActivity login = UiTestServer.started(LoginActivity.class);
        controller.pause().stop();
        // Switches to code login, requests a code, enters it and accepts the protocol before
        // submitting; the login screen finishes on success.
        UiTestServer.click(login, R.id.tv_switch_way);
        ((EditText) login.findViewById(R.id.et_phone_input)).setText("13500000000");
        UiTestServer.click(login, R.id.btn_get_code);
        ((EditText) login.findViewById(R.id.et_code_pwd_input)).setText("123456");
        UiTestServer.click(login, R.id.tv_protocol_switch);
        UiTestServer.click(login, R.id.btn_submit);
        assertTrue(login.isFinishing());

        // Restarting the main screen lets it reload user info, and a shop level of 1 makes the
        // album tab visible.
        controller.restart().resume();
        waitUntil(() -> MegouApplication.getUserInfo() != null && "1".equals(MegouApplication.getUserInfo().getShop_level_id()));
        assertEquals(View.VISIBLE, albumTab.getVisibility());
        tapTab(activity, HomeBtmNavView.TabFlag.TAB_ALBUM);
        Fragment album = shown(activity, "TAG_FRAGMENT_ALBUM");
        assertNotNull(album);
        androidx.recyclerview.widget.RecyclerView list = album.getView().findViewById(R.id.recyclerview);
        // Waits until the first post has laid out its picture list with a height above zero.
        waitUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.rcv_album).getHeight() > 0);
        assertTrue(list.getAdapter().getItemCount() > 0);
        // A post shows its pictures; the sort list and the filter drawer open from the bar.
        assertTrue(list.getChildAt(0).findViewById(R.id.rcv_album).getHeight() > 0);
        album.getView().findViewById(R.id.ll_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(album.getView().findViewById(R.id.rcy_filter).isShown() && album.getView().findViewById(R.id.rcy_filter).getHeight() > 0);
        album.getView().findViewById(R.id.ll_filter_more).performClick();
        View decor = activity.getWindow().getDecorView();
        // Each round draws the whole window into a bitmap and advances the looper by 100 ms, so
        // ten rounds give the drawer one second to finish opening.
        for (int i = 0; i < 10; i++) { // the drawer slides in as the screen is drawn
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(((DrawerLayout) album.getView().findViewById(R.id.dl_content)).isDrawerOpen(GravityCompat.END));
    }

    @Test
    public void launchedForTheCartShowsTheCartTab() throws Exception {
        logIn("13800000005");
        // The integer extra 2 makes the screen open on the cart tab instead of home.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("key_flag_integer_type", 2)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(shown(activity, "TAG_FRAGMENT_CART"));
        assertEquals(null, shown(activity, "TAG_FRAGMENT_HOME"));
    }

    @Test
    public void anOlderAppIsOfferedTheNewerVersion() throws Exception {
        launch();
        // A guest launch still checks the version, and the server's newer version 7.7.0 appears in
        // a message dialog.
        waitUntil(() -> dialog("版本号: 7.7.0") != null);
        assertNotNull(dialog("版本号: 7.7.0"));
    }

    @Test
    public void guestTappingTheCartIsSentToLogIn() throws Exception {
        MainActivity activity = launch();

        Application app = RuntimeEnvironment.getApplication();
        tapTab(activity, HomeBtmNavView.TabFlag.TAB_CART);
        // The login screen is started through the application, so the application's shadow is
        // watched rather than the activity's.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(null, shown(activity, "TAG_FRAGMENT_CART"));
    }

    @Test
    public void notificationsOffAsksToOpenTheSettings() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Notifications are turned off on the shadow before launch, so the startup check finds
        // them disabled.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity activity = launch();

        MessageDialog dialog = dialog("前往设置");
        assertNotNull(dialog);
        // Pressing the dialog's settings button must start the system notification settings
        // action.
        clickText(dialog.getWindow().getDecorView(), "前往设置");

        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** The message dialog shown that holds the text. */
    private static MessageDialog dialog(String text) {
        // Only message dialogs that are still showing and contain the text match; the first match
        // wins.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof MessageDialog && shown.isShowing() && shows(shown.getWindow().getDecorView(), text)) {
                return (MessageDialog) shown;
            }
        }
        return null;
    }

    /**
     * Searches the view tree depth-first. A view that is not visible hides its whole subtree, and
     * a TextView matches when its text contains the given string.
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void clickText(View view, String text) {
        // Unlike shows, this needs an exact text match and ignores visibility; every matching
        // TextView in the tree is clicked, not just the first.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
