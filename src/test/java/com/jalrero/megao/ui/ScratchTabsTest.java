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
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.entity.ApiInitBean;
import com.jalrero.megao.ui.account.LoginActivity;
import com.jalrero.megao.util.ApiConfig;
import com.jalrero.megao.widget.nav.HomeBtmNavView;
import com.vit.vmui.widget.dialog.MessageDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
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
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ScratchTabsTest {

    private static ShopServer server;
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ShopServer();
        base = server.start();
        System.setProperty("megao.baseUrl", base);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The clients and ARouter are process-wide, while each test has its own Application: the
     * clients are rebuilt, and ARouter starts screens from this test's Application.
     */
    @Before
    public void freshClients() throws Exception {
        ApiClient.getInstance().reset();
        ApiRepository.getInstance().resetApiService();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /**
     * A screen's requests may still be on their way when a test ends; their answers would land in
     * the next test (a user info answer marks the session logged in). Wait until the server has
     * been quiet for a moment.
     */
    @org.junit.After
    public void settle() throws InterruptedException {
        int seen = -1;
        for (int i = 0; i < 50 && seen != server.requests().size(); i++) {
            seen = server.requests().size();
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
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
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static Fragment shown(MainActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isAdded() && !fragment.isHidden() ? fragment : null;
    }

    private static void tapTab(MainActivity activity, HomeBtmNavView.TabFlag flag) {
        ViewGroup bar = activity.findViewById(R.id.v_btm_nav);
        bar.getChildAt(flag.ordinal()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void shot(android.app.Activity a, String name) throws Exception {
        for (int i = 0; i < 40; i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); }
        View decor = a.getWindow().getDecorView();
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(b));
        java.io.File f = new java.io.File("target/screens/tab_" + name + ".png"); f.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out); }
    }

    private static void dump(View v, String ind) {
        int[] loc = new int[2]; v.getLocationOnScreen(loc);
        System.out.println("DUMP" + ind + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " " + loc[0] + "," + loc[1] + " " + v.getWidth() + "x" + v.getHeight() + " a=" + v.getAlpha() + " ty=" + v.getTranslationY() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup && ind.length() < 16) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }

    @Test
    public void tabs() throws Exception {
        logIn("13800000009");
        MainActivity activity = launch();
        activity.refreshNavView();
        for (HomeBtmNavView.TabFlag f : HomeBtmNavView.TabFlag.values()) {
            activity.refreshNavView();
            tapTab(activity, f);
            shot(activity, f.name());
            if (f == HomeBtmNavView.TabFlag.TAB_MINE) dump(shown(activity, "TAG_FRAGMENT_MINE").getView(), "");
        }
    }
}
