package com.jalrero.megao.module.newordiscount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.jalrero.megao.base.BaseFragmentPagerAdapter;
import com.jalrero.megao.module.CatalogueRun;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/** The new goods and the discount goods: each title, and each list from its own request. */
@RunWith(RobolectricTestRunner.class)
public class NewOrDiscountGoodActivityTest {
    private static ShopServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = CatalogueRun.startServer();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static void open(String type, String title, String listMethod) throws Exception {
        NewOrDiscountGoodActivity activity = Robolectric.buildActivity(NewOrDiscountGoodActivity.class,
                new Intent().putExtra("new_discount_type", type)).setup().get();
        assertEquals(title, activity.tv.getText().toString());
        NewOrDisCountFragment first = (NewOrDisCountFragment) ((BaseFragmentPagerAdapter) activity.vp.getAdapter()).getItem(0);
        CatalogueRun.waitFor(() -> first.rv.getAdapter() != null && first.rv.getAdapter().getItemCount() > 1);
        assertTrue(server.requests().toString(), server.requests().contains("GET / " + listMethod));
        // the goods show under the labelled sort buttons
        CatalogueRun.waitFor(() -> first.rv.getChildCount() > 0);
        assertTrue(CatalogueRun.onScreen(first.rv.getChildAt(0)));
        TextView price = activity.findViewById(com.jalrero.megao.R.id.tv_price);
        assertEquals("价格", price.getText().toString());
        assertTrue(CatalogueRun.onScreen(price));
    }

    @Test
    public void newGoodsAndDiscountGoodsEachLoadTheirList() throws Exception {
        open("Goods/goods_list/type/new_products", "新品", "Goods.newGoodsList");
        open("Goods/goods_list/type/sale_products", "折扣", "Goods.saleGoodsList");
    }
}
