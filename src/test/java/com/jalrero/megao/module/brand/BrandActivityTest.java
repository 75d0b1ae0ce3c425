/*
 * Checks a brand page against the catalogue server, which is started once for the class and
 * stopped after it. Each test opens the page for brand_id "1" and reads its views and its
 * ViewPager directly. The tab fragments come from the pager's adapter by index, and their lists
 * fill asynchronously, so every read waits first.
 */
package com.jalrero.megao.module.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalrero.megao.R;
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

/** A brand's page: its name and its goods; following it while signed out leads to signing in. */
@RunWith(RobolectricTestRunner.class)
public class BrandActivityTest {
    /**
     * Shared by both tests; started once before them and stopped once after.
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
    public void brandAndItsGoodsThenFollowAsksToSignIn() throws Exception {
        // brand_id "1" is the brand the server names Acorn.
        BrandActivity activity = Robolectric.buildActivity(BrandActivity.class, new Intent().putExtra("brand_id", "1")).setup().get();
        // The name arrives after a server load, so the test waits until the text is not empty.
        CatalogueRun.waitFor(() -> activity.tvBrandName.getText().length() > 0);
        assertEquals("Acorn", activity.tvBrandName.getText().toString());

        // Page 0 of the pager is the recommend tab.
        BrandTabFragment recommend = (BrandTabFragment) ((BaseFragmentPagerAdapter) activity.vp.getAdapter()).getItem(0);
        CatalogueRun.waitFor(() -> recommend.rv.getAdapter() != null && recommend.rv.getAdapter().getItemCount() > 1);
        List<String> goods = new ArrayList<>();
        // getData holds untyped items, and each one is cast to RxGoodBean.
        for (Object g : ((BrandRvAdapter) recommend.rv.getAdapter()).getData()) {
            goods.add(((RxGoodBean) g).getGoods_name());
        }
        // If the check fails, the message lists every name that was loaded.
        assertTrue(goods.toString(), goods.contains("Plain cotton T-shirt") && goods.contains("Slim jeans"));
        // the pager has room below the brand and its labelled sort tabs, and shows the goods
        CatalogueRun.waitFor(() -> recommend.rv.getChildCount() > 0);
        assertTrue(CatalogueRun.onScreen(recommend.rv.getChildAt(0)));
        // Clicking the price label moves the pager to page 3.
        assertEquals("价格", activity.tvPrice.getText().toString());
        activity.tvPrice.performClick();
        assertEquals(3, activity.vp.getCurrentItem());

        activity.llAttention.performClick();
        // peekNextStartedActivity leaves the Intent in place for the getNextStartedActivity call
        // that reads it.
        CatalogueRun.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));
    }

    /** Filtering after a swipe to the price tab keeps the sale tab's own order (most sold first). */
    @Test
    public void filterKeepsEachTabsOwnOrder() throws Exception {
        BrandActivity activity = Robolectric.buildActivity(BrandActivity.class, new Intent().putExtra("brand_id", "1")).setup().get();
        BaseFragmentPagerAdapter pages = (BaseFragmentPagerAdapter) activity.vp.getAdapter();
        // The pager is swiped to page 3 in code before the tabs finish loading.
        activity.vp.setCurrentItem(3);
        // Page 2 is the sale tab and page 3 the price tab.
        BrandTabFragment sale = (BrandTabFragment) pages.getItem(2), price = (BrandTabFragment) pages.getItem(3);
        // Both tabs must have loaded their three goods before the filter runs, even though only
        // the price tab is current.
        CatalogueRun.waitFor(() -> price.rv != null && price.rv.getAdapter() != null && ((BrandRvAdapter) price.rv.getAdapter()).getData().size() == 3);
        CatalogueRun.waitFor(() -> sale.rv != null && sale.rv.getAdapter() != null && ((BrandRvAdapter) sale.rv.getAdapter()).getData().size() == 3);
        // The old list is kept so a reload can be seen as a different list object.
        List<?> before = ((BrandRvAdapter) sale.rv.getAdapter()).getData();
        // the filter drawer's complete button, no filter chosen
        activity.findViewById(R.id.tv_complete).performClick();
        // This compares references: the wait ends once the sale tab has swapped in a new list.
        CatalogueRun.waitFor(() -> ((BrandRvAdapter) sale.rv.getAdapter()).getData() != before);
        List<String> names = new ArrayList<>();
        for (Object g : ((BrandRvAdapter) sale.rv.getAdapter()).getData()) {
            names.add(((RxGoodBean) g).getGoods_name());
        }
        // The expected order is the sale tab's own, not the price order of the current tab.
        assertEquals(List.of("Slim jeans", "Plain cotton T-shirt", "Running sneakers"), names);
    }
}
