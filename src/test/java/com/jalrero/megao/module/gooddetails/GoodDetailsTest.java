package com.jalrero.megao.module.gooddetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxOrderDetailsBean;
import com.jalrero.megao.utils.cache.PreferenceUtils;
import com.jalrero.megao.weiget.BottomTitlePopup;

import java.lang.reflect.Field;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

/** A goods' details: pictures, the size popup, added to the cart and bought at once. */
@RunWith(RobolectricTestRunner.class)
public class GoodDetailsTest {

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

    @Before
    public void signIn() throws Exception {
        String body = call("register/phones", null, "{\"phone\":\"1390000" + (1000 + phone++) + "\",\"password\":\"secret1\"}");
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

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toastText() {
        View view = ShadowToast.getLatestToast().getView();
        return view instanceof TextView ? ((TextView) view).getText().toString()
                : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    /** The size popup's view: the screen keeps the popup in a field, its window is not the screen's. */
    private static View popup(GoodDetailsActivity activity) throws Exception {
        Field field = GoodDetailsActivity.class.getDeclaredField("specPopup");
        field.setAccessible(true);
        return ((BottomTitlePopup) field.get(activity)).getContentView();
    }

    /** The size chip with this text. */
    private static View chip(View popup, String text) {
        ViewGroup group = popup.findViewById(R.id.vg_skuItem);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (text.equals(((TextView) group.getChildAt(i)).getText().toString())) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no chip " + text);
    }

    @Test
    public void chooseSizeAddToCartAndBuyAtOnce() throws Exception {
        Intent intent = new Intent().putExtra("goods_id", "3");
        GoodDetailsActivity activity = Robolectric.buildActivity(GoodDetailsActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> "Oxford shirt".equals(((TextView) root.findViewById(R.id.tv_good_name)).getText().toString()));
        assertEquals("¥ 129.00", ((TextView) root.findViewById(R.id.tv_price_discount)).getText().toString());

        // The size popup lists the goods' sizes; one is chosen, then two of it go to the cart.
        click(root.findViewById(R.id.tv_jion));
        View popup = popup(activity);
        waitFor(() -> popup.findViewById(R.id.vg_skuItem) != null);
        click(chip(popup, "L"));
        assertEquals("¥ 129.00", ((TextView) popup.findViewById(R.id.tv_price)).getText().toString());
        click(popup.findViewById(R.id.iv_plus));
        assertEquals("2", ((TextView) popup.findViewById(R.id.tv_num)).getText().toString());
        click(popup.findViewById(R.id.tv_pop_jion));
        waitFor(() -> ShadowToast.getLatestToast() != null && "加入购物车成功".equals(toastText()));
        String cart = callQuietly("Cart.cartList");
        assertTrue(cart.contains("\"sku_id\":\"301\"") && cart.contains("\"number\":2"));

        // Buying at once without a size is refused with a word about the size.
        click(root.findViewById(R.id.tv_buy));
        View again = popup(activity);
        waitFor(() -> again.findViewById(R.id.vg_skuItem) != null);
        click(chip(again, "M"));
        click(chip(again, "M"));  // chosen again: cleared
        click(again.findViewById(R.id.tv_pop_buy));
        assertEquals("请选择Size", toastText());

        click(chip(again, "XL"));
        click(again.findViewById(R.id.tv_pop_buy));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("com.jalrero.megao.module.order.OrderSureActivity", next[0].getComponent().getClassName());
        RxOrderDetailsBean order = (RxOrderDetailsBean) next[0].getSerializableExtra("RxOrderDetailsBean");
        assertEquals("302", order.getGoods_list().get(0).getProd_id());
    }

    private String callQuietly(String method) {
        try {
            return call("", method, "{}");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
