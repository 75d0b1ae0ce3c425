package com.jalrero.megao.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.module.CatalogueRun;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/** The home tab: the page's sections in order (banner, goods, then the fashion goods), and a goods opens its page. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private static ShopServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = CatalogueRun.startServer();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void sectionsShowAndAGoodsOpens() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        CatalogueRun.waitFor(() -> ((HomeRcyAdapter) home.rcyHome.getAdapter()).getData().size() > 0);

        List<Integer> types = new ArrayList<>();
        for (HomeItem item : ((HomeRcyAdapter) home.rcyHome.getAdapter()).getData()) {
            types.add(item.getItemType());
        }
        // carousel, goodsList with show_type 2, then the fashion goods
        assertEquals(List.of(15, 1, 27), types);

        // position 0 is the one-pixel header, so the goods section is at 2
        home.rcyHome.scrollToPosition(2);
        CatalogueRun.waitFor(() -> home.rcyHome.findViewHolderForAdapterPosition(2) != null);
        RecyclerView goods = home.rcyHome.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rv);
        CatalogueRun.waitFor(() -> goods.getChildCount() > 0);
        View first = goods.getChildAt(0);
        first.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
    }
}
