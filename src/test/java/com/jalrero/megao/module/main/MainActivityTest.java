/*
 * Runs MainActivity under Robolectric against its own ShopServer rather than the shared base
 * class. The server starts once for the class, and its address is placed in the megao.baseUrl
 * system property before any activity is built. Tests tap bottom-bar entries and use await, which
 * sleeps and idles the main looper, to let server answers land. They find the visible tab fragment
 * with shown and check the screen together with the server's request log. Entries in that log take
 * the form "GET / Method". One helper registers and signs in an account directly over HTTP, for
 * the signed-in mine tab.
 */
package com.jalrero.megao.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxUserBean;
import com.jalrero.megao.module.classify.ClassifyFragment;
import com.jalrero.megao.module.fashion.FashionDiaryFragment;
import com.jalrero.megao.module.fashion.FashionFragment;
import com.jalrero.megao.module.fashion.FashionInfoFragment;
import com.jalrero.megao.module.home.HomeFragment;
import com.jalrero.megao.module.mine.MineFragment;
import com.jalrero.megao.module.shop.ShopCarFragment;
import com.jalrero.megao.utils.account.AccountUtils;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ShopServer;

/** The module program's main screen: the bottom bar's five tabs, with what the server stand-in returns. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static ShopServer server;
    /**
     * The property's value before this class ran, or null if it was unset; restored when the class
     * ends.
     */
    private static String otherBaseUrl;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ShopServer();
        otherBaseUrl = System.getProperty("megao.baseUrl");
        // start() returns the base address that goes into the property.
        System.setProperty("megao.baseUrl", server.start());
    }

    /** Stops this class's server and gives the setting back to the server other tests may share. */
    @AfterClass
    public static void stopServer() {
        server.stop();
        if (otherBaseUrl == null) {
            // clearProperty is used because System.setProperty throws NullPointerException on a
            // null value.
            System.clearProperty("megao.baseUrl");
        } else {
            System.setProperty("megao.baseUrl", otherBaseUrl);
        }
    }

    /** Lets the stand-in answer and the main looper deliver, until the condition holds or 10 s pass. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms give the 10 s limit. Each round sleeps so the server thread can
        // answer, then idles the main looper so posted callbacks run. A condition that already
        // holds costs no wait.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The failure message is the request log, so a failed wait shows what was actually asked.
        assertTrue(server.requests().toString(), condition.getAsBoolean());
    }

    private static Fragment shown(MainActivity main) {
        // Several tab fragments may sit in fl_container; the hidden check picks the one on show.
        // Returns null if none is shown, and callers then fail on getClass.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_container && !f.isHidden()) return f;
        }
        return null;
    }

    @Test
    public void eachTabOpensFromTheBottomBarAndAsksTheServer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(HomeFragment.class, shown(main).getClass());
        await(() -> server.requests().contains("GET / Page.pageInfo"));
        // The three arrays are matched by index: tab i opens pages[i] and asks asks[i]. Home is
        // last, and its Page.pageInfo request is already in the log from the start, so that round
        // proves only the fragment switch.
        int[] tabs = {R.id.ll_category, R.id.ll_fashion, R.id.ll_shop, R.id.ll_mine, R.id.ll_home};
        Class<?>[] pages = {ClassifyFragment.class, FashionFragment.class, ShopCarFragment.class, MineFragment.class, HomeFragment.class};
        String[] asks = {"Variety.varietyPage", "Articles.articlesList", "Cart.cartList", "User.userList", "Page.pageInfo"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Runs the fragment transaction before shown is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i], shown(main).getClass());
            // A fresh local each round, so the lambda can capture it.
            String ask = "GET / " + asks[i];
            await(() -> server.requests().contains(ask));
        }
    }

    @Test
    public void homeTabOffersANewerVersionToDownload() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Several dialogs can open in any order, so the update dialog is picked out by its
        // framework AlertDialog type.
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof android.app.AlertDialog));
        android.app.AlertDialog update = (android.app.AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof android.app.AlertDialog).findFirst().get();
        // The version in the title comes from the server's answer.
        assertEquals("发现新版本 7.7.0", shadowOf(update).getTitle().toString());
        update.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, download.getAction());
        // Only the tail of the address is fixed; its host is the server's base address.
        assertTrue(download.getDataString().endsWith("/download/megao-7.7.0.apk"));
        // the address serves the new package
        okhttp3.Response apk = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(download.getDataString()).build()).execute();
        assertEquals("application/vnd.android.package-archive", apk.header("Content-Type"));
    }

    @Test
    public void fashionTabShowsTheServersArticlesAndDiaries() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_fashion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = null;
        // FashionFragment hosts child pages; the info page is found among its child fragments by
        // type.
        for (Fragment f : shown(main).getChildFragmentManager().getFragments()) {
            if (f instanceof FashionInfoFragment) page = f.getView();
        }
        RecyclerView list = page.findViewById(R.id.rcy);
        // More than one item, so the first row is an article rather than a lone header.
        await(() -> list.getAdapter().getItemCount() > 1);
        // Robolectric does not lay views out on its own. Measuring and laying out at 1080x4000
        // creates the rows, so getChildAt(0) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        TextView title = list.getChildAt(0).findViewById(R.id.tv_toolbar_title);
        assertTrue(title.getText().length() > 0);

        // The second page, the diaries, loads when it is chosen.
        androidx.viewpager.widget.ViewPager pages = shown(main).getView().findViewById(R.id.vp);
        // Choosing page 1 is what starts the diary request checked below.
        pages.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View diaryPage = null;
        for (Fragment f : shown(main).getChildFragmentManager().getFragments()) {
            if (f instanceof FashionDiaryFragment) diaryPage = f.getView();
        }
        RecyclerView diaries = diaryPage.findViewById(R.id.rcy);
        await(() -> diaries.getAdapter().getItemCount() > 0);
        // Checked after items appear, so the diaries are known to come from this request.
        assertTrue(server.requests().contains("GET / MemberDiary.styleDiaryList"));
    }

    @Test
    public void mineTabOfAGuestShowsTheLoginButtonAndRecommendedGoods() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = shown(main).getView();
        // User.userList answers "not logged in", so the tab asks for the recommended goods instead.
        await(() -> server.requests().contains("GET / Goods.newGoodsList"));
        // A guest sees the login button, and the user-info block is GONE.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_user_info).getVisibility());
        // The guest is not sent to the login screen on its own.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aNewStartAdIsKeptWhenConfirmedAndNotOfferedAgain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the home tab's update dialog may open too, before or after it
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof StartAdDialog));
        StartAdDialog dialog = (StartAdDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof StartAdDialog).findFirst().get();
        dialog.findViewById(R.id.tv_start_ad_confirm).performClick();
        // The confirmed ad is kept in MyApplication.cache under rxStartAd, as JSON holding its
        // start_id.
        assertTrue(MyApplication.cache.getString("rxStartAd").contains("\"start_id\":\"1\""));

        // Start-page requests so far. The second activity must add one, showing it asked again,
        // before dialogs are checked.
        long asked = server.requests().stream().filter("GET / StartAdv.startPage"::equals).count();
        // The second activity itself is not needed; only the dialogs it may open matter.
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> server.requests().stream().filter("GET / StartAdv.startPage"::equals).count() > asked);
        // A fixed number of rounds rather than await, because the test expects nothing new to
        // appear.
        for (int i = 0; i < 10; i++) { // the answer reaches the main looper
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Other dialogs (the home tab's popup ad) may open, but no second start-ad dialog.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            // Each shown dialog is either not a start-ad dialog or the first one.
            assertTrue(!(shown instanceof StartAdDialog) || shown == dialog);
        }
    }

    /** Registers and signs in an account on the stand-in through the module API, as the app stores it; its nick name. */
    private static String signIn(String phone) throws Exception {
        // Each call posts data[mobile], data[username] and data[password], with a "method" header
        // naming the API: register.submit first, then Login.index.
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        String base = System.getProperty("megao.baseUrl");
        for (String method : new String[]{"register.submit", "Login.index"}) {
            okhttp3.RequestBody form = new okhttp3.FormBody.Builder().add("data[mobile]", phone)
                    .add("data[username]", phone).add("data[password]", "secret1").build();
            String body = http.newCall(new okhttp3.Request.Builder().url(base).header("method", method).post(form).build())
                    .execute().body().string();
            // The register answer is not read; only the login answer's "data" object is parsed.
            if (method.equals("Login.index")) {
                com.google.gson.JsonObject data = com.google.gson.JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
                // Stored as the app stores a logged-in user, so MainActivity starts signed in.
                AccountUtils.saveUserInfo(RuntimeEnvironment.getApplication(), new com.google.gson.Gson().fromJson(data, RxUserBean.class));
                return data.get("user_nick").getAsString();
            }
        }
        // The loop returns on its second pass, so this is not reached with this array.
        return null;
    }

    @Test
    public void mineTabOfASignedInUserShowsTheirName() throws Exception {
        // Signs in before the activity is built, so the mine tab loads as a signed-in user.
        String name = signIn("13900001111");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = shown(main).getView();
        TextView nick = page.findViewById(R.id.tv_nick);
        // Waits for any text, then compares it with the user_nick the login answer gave.
        await(() -> nick.getText().length() > 0);
        assertEquals(name, nick.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_user_info).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_login).getVisibility());
    }
}
