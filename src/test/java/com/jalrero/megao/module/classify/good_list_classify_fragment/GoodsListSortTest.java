/*
 * Checks the goods list's price tab against the catalogue server, which is shared by the class.
 * The activity is opened for goods_id "1", the pager is moved to its price page, and that page's
 * fragment is found by type. The shop prices it loads must come out either ascending or
 * descending.
 */
package com.jalrero.megao.module.classify.good_list_classify_fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.bean.rx.RxGoodBean;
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

/** A goods list in four orders: the tabs recommend, new, hot and price; the price tab lists by price. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListSortTest {
    /**
     * Started once for the class and stopped after all tests.
     */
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
    public void priceTabListsTheGoodsByPrice() throws Exception {
        Intent intent = new Intent().putExtra("goods_id", "1");
        GoodsListClassifyActivity activity = Robolectric.buildActivity(GoodsListClassifyActivity.class, intent).setup().get();
        // The tab layout has four tabs, and the price tab is index 3.
        assertEquals(4, activity.tab.getTabCount());
        assertEquals("价格", activity.tab.getTabAt(3).getText().toString());

        activity.vp.setCurrentItem(3);
        // The fragment is found by its class among the manager's fragments; get throws
        // NoSuchElementException if it was never added.
        PriceGoodSClassifyFragment price = (PriceGoodSClassifyFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PriceGoodSClassifyFragment).findFirst().get();
        RecyclerView rv = price.rv;
        // At least two goods are needed for the order check to mean anything.
        CatalogueRun.waitFor(() -> rv.getAdapter() != null && ((GoodsListClassifyRvAdapter) rv.getAdapter()).getData().size() > 1);

        List<Double> prices = new ArrayList<>();
        for (RxGoodBean g : ((GoodsListClassifyRvAdapter) rv.getAdapter()).getData()) {
            // Prices come as strings, and a value that is not numeric would throw
            // NumberFormatException here.
            prices.add(Double.valueOf(g.getShop_price()));
        }
        // sort(null) uses natural order. Either direction passes: prices of 9.9, 19.9, 49 or 49,
        // 19.9, 9.9 pass, but 19.9, 9.9, 49 fails.
        List<Double> sorted = new ArrayList<>(prices);
        sorted.sort(null);
        List<Double> reversed = new ArrayList<>(sorted);
        java.util.Collections.reverse(reversed);
        assertTrue(prices + " is not in price order", prices.equals(sorted) || prices.equals(reversed));
    }
}
