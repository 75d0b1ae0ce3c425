package com.jalrero.megao.module.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonParser;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxOrderDetailsBean;
import com.jalrero.megao.utils.cache.PreferenceUtils;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

/** The cart: counts, selection, totals, delete and submit, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopCarTest {

    private static ShopServer server;
    private static String base;
    private static int phone;
    private String token;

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

    /** A new account, signed in: the app sends its token. */
    @Before
    public void signIn() throws Exception {
        String body = call("register/phones", null, "{\"phone\":\"1380000" + (1000 + phone++) + "\",\"password\":\"secret1\"}");
        token = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "token", token);
    }

    private String call(String path, String method, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(base + path)
                .post(RequestBody.create(MediaType.get("application/json"), json));
        if (method != null) request.header("method", method).header("Authorization", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("not reached; requests: " + server.requests());
    }

    /** The text of the latest toast; utilcode's ToastUtils shows it in a view of its own. */
    private static String toastText() {
        View view = ShadowToast.getLatestToast().getView();
        return view instanceof TextView ? ((TextView) view).getText().toString()
                : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    /** A tap on a view of a list row, as a finger gives it: the list's touch listeners see it. */
    private static void tap(RecyclerView list, View view) {
        int[] at = new int[2];
        int[] listAt = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        float x = at[0] - listAt[0] + view.getWidth() / 2f;
        float y = at[1] - listAt[1] + view.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click, then the main looper runs what it posted (ButterKnife takes one click a frame). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void changeCountSelectDeleteAndSubmit() throws Exception {
        call("", "Goods.addCart", "{\"goods_id\":\"1\",\"prod_id\":\"100\",\"number\":1}");  // 59.00
        call("", "Goods.addCart", "{\"goods_id\":\"2\",\"prod_id\":\"200\",\"number\":2}");  // 69.00 x 2
        ShopCarActivity activity = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.rcy);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);

        // Nothing selected: submitting asks to choose goods and opens nothing.
        click(root.findViewById(R.id.tv_pay));
        assertEquals("请选择要结算的商品", toastText());
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(root.findViewById(R.id.cb_all));
        assertTrue(text(root, R.id.tv_total_price).endsWith("¥ 197.00"));

        // One more of the first line: the server confirms, then the row and the total follow.
        tap(list, list.getChildAt(0).findViewById(R.id.tv_plus));
        waitFor(() -> "2".equals(text(list.getChildAt(0), R.id.tv_num)));
        assertTrue(text(root, R.id.tv_total_price).endsWith("¥ 256.00"));
        // One less of the second line; at count 1 the minus button sends nothing.
        tap(list, list.getChildAt(1).findViewById(R.id.tv_minus));
        waitFor(() -> "1".equals(text(list.getChildAt(1), R.id.tv_num)));
        assertTrue(text(root, R.id.tv_total_price).endsWith("¥ 187.00"));
        int requests = server.requests().size();
        tap(list, list.getChildAt(1).findViewById(R.id.tv_minus));
        assertEquals(requests, server.requests().size());

        // Edit mode: delete the first line only.
        click(root.findViewById(R.id.tv_edit));
        assertEquals("删除所选", text(root, R.id.tv_pay));
        click(list.getChildAt(1).findViewById(R.id.cb_shop));
        click(root.findViewById(R.id.tv_pay));
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        // Back to paying: the remaining line goes to order confirmation.
        click(root.findViewById(R.id.tv_edit));
        click(root.findViewById(R.id.cb_all));
        click(root.findViewById(R.id.tv_pay));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("com.jalrero.megao.module.order.OrderSureActivity", next[0].getComponent().getClassName());
        RxOrderDetailsBean order = (RxOrderDetailsBean) next[0].getSerializableExtra("RxOrderDetailsBean");
        assertEquals(1, order.getGoods_list().size());
        assertEquals("1", order.getGoods_list().get(0).getNumber());
    }
}
