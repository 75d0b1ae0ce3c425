/*
 * Hosts HomeFragment in a plain AppCompatActivity under android.R.id.content, against a ShopServer
 * started once per class. Section order is read as item types from HomeRcyAdapter's data, and
 * screens started by taps are read from Robolectric's shadow of the hosting activity. The offline
 * test first waits for a full online load, then clears the active network and builds a second
 * fragment. That fragment must show the same types while server.requests() records no new
 * Page.pageInfo request.
 */
package com.jalrero.megao.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/** The home tab: its header's search and icons, the page's sections in order (banner, goods, then the fashion goods), and a goods opens its page. */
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

    private static HomeFragment openHome() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        // commitNow runs the transaction synchronously, so the fragment's view exists once this
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        return home;
    }

    private static List<Integer> types(HomeFragment home) {
        List<Integer> types = new ArrayList<>();
        for (HomeItem item : ((HomeRcyAdapter) home.rcyHome.getAdapter()).getData()) {
            types.add(item.getItemType());
        }
        return types;
    }

    @Test
    public void theHeadersSearchAndIconsOpenTheirScreens() throws Exception {
        HomeFragment home = openHome();
        View root = home.getView();
        View brands = root.findViewById(R.id.iv_az_white), search = root.findViewById(R.id.rl_search_white);
        View messages = root.findViewById(R.id.iv_msg_white);
        // one row over the top of the feed: brands, the labelled search box, messages
        CatalogueRun.waitFor(() -> CatalogueRun.onScreen(brands) && CatalogueRun.onScreen(search) && CatalogueRun.onScreen(messages));
        // Each array receives the view's x and y in the window; only x is compared.
        int[] b = new int[2], s = new int[2], m = new int[2];
        brands.getLocationInWindow(b);
        search.getLocationInWindow(s);
        messages.getLocationInWindow(m);
        // Each view's right edge must not pass the next one's left edge, which puts brands, search
        // and messages left to right.
        assertTrue(b[0] + brands.getWidth() <= s[0] && s[0] + search.getWidth() <= m[0]);
        assertEquals("搜索", ((TextView) ((ViewGroup) search).getChildAt(0)).getText().toString());
        // opens[i] is the screen expected from taps[i], named relative to
        // com.jalrero.megao.module.
        String[] opens = {"search.SearchResultActivitiy", "message.MessageActivity", "brandlist.BrandListActivity"};
        View[] taps = {search, messages, brands};
        for (int i = 0; i < taps.length; i++) {
            taps[i].performClick();
            // Runs pending main-looper work so that whatever the click posted has started the
            // activity before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each pass sees only what
            // its own tap started.
            assertEquals("com.jalrero.megao.module." + opens[i], shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void offlineStartShowsTheSavedFirstPage() throws Exception {
        HomeFragment online = openHome();
        // The online load must finish with three sections before the network is cleared.
        CatalogueRun.waitFor(() -> types(online).size() == 3);

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network leaves the ConnectivityManager with no connection to report.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Marks how many requests were logged before going offline, so the sublist below counts
        // only the offline fragment's requests.
        int asked = server.requests().size();
        HomeFragment offline = openHome();
        // the saved first page's sections (the fashion goods were saved with it), and no page request
        assertEquals(List.of(15, 1, 27), types(offline));
        assertEquals(0, server.requests().subList(asked, server.requests().size()).stream().filter(r -> r.endsWith("Page.pageInfo")).count());
    }

    @Test
    public void sectionsShowAndAGoodsOpens() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Waits only for some data; the exact section order is asserted next.
        CatalogueRun.waitFor(() -> ((HomeRcyAdapter) home.rcyHome.getAdapter()).getData().size() > 0);

        List<Integer> types = new ArrayList<>();
        for (HomeItem item : ((HomeRcyAdapter) home.rcyHome.getAdapter()).getData()) {
            types.add(item.getItemType());
        }
        // carousel, goodsList with show_type 2, then the fashion goods
        assertEquals(List.of(15, 1, 27), types);

        // position 0 is the one-pixel header, so the goods section is at 2
        home.rcyHome.scrollToPosition(2);
        // scrollToPosition does not bind at once, so the holder at position 2 is waited for before
        // use.
        CatalogueRun.waitFor(() -> home.rcyHome.findViewHolderForAdapterPosition(2) != null);
        // The goods section holds its own nested list under id rv; its first child is the goods
        // tapped.
        RecyclerView goods = home.rcyHome.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rv);
        CatalogueRun.waitFor(() -> goods.getChildCount() > 0);
        View first = goods.getChildAt(0);
        first.performClick();
        // Only checks that some activity was started, not which one.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
    }
}
