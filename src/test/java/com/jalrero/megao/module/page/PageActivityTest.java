package com.jalrero.megao.module.page;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jalrero.megao.module.CatalogueRun;
import com.jalrero.megao.module.home.HomeItem;
import com.jalrero.megao.module.home.HomeRcyAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/** A page screen: the page's name as title and its sections, as on the home tab but without the fashion goods. */
@RunWith(RobolectricTestRunner.class)
public class PageActivityTest {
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
    public void pageShowsItsNameAndSections() throws Exception {
        PageActivity activity = Robolectric.buildActivity(PageActivity.class, new Intent().putExtra("page_id", "2")).setup().get();
        CatalogueRun.waitFor(() -> activity.mTvTitle.getText().length() > 0);
        assertEquals("Home", activity.mTvTitle.getText().toString());
        List<Integer> types = new ArrayList<>();
        for (HomeItem item : ((HomeRcyAdapter) activity.rcy.getAdapter()).getData()) {
            types.add(item.getItemType());
        }
        assertEquals(List.of(15, 1), types);
    }
}
