/*
 * Prepares a user's history through direct HTTP calls to the ShopServer at the base URL in the
 * megao.baseUrl system property: register, sign in for a token, and view goods 4, then goods 3.
 * The token is then stored under "token" with PreferenceUtils before BrowsingHistoryActivity is
 * built. The activity's list is compared against that viewing order, newest first. A delete
 * confirmed in the dialog is then checked in the list and against the server's
 * Footprint.footprintList.
 */
package com.jalrero.megao.module.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.module.CatalogueRun;
import com.jalrero.megao.utils.cache.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ShopServer;

/** The signed-in user's browsing history, newest first, each with its sales; a row deleted after confirming is gone here and on the server. */
@RunWith(RobolectricTestRunner.class)
public class BrowsingHistoryActivityTest {
    private static ShopServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = CatalogueRun.startServer();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** One module API call, as the app makes it: method header, data[...] query, token. */
    private static JsonObject call(String method, String token, String... params) throws Exception {
        // Parameters come in name, value pairs: ("goods_id", "4") becomes the query parameter
        // data[goods_id]=4. An odd count throws ArrayIndexOutOfBoundsException at params[i + 1].
        HttpUrl.Builder url = HttpUrl.get(System.getProperty("megao.baseUrl")).newBuilder();
        for (int i = 0; i < params.length; i += 2) {
            url.addQueryParameter("data[" + params[i] + "]", params[i + 1]);
        }
        // The API method is sent in a "method" header, not in the URL path.
        Request.Builder request = new Request.Builder().url(url.build()).header("method", method);
        // A null token sends no Authorization header, as for the register and login calls.
        if (token != null) {
            request.header("Authorization", token);
        }
        // execute() blocks until the response arrives, and string() reads the whole body; a body
        // that is not a JSON object makes getAsJsonObject throw.
        String body = new OkHttpClient().newCall(request.build()).execute().body().string();
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static List<String> rows(BrowsingHistoryActivity activity) {
        List<String> names = new ArrayList<>();
        for (Object g : ((BrowsingHistoryRvAdapter) activity.rv.getAdapter()).getData()) {
            names.add(((RxGoodBean) g).getGoods_name());
        }
        return names;
    }

    @Test
    public void historyListsViewedGoodsAndDeletesOne() throws Exception {
        call("register.submit", null, "mobile", "13800000001", "password", "secret");
        // Signs in with the same mobile and password just registered; the token is read from
        // data.token.
        String token = call("Login.index", null, "username", "13800000001", "password", "secret")
                .getAsJsonObject("data").get("token").getAsString();
        // Goods 4 is viewed before goods 3, so newest first puts goods 3 (Oxford shirt) ahead of
        // Slim jeans.
        call("Goods.goodsInfo", token, "goods_id", "4");
        call("Goods.goodsInfo", token, "goods_id", "3");
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "token", token);

        BrowsingHistoryActivity activity = Robolectric.buildActivity(BrowsingHistoryActivity.class).setup().get();
        CatalogueRun.waitFor(() -> rows(activity).size() == 2);
        assertEquals(List.of("Oxford shirt", "Slim jeans"), rows(activity));
        // Child 1 is Slim jeans; its tv_size shows its sales count.
        assertEquals("已售 200件", ((TextView) activity.rv.getChildAt(1).findViewById(R.id.tv_size)).getText().toString());

        // Row 0, Oxford shirt, is the one deleted.
        CatalogueRun.tap(activity.rv, activity.rv.getChildAt(0).findViewById(R.id.iv_delete));
        // The latest dialog's button is found by the text of R.string.ok; clickText must report
        // that it clicked something.
        assertTrue(CatalogueRun.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.ok)));
        CatalogueRun.waitFor(() -> rows(activity).size() == 1);
        assertEquals(List.of("Slim jeans"), rows(activity));
        // The server's own footprint list also drops to one, so the delete reached the server and
        // not just the adapter.
        assertEquals(1, call("Footprint.footprintList", token).getAsJsonObject("data").getAsJsonArray("footprint_list").size());
    }
}
