package com.jalrero.megao.ui;

import android.widget.EditText;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.JsonParser;
import com.jalrero.megao.R;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.ui.account.LoginActivity;
import com.jalrero.megao.util.ApiConfig;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import server.ShopServer;

/** The server stand-in for a ui test: started, the app pointed at it, answers let in, a user logged in through the login screen. */
public final class UiTestServer {
    public final ShopServer server = new ShopServer();
    private String base;

    public UiTestServer start() throws Exception {
        base = server.start();
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, base);
        System.setProperty(ApiConfig.CHAT_URL_PROPERTY, base);
        // The clients keep the service they built for an earlier test's server.
        ApiClient.getInstance().reset();
        ApiRepository.getInstance().resetApiService();
        enableClicks();
        // ARouter keeps the first test's Application and would start screens from it.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, org.robolectric.RuntimeEnvironment.getApplication());
        return this;
    }

    /**
     * Butter Knife lets one click through and posts its re-enabling to the main looper; a test that
     * ends on a click leaves that post behind in the looper Robolectric clears, and every later
     * test's bound clicks would be ignored.
     */
    public static void enableClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper until the requests in flight have answered. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    public static void click(android.app.Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        settle();
    }

    /** The screen the app started next, created, with its first requests answered. */
    public static <T extends android.app.Activity> T started(Class<T> screen) throws InterruptedException {
        T activity = next(screen);
        settle();
        return activity;
    }

    public boolean requested(String line) {
        return server.requests().contains(line);
    }

    /** Registers an account on the stand-in (password stored the way the app sends it, md5). */
    public void register(String phone, String password) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String token = JsonParser.parseString(http.newCall(new Request.Builder().url(base + "api/init").build())
                .execute().body().string()).getAsJsonObject().get("token").getAsString();
        http.newCall(new Request.Builder().url(base + "api/register/phones").header("Authorization", token)
                .post(new FormBody.Builder().add("phone", phone).add("verification_code", "1")
                        .add("password", EncryptUtils.encryptMD5ToString(password).toLowerCase()).build()).build()).execute().close();
    }

    /** Signs a new user up through the app's own client, which keeps the user's token. */
    public UiTestServer signUp(String phone) throws Exception {
        java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
        ApiClient.getInstance().register("+86", "1", phone, "123456", "secret").subscribe(new com.jalrero.megao.api2.ApiSubscriber<com.jalrero.megao.entity.account.ApiRegisterBean>() {
            @Override
            public void onSuccess(com.jalrero.megao.entity.account.ApiRegisterBean bean) {
                done.set(true);
            }
        });
        waitFor(done::get);
        return this;
    }

    /** The mine tab, hosted in a screen of its own, as the tests open its entries. */
    public static com.jalrero.megao.ui.mine.MineFragment mineTab() {
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        com.jalrero.megao.ui.mine.MineFragment mine = new com.jalrero.megao.ui.mine.MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        return mine;
    }

    /** Drags the view by dy pixels, as a finger does, in ten moves. */
    public static void drag(android.view.View v, float dy) throws InterruptedException {
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * i, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 110, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        settle();
    }

    public static void idle() throws InterruptedException {
        Thread.sleep(10);
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until done holds, or about three seconds have passed. */
    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) idle();
    }

    public static java.util.List<String> texts(android.view.View v, java.util.List<String> out) {
        if (v instanceof android.widget.TextView && v.isShown()) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Whether a shown text of the screen holds the text. */
    public static boolean shows(android.app.Activity a, String text) {
        return texts(a.getWindow().getDecorView(), new java.util.ArrayList<>()).stream().anyMatch(t -> t.contains(text));
    }

    /** The screen the app started next (ARouter starts it from a pool thread), created. */
    public static <T extends android.app.Activity> T next(Class<T> type) throws InterruptedException {
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        waitFor(() -> app.peekNextStartedActivity() != null);
        android.content.Intent started = app.getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Posts a form to the stand-in as the signed-in user, the way another screen would have. */
    public String post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request req = new Request.Builder().url(base + "api/" + path).header("Authorization", com.jalrero.megao.MegouApplication.getToken()).post(form.build()).build();
        return new OkHttpClient().newCall(req).execute().body().string();
    }

    /** Logs the app in as a new user through the login screen. */
    public void logIn() throws Exception {
        register("13900000009", "secret99");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        ((EditText) login.findViewById(R.id.et_phone_input)).setText("13900000009");
        ((EditText) login.findViewById(R.id.et_code_pwd_input)).setText("secret99");
        click(login, R.id.tv_protocol_switch);
        click(login, R.id.btn_submit);
    }

    /** Logs the app in as the seeded buyer (any SMS code), whose paid orders earned a point for every 10 yuan, 117 in all. */
    public static void logInSeededBuyer() throws Exception {
        java.util.concurrent.atomic.AtomicBoolean in = new java.util.concurrent.atomic.AtomicBoolean();
        ApiClient.getInstance().verifyCode("+86", "1", "13500000000", "1").subscribe(new com.jalrero.megao.api2.ApiSubscriber<com.jalrero.megao.entity.ApiEmptyDataBean>() {
            @Override
            public void onSuccess(com.jalrero.megao.entity.ApiEmptyDataBean bean) {
                in.set(true);
            }
        });
        waitFor(in::get);
    }
}
