package com.jalrero.megao.ui.mine.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.account.ApiRegisterBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/** My favourites: the goods the user collected are listed. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCollectedTest {
    private final ShopServer server = new ShopServer();
    private String base;

    @Before
    public void start() throws Exception {
        base = server.start();
        System.setProperty("megao.baseUrl", base);
        ApiClient.getInstance().reset();
        AtomicReference<ApiRegisterBean> account = new AtomicReference<>();
        ApiClient.getInstance().register("+86", "1", "13800000006", "123456", "secret").subscribe(new ApiSubscriber<ApiRegisterBean>() {
            @Override
            public void onSuccess(ApiRegisterBean bean) {
                account.set(bean);
            }
        });
        for (int i = 0; i < 300 && account.get() == null; i++) idle();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request req = new Request.Builder().url(base + "api/" + path).header("Authorization", MegouApplication.getToken()).post(form.build()).build();
        return new OkHttpClient().newCall(req).execute().body().string();
    }

    @Test
    public void collectedGoodsAreListed() throws Exception {
        post("goods/collects", "goods_id", "1");
        post("goods/collects", "goods_id", "3");

        GoodsCollectedActivity screen = Robolectric.buildActivity(GoodsCollectedActivity.class, new Intent()).setup().get();
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter();
        for (int i = 0; i < 300 && goods.getData().isEmpty(); i++) idle();
        assertTrue(server.requests().contains("GET /goods/collects"));
        assertEquals(2, goods.getData().size());
    }
}
