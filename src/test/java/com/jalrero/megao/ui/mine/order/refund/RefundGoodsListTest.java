package com.jalrero.megao.ui.mine.order.refund;

import static com.jalrero.megao.ui.UiTestServer.click;
import static com.jalrero.megao.ui.UiTestServer.next;
import static com.jalrero.megao.ui.UiTestServer.settle;
import static com.jalrero.megao.ui.UiTestServer.shows;
import static com.jalrero.megao.ui.UiTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.account.LoginActivity;
import com.jalrero.megao.ui.mine.order.refund.activity.RefundDetailsActivity;
import com.jalrero.megao.ui.mine.order.refund.activity.RefundGoodsListActivity;
import com.jalrero.megao.util.ApiConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The goods of a received order to pick for an after-sale: the one under way opens its after-sale. */
@RunWith(RobolectricTestRunner.class)
public class RefundGoodsListTest {
    private final UiTestServer ui = new UiTestServer();

    @Before
    public void start() throws Exception {
        ui.start();
    }

    @After
    public void stop() {
        ui.server.stop();
    }

    @Test
    public void refundedGoodsOpensItsAfterSale() throws Exception {
        // the seeded account (received orders, one with a refund) signs in with an SMS code
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        click(login, R.id.tv_switch_way);
        ((EditText) login.findViewById(R.id.et_phone_input)).setText("13500000000");
        ((EditText) login.findViewById(R.id.et_code_pwd_input)).setText("123456");
        click(login, R.id.tv_protocol_switch);
        click(login, R.id.btn_submit);
        // its oldest order is the one with the refund; the order's details open its goods list with its id
        JsonArray orders = JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty(ApiConfig.BASE_URL_PROPERTY) + "api/orders").header("Authorization", MegouApplication.getToken()).build())
                .execute().body().string()).getAsJsonObject().getAsJsonObject("list").getAsJsonArray("data");
        RouteNavigator.getInstance().openShopRefundGoodsList(orders.get(orders.size() - 1).getAsJsonObject().get("id").getAsString());
        Activity goods = next(RefundGoodsListActivity.class);
        waitFor(() -> shows(goods, "Oxford shirt"));
        RecyclerView rows = goods.findViewById(R.id.recyclerview);
        assertEquals(1, rows.getAdapter().getItemCount());
        View check = rows.getChildAt(0).findViewById(R.id.btn_operate_check);
        assertTrue(check.isShown() && !rows.getChildAt(0).findViewById(R.id.btn_operate_refund).isShown());

        check.performClick();
        Activity details = next(RefundDetailsActivity.class);
        waitFor(() -> shows(details, "Oxford shirt"));
        assertTrue(shows(details, "退款原因：Wrong size"));
    }
}
