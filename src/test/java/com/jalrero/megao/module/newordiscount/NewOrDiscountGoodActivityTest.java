package com.jalrero.megao.module.newordiscount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.base.BaseFragmentPagerAdapter;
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

/** The new goods and the discount goods: each title, and each list from its own request, by its own rule. */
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

    /** The goods of the first tab (newest first). */
    private static List<String> open(String type, String title, String listMethod) throws Exception {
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
        List<String> names = new ArrayList<>();
        for (Object g : ((BaseQuickAdapter<?, ?>) first.rv.getAdapter()).getData()) names.add(((RxGoodBean) g).getGoods_name());
        return names;
    }

    @Test
    public void newGoodsAndDiscountGoodsEachLoadTheirList() throws Exception {
        // the newer half of the catalogue; the goods a fifth or more below their market price (the running sneakers are not)
        assertEquals(List.of("Leather boots", "Running sneakers", "Canvas sneakers", "Pleated skirt"),
                open("Goods/goods_list/type/new_products", "新品", "Goods.newGoodsList"));
        assertEquals(List.of("Leather boots", "Canvas sneakers", "Pleated skirt", "Slim jeans", "Oxford shirt", "Striped T-shirt", "Plain cotton T-shirt"),
                open("Goods/goods_list/type/sale_products", "折扣", "Goods.saleGoodsList"));
    }
}
