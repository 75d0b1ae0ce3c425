/*
 * Opens the category screen against the catalogue server, which is shared by the class and stopped
 * after it. The tab and category adapters are read straight from the fragment's RecyclerViews once
 * the tabs load. A tab click given to the tab adapter's listener changes the category adapter's
 * data in place, and the test reads it right away with no wait.
 */
package com.jalrero.megao.module.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalrero.megao.bean.rx.RxCategoryFindListBean;
import com.jalrero.megao.bean.rx.RxVarietyList;
import com.jalrero.megao.module.CatalogueRun;
import com.jalrero.megao.module.classify.adapter.CategoryTabMegaoAdapter;
import com.jalrero.megao.module.classify.adapter.RvCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/** The category screen: varieties as tabs, their categories as a list, a tab filters it, a category opens its goods. */
@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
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
    public void tabFiltersTheCategoriesAndACategoryOpensItsGoods() throws Exception {
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        // The fragment is hosted in fl_container.
        CategoryFragment fragment = (CategoryFragment) activity.getSupportFragmentManager().findFragmentById(com.jalrero.megao.R.id.fl_container);
        // The tabs load from the server; more than one tab means the varieties have arrived.
        CatalogueRun.waitFor(() -> fragment.rvTab.getAdapter() != null && fragment.rvTab.getAdapter().getItemCount() > 1);

        CategoryTabMegaoAdapter tabAdapter = (CategoryTabMegaoAdapter) fragment.rvTab.getAdapter();
        // Kept as one reference because the tab click later changes this same adapter's data.
        RvCategoryAdapter categoryAdapter = (RvCategoryAdapter) fragment.rv.getAdapter();
        List<String> tabs = new ArrayList<>();
        for (Object o : tabAdapter.getData()) {
            tabs.add(((RxVarietyList) o).getName());
        }
        // The first tab is the all tab, and the varieties follow in server order.
        assertEquals(List.of("全部", "Tops", "Bottoms", "Shoes"), tabs);
        // Under the all tab the list begins with the first variety's section header.
        assertEquals("Tops", categoryAdapter.getData().get(0).header);
        // the tabs stand side by side under the banner, and the categories show under them
        CatalogueRun.waitFor(() -> fragment.rvTab.getChildCount() == 4 && fragment.rv.getChildCount() > 1);
        assertTrue(CatalogueRun.onScreen(fragment.rvTab.getChildAt(3)) && CatalogueRun.onScreen(fragment.rv.getChildAt(1)));

        // Index 2 is "Bottoms"; the filtered list is read synchronously.
        tabAdapter.getOnItemClickListener().onItemClick(tabAdapter, null, 2);
        List<String> shown = new ArrayList<>();
        for (Object o : categoryAdapter.getData()) {
            shown.add(((RxCategoryFindListBean) o).t.getName());
        }
        assertEquals(List.of("Jeans", "Skirts"), shown);

        // Clicking the first category starts an activity; only the fact that one started is
        // checked.
        categoryAdapter.getOnItemClickListener().onItemClick(categoryAdapter, null, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
    }
}
