/*
 * Signs up a new account and collects goods 1 and 3 by posting to the server directly. It then
 * opens the favourites screen and waits until its adapter has data. It checks that the collects
 * endpoint was read and that exactly two goods came back.
 */
package com.jalrero.megao.ui.mine.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;

import com.chad.library.adapter.base.BaseQuickAdapter;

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
    private final UiTestServer ui = new UiTestServer();
    /**
     * The same server object the UiTestServer started, used for its request log and stop().
     */
    private final ShopServer server = ui.server;

    @Before
    public void start() throws Exception {
        ui.start().signUp("13800000006");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void collectedGoodsAreListed() throws Exception {
        // Two distinct goods ids are collected, so the list should hold two entries.
        ui.post("goods/collects", "goods_id", "1");
        ui.post("goods/collects", "goods_id", "3");

        GoodsCollectedActivity screen = Robolectric.buildActivity(GoodsCollectedActivity.class, new Intent()).setup().get();
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter();
        // Polls while the adapter's data is empty, for at most 300 idle rounds; a list still empty
        // then fails the size check.
        for (int i = 0; i < 300 && goods.getData().isEmpty(); i++) UiTestServer.idle();
        assertTrue(server.requests().contains("GET /goods/collects"));
        assertEquals(2, goods.getData().size());
    }
}
