package com.jalrero.megao.ui.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;

import okhttp3.FormBody;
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

/** The cart screen lists the user's line; with all selected it totals the line, and settling sends the selected lines. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MegouApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShopCartTest {
    private final UiTestServer stand = new UiTestServer();

    @Before
    public void start() throws Exception {
        stand.start();
    }

    @After
    public void stop() {
        stand.server.stop();
    }

    @Test
    public void selectAllTotalsAndSettles() throws Exception {
        stand.logIn();
        // Two of sku 300 in the user's cart, put there the way the goods screen does.
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("megao.baseUrl") + "api/carts")
                .header("Authorization", MegouApplication.getToken())
                .post(new FormBody.Builder().add("sku_id", "300").add("num", "2").build()).build()).execute().close();

        ShopCartActivity cart = Robolectric.setupActivity(ShopCartActivity.class);
        UiTestServer.settle();
        assertEquals(1, ((RecyclerView) cart.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        UiTestServer.click(cart, R.id.rb_all_sellect);
        // 2 x 1.29
        assertEquals("¥2.58", ((TextView) cart.findViewById(R.id.tv_total_price)).getText().toString());
        UiTestServer.click(cart, R.id.tv_submit);
        assertTrue(stand.requested("POST /carts/to/settlement"));
    }
}
