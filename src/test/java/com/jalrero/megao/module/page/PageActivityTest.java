/*
 * Opens a page from the home tab's banner and checks the page screen, running the shop server once
 * for the whole class. A HomeFragment is hosted in a plain AppCompatActivity, its banner is moved
 * to the last slide, and the visible slide is clicked. The intent that click records is then used
 * to build PageActivity, whose title and sections are read once they have loaded.
 */
package com.jalrero.megao.module.page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.jalrero.megao.R;
import com.jalrero.megao.module.CatalogueRun;
import com.jalrero.megao.module.home.HomeFragment;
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

/** A page screen, opened from the home tab's banner: the page's name as title and its sections, as on the home tab but without the fashion goods. */
@RunWith(RobolectricTestRunner.class)
public class PageActivityTest {
    /**
     * Shared by both class-level hooks: started before the first test and stopped after the last
     * one.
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
    public void homeBannerOpensAPage() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        // commitNow attaches the fragment synchronously, so its view exists on the very next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // position 0 is the one-pixel header, the banner is at 1; its last slide is the seeded page
        RecyclerView feed = home.getView().findViewById(R.id.rcy_home);
        // The banner's holder exists only after the feed has loaded and laid out position 1.
        CatalogueRun.waitFor(() -> feed.findViewHolderForAdapterPosition(1) != null);
        BGABanner banner = feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.banner);
        banner.setCurrentItem(banner.getItemCount() - 1);
        ViewPager pager = banner.getViewPager();
        // The wait ends when the pager has children and has finished scrolling to the current
        // page, where scrollX equals the page index times the width, so with a 320 px pager on
        // page 3 it waits for 960.
        CatalogueRun.waitFor(() -> pager.getChildCount() > 0 && pager.getScrollX() == pager.getCurrentItem() * pager.getWidth());
        for (int i = 0; i < pager.getChildCount(); i++) {
            View slide = pager.getChildAt(i);
            // Only the slide whose left edge matches the scroll offset, that is the one on screen,
            // gets clicked.
            if (slide.getLeft() == pager.getScrollX()) slide.performClick();
        }

        PageActivity activity = Robolectric.buildActivity(PageActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The title is filled in asynchronously, so the wait is for any text before the exact name
        // is compared.
        CatalogueRun.waitFor(() -> activity.mTvTitle.getText().length() > 0);
        assertEquals("Sneaker week", activity.mTvTitle.getText().toString());
        List<Integer> types = new ArrayList<>();
        for (HomeItem item : ((HomeRcyAdapter) activity.rcy.getAdapter()).getData()) {
            types.add(item.getItemType());
        }
        // The section item types are compared in order, and the second section's control data must
        // hold two items.
        assertEquals(List.of(15, 1), types);
        assertEquals(2, ((HomeRcyAdapter) activity.rcy.getAdapter()).getData().get(1).getControlData().getItems().size());
    }
}
