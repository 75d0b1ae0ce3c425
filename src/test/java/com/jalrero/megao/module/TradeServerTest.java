package com.jalrero.megao.module;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.jalrero.megao.net.rxjava.RetrofitUtil;
import com.jalrero.megao.utils.cache.PreferenceUtils;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

/** What the trade screens' tests share: the server stand-in, a signed-in account, waiting and tapping. */
public abstract class TradeServerTest {

    protected static ShopServer server;
    private static String base;
    private static int phone;
    private String token;

    /**
     * One server for all the trade tests, left running. The app's RetrofitUtil keeps the base URL
     * it first read in a static builder, so the builder is dropped to make it read this server's.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new ShopServer();
            base = server.start();
        }
        System.setProperty("megao.baseUrl", base);
        System.setProperty("megao.cardInfoUrl", System.getProperty("megao.baseUrl"));
        Field builder = RetrofitUtil.class.getDeclaredField("builder");
        builder.setAccessible(true);
        builder.set(null, null);
    }

    /** A new account, signed in: the app sends its token. */
    @Before
    public void signIn() throws Exception {
        String body = post("register/phones", null, "{\"phone\":\"1370000" + (1000 + phone++) + "\",\"password\":\"secret1\"}");
        token = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "token", token);
    }

    /** Moves the session to the seeded account, whose orders are past payment (an SMS code signs it in, any code passes). */
    protected void signInSeeded() {
        String code = JsonParser.parseString(call("Sms.sendCode", "{\"mobile\":\"13500000000\"}")).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        call("Login.noPasswordLogin", "{\"code_id\":\"" + code + "\"}");
    }

    /** A module API call made for the account, as the app makes it ("Class.action" and a JSON body). */
    protected String call(String method, String json) {
        try {
            return post("", method, json);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String post(String path, String method, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(base + path)
                .post(RequestBody.create(MediaType.get("application/json"), json));
        if (method != null) request.header("method", method).header("Authorization", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /** Runs the main looper until done holds (the app's requests answer on other threads). */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("not reached; requests: " + server.requests());
    }

    /** A click, then the main looper runs what it posted (ButterKnife takes one click a frame). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a view of a list row, as a finger gives it: the list's touch listeners see it. */
    protected static void tap(RecyclerView list, View view) {
        int[] at = new int[2];
        int[] listAt = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        float x = at[0] - listAt[0] + view.getWidth() / 2f;
        float y = at[1] - listAt[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a visible TextView under root shows this text. */
    protected static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast ("" for none); utilcode's ToastUtils shows it in a view of its own. */
    protected static String toastText() {
        if (ShadowToast.getLatestToast() == null) {
            return "";
        }
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : view instanceof TextView ? ((TextView) view).getText().toString()
                : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }
}
